package com.garvinix.baselibrary.bbrentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Base Entity class that can be Parcelable .
 *
 */
public class BaseEntity implements Parcelable, Cloneable {

    //string类型
    public final static int TYPE_STRING = 0;

    //设备绑定信息类型
    public final static int TYPE_BLEDEVICE = 1;

    //课程记录信息类型
    public final static int TYPE_RECORDV2 = 2;

    //今日精选标题中的list列表以及四个官方训练计划列表
    public final static int TYPE_HANDPICK_LIST = 4;

    //今日训练-根据时间排列的话题列表
    public final static int TYPE_TRAINTOPICS_LIST = 5;

    //今日训练-康复案例
    public final static int TYPE_SICKCASE_LIST = 6;

    //我的收藏
    public final static int TYPE_MY_COLLECTION = 7;

    //训练-根据部位排列的计划列表
    public final static int TYPE_TRAINING_PLAN_LIST = 8;
    //训练-根据部位排列的计划列表，按照时间分配，不做点赞
    public final static int TYPE_TRAINING_PLAN_LIST_TIME = 9;
    //训练-我的课程
    public final static int TYPE_TRAINING_HISTORY = 10;

    //训练-我的课程非自由模式
    public final static int TYPE_TRAINING_HISTORY_OPEN = 11;

    //个人中心-我的体验卡
    public final static int TYPE_TRAINING_EXPERINCES = 12;

    //个人中心-深蹲游戏分数
    public final static int TYPE_SQUATGAME_RANK_LIST_ITEM = 13;

    //返回类型
    public transient int type;

    /**
     * Public no-arg constructor for subclasses built from plain data rather than from a parcel.
     */
    public BaseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. The transient type is never parcelled, and Java serialization and Gson skip
     * it too.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        //暂时没有字段
    }

    /**
     * Shallow copy, used to keep a snapshot of an entity: fields are copied as they are, so
     * referenced objects are shared with the original.
     */
    public BaseEntity doClone() {
        try {
            return (BaseEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen: this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * Maps the name of each instance field declared by the entity's own class to its value.
     * Static fields and the fields of superclasses (such as type) are left out. The values are
     * returned as T unchecked, so T must fit every field of the class.
     */
    @SuppressWarnings("unchecked")
    public <T> Map<String, T> traverse() throws IllegalAccessException {
        Map<String, T> map = new HashMap<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            map.put(field.getName(), (T) field.get(this));
        }
        return map;
    }

    /**
     * Reads nothing, matching writeToParcel. The two must change together, because subclasses call
     * both first.
     */
    protected BaseEntity(Parcel in) {
        //暂时没有字段
    }

}
