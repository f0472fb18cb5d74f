/*
 * Supplies five pages to a ViewPager: page 0 shows total leg and hip strength scores and the
 * session count, and pages 1 to 4 each show one body part with its improvement from the game
 * result. Each page view is inflated once and cached in views. destroyItem only detaches it, so
 * instantiateItem reattaches the cached view. To redraw after setBodyStrengthInfo or
 * setUserSquatGameInfo, callers use notifyDataSetChanged(position). getItemPosition reports only
 * page 0 as changed, so the pager rebuilds that page, and forceRefreshPosition makes
 * instantiateItem inflate it anew instead of reusing the cache.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

class SimplePagerAdapter extends PagerAdapter {
    /**
     * One slot per page, and its length is the page count, so a new page needs a larger array and
     * a branch in instantiateItem.
     */
    private View[] views = new View[5];
    private BodyStrengthInfo bodyStrengthInfo = null;
    private UserSquatGameInfo userSquatGameInfo = null;
    /**
     * -1 means no forced rebuild. The page-0 branch resets it once either info object is set.
     * While both are null it stays set, so page 0 is inflated again each time it is instantiated.
     */
    private int forceRefreshPosition = -1;

    /**
     * Copied once from the game result in the constructor; these stay 0 when the result is null.
     */
    private int gasStrengthImprovement;
    private int gmaxStrengthImprovement;
    private int hamsStrengthImprovement;
    private int rfStrengthImprovement;

    private Context context;

    public SimplePagerAdapter(Context context, GameResult gameResult) {
        this.context = context;
        if (gameResult != null) {
            gasStrengthImprovement = gameResult.getGasStrengthImprovement();
            gmaxStrengthImprovement = gameResult.getGmaxStrengthImprovement();
            hamsStrengthImprovement = gameResult.getHamsStrengthImprovement();
            rfStrengthImprovement = gameResult.getRfStrengthImprovement();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; it stays in views for reuse.
        container.removeView(views[position]);
    }

    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Tags hold the page index set in instantiateItem. Tag 0 returns POSITION_NONE, so
        // notifyDataSetChanged makes the pager destroy and re-instantiate page 0, while other
        // pages keep their views.
        int viewTag = (int) ((View) object).getTag();
        if (viewTag == 0) return POSITION_NONE;
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        if (views[position] == null || forceRefreshPosition == position) {
            LogUtil.logIDebug("lbf0616->instantiateItem->new:" + position);
            if (position == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_fullbody_strength_stats, container, false);
                TextView legStrengthScoreTxt = FindViewUtil.findView(view, R.id.tv_leg_strengh_score);
                TextView hipsStrengthScoreTxt = FindViewUtil.findView(view, R.id.tv_hips_strengh_score);
                TextView totalSessionCountsTxt = FindViewUtil.findView(view, R.id.tv_total_session_counts);
                if (bodyStrengthInfo != null) {
                    // Leg score is the sum of the gas, hams and rf totals; for example 10 + 20 +
                    // 30 shows "60". Hips shows the gmax total alone.
                    legStrengthScoreTxt.setText("" + (bodyStrengthInfo.gasTotalScore + bodyStrengthInfo.hamsTotalScore + bodyStrengthInfo.rfTotalScore));
                    hipsStrengthScoreTxt.setText("" + bodyStrengthInfo.gmaxTotalScore);
                    forceRefreshPosition = -1;
                } else {
                    hipsStrengthScoreTxt.setText("0");
                    legStrengthScoreTxt.setText("0");
                }
                if (userSquatGameInfo != null) {
                    totalSessionCountsTxt.setText("" + userSquatGameInfo.userTotalSessionCounts);
                    forceRefreshPosition = -1;
                } else {
                    totalSessionCountsTxt.setText("0");
                }
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.layout_bodypart_strength_stats, container, false);
                ImageView bodyImg = FindViewUtil.findView(view, R.id.iv_body);
                ImageView bodyPartImg = FindViewUtil.findView(view, R.id.iv_body_part);
                TextView bodyPartTxt = FindViewUtil.findView(view, R.id.tv_body_part);
                TextView bodyPartNewScoreTxt = FindViewUtil.findView(view, R.id.tv_body_part_new_score);
                // Pages 1 to 4 map to rf, gas, gmax and hams in that order; gmax uses the hips
                // image, the others the leg image.
                if (position == 1) {
                    bodyImg.setImageResource(R.mipmap.rf);
                    bodyPartImg.setImageResource(R.mipmap.leg);
                    bodyPartTxt.setText(ResUtil.getString(R.string.rf));
                    bodyPartNewScoreTxt.setText(rfStrengthImprovement + "");
                } else if (position == 2) {
                    bodyImg.setImageResource(R.mipmap.gas);
                    bodyPartImg.setImageResource(R.mipmap.leg);
                    bodyPartTxt.setText(ResUtil.getString(R.string.gas));
                    bodyPartNewScoreTxt.setText(gasStrengthImprovement + "");
                } else if (position == 3) {
                    bodyImg.setImageResource(R.mipmap.gmax);
                    bodyPartImg.setImageResource(R.mipmap.hips);
                    bodyPartTxt.setText(ResUtil.getString(R.string.gmax));
                    bodyPartNewScoreTxt.setText(gmaxStrengthImprovement + "");
                } else if (position == 4) {
                    bodyImg.setImageResource(R.mipmap.hams);
                    bodyPartImg.setImageResource(R.mipmap.leg);
                    bodyPartTxt.setText(ResUtil.getString(R.string.hams));
                    bodyPartNewScoreTxt.setText(hamsStrengthImprovement + "");
                }
            }
            view.setTag(position);
            views[position] = view;
        } else {
            LogUtil.logIDebug("lbf0616->instantiateItem->cache:" + position);
            view = views[position];
        }
        // A cached view can be added here only because destroyItem removed it earlier, since a
        // view may have just one parent.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Only page 0 is rebuilt right away, because getItemPosition returns POSITION_NONE for tag 0
     * alone; another index only marks that page for re-inflation the next time it is instantiated.
     */
    public void notifyDataSetChanged(int position) {
        this.forceRefreshPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Doesn't redraw by itself; follow it with notifyDataSetChanged(0) to show the new totals.
     */
    public void setBodyStrengthInfo(BodyStrengthInfo bodyStrengthInfo) {
        this.bodyStrengthInfo = bodyStrengthInfo;
    }

    public void setUserSquatGameInfo(UserSquatGameInfo userSquatGameInfo) {
        this.userSquatGameInfo = userSquatGameInfo;
    }
}
