/*
 * Builds a wall of evenly spaced bottles that fills the play area above and below one gap,
 * returned as a single array with the upper bottles first. act is empty, so the layout is fixed
 * when the children are created.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.propobstacle;

import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Gold;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.Spirit;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.BottleProp;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.entity.prop.Prop;
import com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget.SquatGameConstants;
import com.garvinix.baselibrary.bbrutil.LogUtil;

/**
 * 堵门瓶子障碍(中间留出空隙，其他的都是瓶子，瓶子出现均匀)
 */

class BottlesInBlockObstacle extends PropObstacle {

    @Override
    public Prop[] createChilds() {

        // These props are created only to read bitmap heights; the gap height is the spirit bitmap
        // height times 1.5.
        float bottleHeight = new BottleProp(0).getBitmap().getHeight();
        float goldHeight = new Gold(0).getBitmap().getHeight();
        float spiritHeight = new Spirit().getBitmap().getHeight() * 1.5f;
        // The gap is centred on a gold at the birth height: it starts half the height difference
        // above it, e.g. birth 400, gap 120, gold 40 gives a gap top of 400 - 40 = 360.
        float blockGapPosY = getBirthPosY() - (spiritHeight - goldHeight)/2;// 中间空隙的位置
        float spaceAboveGap = blockGapPosY - SquatGameConstants.ScreenRangeMin;// 空隙上方的空间
        float spaceBelowGap = SquatGameConstants.ScreenRangeMax - (blockGapPosY + spiritHeight);
        int aboveCount = (int)(spaceAboveGap/bottleHeight);// 空间可排列的瓶子数量
        int belowCount = (int)(spaceBelowGap/bottleHeight);// 空间可排列的瓶子数量
        // Only the leftover after whole bottles is spread out, split into count plus one equal
        // spaces; e.g. 250 px of space with 60 px bottles gives 4 bottles and 10 px left, so 2 px
        // between bottles and at both ends.
        float aboveInterval = (spaceAboveGap % bottleHeight) / (aboveCount + 1);// 瓶子之间的间隔
        float belowInterval = (spaceBelowGap % bottleHeight) / (belowCount + 1);// 瓶子之间的间隔
        Prop[] aboveProps = new Prop[aboveCount];
        for(int i = 0; i < aboveCount; i ++) {// 堵门的上面部分
            // Bottle i sits after i bottles and i + 1 intervals, so the last one ends exactly one
            // interval before the gap.
            float posY = SquatGameConstants.ScreenRangeMin + i * bottleHeight + (i + 1) * aboveInterval;
            aboveProps[i] = new BottleProp(posY);
        }
        Prop[] belowProps = new Prop[belowCount];
        for(int i = 0; i < belowCount; i ++) {// 堵门的下面部分
            // Same layout as above, but starting from the bottom edge of the gap and running
            // toward ScreenRangeMax.
            float posY = blockGapPosY + spiritHeight + i * bottleHeight + (i + 1) * belowInterval;
            belowProps[i] = new BottleProp(posY);
        }
        LogUtil.logIDebug("tag0609->2->" +
                "\nblockGapPosY:" + blockGapPosY +
                "\nbottleHeight:" + bottleHeight +
                "\nspaceAboveGap:" + spaceAboveGap +
                "\nspaceBelowGap:" + spaceBelowGap +
                "\naboveCount:" + aboveCount +
                "\nbelowCount:" + belowCount +
                "\naboveInterval:" + aboveInterval +
                "\nbelowInterval:" + belowInterval
                );
        // Upper bottles fill the first aboveCount slots and lower bottles follow, so the order
        // runs top to bottom.
        Prop[] allProps = new Prop[aboveCount + belowCount];
        System.arraycopy(aboveProps, 0, allProps, 0, aboveCount);
        System.arraycopy(belowProps, 0, allProps, aboveCount, belowCount);

        return allProps;
    }

    @Override
    public void act() {

    }

    @Override
    public int getType() {
        return PropObstacleType.BOTTLES_IN_BLOCK;
    }
}
