/*
 * Binds one RecyclerView list that mixes many row kinds, each a BaseEntity subclass whose integer
 * type field picks both a layout and a branch of convert. The constructor maps type numbers to
 * layouts through the library's MultiTypeDelegate. convert then casts the item to the class that
 * its type implies, fills the views, loads images with Glide and wires click listeners. Clicks go
 * to an optional MultiDelegateItemClickAdapter, so callers override only the callbacks they need.
 * Training-history day rows (type 10) build a second MultiDelegateAdapter of this class for their
 * nested list and retype its records to 11, so the same switch renders both levels.
 */
package com.garvinix.banghui.common.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.bbrentity.BleDeviceItem;
import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;
import com.garvinix.banghui.common.bbrentity.v4.SquatGameRankItem;
import com.garvinix.banghui.common.bbrentity.v4.TestEntity;
import com.garvinix.banghui.common.bbrentity.v4.TrainHistoryRecaordInfoList;
import com.garvinix.banghui.common.bbrentity.v4.TrainHistoryRecordInfo;
import com.garvinix.banghui.common.bbrentity.v4.TrainMainPlanInfoAndTimeInfo;
import com.garvinix.banghui.common.bbrentity.v4.TrainResultInfoExperience;
import com.garvinix.banghui.common.navigateobject.TrainingResultNo;
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper;
import com.garvinix.banghui.module.main.main.trainingplan.trainingresults.TrainingResultsActivity;
import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.TimeUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class MultiDelegateAdapter<T extends BaseEntity> extends BaseQuickAdapter<BaseEntity, BaseViewHolder> {


    /**
     * Receives row clicks. It is null when the two-argument constructor is used, which is why
     * every listener checks it before calling.
     */
    private MultiDelegateItemClickAdapter delegateItemClickAdapter;
    /**
     * Used for Glide requests, resource lookups and navigation from history rows, and passed on to
     * every nested adapter created for type-10 rows.
     */
    private Context mContext;
    /**
     * Holds the nested adapter most recently created while binding a type-10 row; each such bind
     * replaces it, so it refers only to the last day bound.
     */
    private MultiDelegateAdapter multiDelegateAdapterOpen;

    /**
     * Builds an adapter with no click receiver, so every click listener it wires does nothing.
     */
    public MultiDelegateAdapter(@Nullable List<BaseEntity> data, Context mContext) {
        this(data, mContext, null);
    }

    public MultiDelegateAdapter(@Nullable List<BaseEntity> entityList, Context mContext, MultiDelegateItemClickAdapter delegateItemClickAdapter) {
        super(entityList);
        this.mContext = mContext;
        this.delegateItemClickAdapter = delegateItemClickAdapter;

        // The delegate has to be installed before the registerItemType calls below, because they
        // reach it through getMultiTypeDelegate(); getItemType reads the entity's public type
        // field directly.
        setMultiTypeDelegate(new MultiTypeDelegate<BaseEntity>() {
            @Override
            protected int getItemType(BaseEntity entity) {
                //根据你的实体类来判断布局类型
                return entity.type;
            }
        });
        // These type numbers must match the case labels in convert, and 2 and 3 have no layout.
        // Each case casts to one class, so an item whose type and class disagree throws
        // ClassCastException when it is bound.
        getMultiTypeDelegate().registerItemType(0, R.layout.layout_string);
        getMultiTypeDelegate().registerItemType(1, R.layout.layout_bledevice);
        getMultiTypeDelegate().registerItemType(4, R.layout.layout_handpick_recycleview_item);
        getMultiTypeDelegate().registerItemType(5, R.layout.layout_traintopics_recycleview_item);
        getMultiTypeDelegate().registerItemType(6, R.layout.layout_sickcase_recycleview_item);
        getMultiTypeDelegate().registerItemType(7, R.layout.layout_mycollection_recycleview_item);
        getMultiTypeDelegate().registerItemType(8, R.layout.layout_training_plan_list);
        getMultiTypeDelegate().registerItemType(9, R.layout.layout_training_plan_list_time);
        getMultiTypeDelegate().registerItemType(10, R.layout.layout_training_history_item);
        getMultiTypeDelegate().registerItemType(11, R.layout.layout_training_history_item_open);
        getMultiTypeDelegate().registerItemType(12, R.layout.layout_training_experinces);
        getMultiTypeDelegate().registerItemType(13, R.layout.layout_squatgame_rank_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        // Switches on the view type that the delegate computed, which equals the item's type
        // field; the default case leaves the inflated layout as it is.
        switch (helper.getItemViewType()) {
            case 0: {
                // Type 0 rows report a click only on the text view, not on the whole row.
                TestEntity entity = (TestEntity) item;
                helper.setText(R.id.tv, entity.getStr())
                        .setOnClickListener(R.id.tv, v -> {
                            if (delegateItemClickAdapter != null) {
                                delegateItemClickAdapter.onClickItem(entity);
                            }
                        });
                break;
            }
            case 1:
                final BleDeviceItem bleDevice = (BleDeviceItem) item;
                // The shown name comes from SpUtil under a key built from the device address with
                // its colons removed, with the device's own name as the fallback value; if that
                // result is empty or null, the raw address is shown instead.
                BluetoothDevice bluetoothDevice = bleDevice.getBluetoothDevice();
                String name = SpUtil.getString(SpKeyManager
                        .getInstance()
                        .keyOfDeviceName(bluetoothDevice.getAddress().replace(":", "")), bluetoothDevice.getName());
                helper.setText(R.id.device_name, TextUtils.isEmpty(name) ? bluetoothDevice.getAddress() : name)
                        .setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    // getAdapterPosition is read when the click happens, so it
                                    // gives the row's current place even if items above it have
                                    // changed since binding.
                                    delegateItemClickAdapter.onClickBleDeviceItem(bleDevice, helper.getAdapterPosition());
                                }

                            }
                        });
                break;
            case 4: {
                ArticleInfo entity = (ArticleInfo) item;
                // position is taken when the item is clicked, not when it is bound
                helper.setText(R.id.tv_title, entity.getTitle())
                        .setText(R.id.tv_content, entity.getDescription())
                        .setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    delegateItemClickAdapter.onClickItem(entity);
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_shoucang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    // The favorite state captured at bind time decides which call
                                    // is made: a favorited article asks for deletion, any other
                                    // asks for addition. The icon and the count change only when
                                    // the row is bound again.
                                    int postion = helper.getLayoutPosition() - getHeaderLayoutCount();
                                    LogUtil.logIDebug("onClick getPosition:" + postion);
                                    if (entity.isFavorite()) {
                                        delegateItemClickAdapter.onClickDeleteCollectionItem(postion, entity);
                                    } else {
                                        delegateItemClickAdapter.onClickAddCollectionItem(postion, entity);
                                    }
                                }

                            }
                        });
                // CenterCrop runs before RoundedCorners(18), so the image is first cropped to fill
                // the view and then rounded. The default image shows while loading and on failure,
                // and DiskCacheStrategy.ALL caches both the source and the transformed result.
                ImageView ivCover = helper.getView(R.id.iv_cover);
                Glide.with(mContext)
                        .load(entity.getCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hd_default_image)
                                .error(R.drawable.hd_default_image).transforms(new CenterCrop(), new RoundedCorners(18))
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivCover);

                TextView tvShoucang = helper.getView(R.id.tv_shoucang);
                // The drawable is set in both branches so that a recycled view never keeps the
                // previous row's icon.
                if (entity.isFavorite()) {
                    tvShoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yishoucang, 0, 0, 0);
                } else {
                    tvShoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoucang, 0, 0, 0);
                }

                // created_at is taken as seconds; multiplying by 1000L converts it to milliseconds
                // in long arithmetic, for example 1,600,000,000 becomes 1,600,000,000,000, which
                // an int could not hold.
                helper.setText(R.id.tv_time, TimeUtil.formatYearMonthDay(entity.getCreated_at() * 1000L));
                // Adding the number to "" turns it into a String. That makes setText take the text
                // overload and not the int overload, which would treat the number as a string
                // resource ID.
                helper.setText(R.id.tv_shoucang, "" + entity.getCollection());
                helper.setText(R.id.tv_liulan, "" + entity.getView());


            }
            break;
            // Type 5 binds like type 4 but has no description or date, and it loads its cover into
            // iv_avatar.
            case 5: {
                ArticleInfo entity = (ArticleInfo) item;
                helper.setText(R.id.tv_title, entity.getTitle())
                        .setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    delegateItemClickAdapter.onClickItem(entity);
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_shoucang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    // Here the position is read when the click happens, not at
                                    // bind time. Header rows are subtracted so the
                                    // index points into the data list; for example, layout
                                    // position 3 with one header gives index 2.
                                    int postion = helper.getLayoutPosition() - getHeaderLayoutCount();
                                    LogUtil.logIDebug("onClick getPosition:" + postion);
                                    if (entity.isFavorite()) {
                                        delegateItemClickAdapter.onClickDeleteCollectionItem(postion, entity);
                                    } else {
                                        delegateItemClickAdapter.onClickAddCollectionItem(postion, entity);
                                    }
                                }
                            }
                        });
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                Glide.with(mContext)
                        .load(entity.getCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hd_default_image)
                                .error(R.drawable.hd_default_image).transforms(new CenterCrop(), new RoundedCorners(18))
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(ivAvatar);

                TextView tvShoucang = helper.getView(R.id.tv_shoucang);
                if (entity.isFavorite()) {
                    tvShoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yishoucang, 0, 0, 0);
                } else {
                    tvShoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoucang, 0, 0, 0);
                }
                helper.setText(R.id.tv_shoucang, "" + entity.getCollection());
                helper.setText(R.id.tv_liulan, "" + entity.getView());

            }
            break;
            case 6: {
                ArticleInfo entity = (ArticleInfo) item;
                // Type 6 puts the article title into tv_username and also toggles the hot marker.
                helper.setText(R.id.tv_username, entity.getTitle())
                        .setText(R.id.tv_content, entity.getDescription())
                        .setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    delegateItemClickAdapter.onClickItem(entity);
                                }
                            }
                        })
                        .setOnClickListener(R.id.tv_shoucang, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    int postion = helper.getLayoutPosition() - getHeaderLayoutCount();
                                    LogUtil.logIDebug("onClick getPosition:" + postion);
                                    if (entity.isFavorite()) {
                                        delegateItemClickAdapter.onClickDeleteCollectionItem(postion, entity);
                                    } else {
                                        delegateItemClickAdapter.onClickAddCollectionItem(postion, entity);
                                    }
                                }
                            }
                        });
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                Glide.with(mContext)
                        .load(entity.getCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hd_default_image)
                                .error(R.drawable.hd_default_image).transforms(new CenterCrop(), new RoundedCorners(18))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatar);

                TextView tvShoucang = helper.getView(R.id.tv_shoucang);
                if (entity.isFavorite()) {
                    tvShoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yishoucang, 0, 0, 0);
                } else {
                    tvShoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoucang, 0, 0, 0);
                }
                helper.setText(R.id.tv_shoucang, "" + entity.getCollection());
                helper.setText(R.id.tv_liulan, "" + entity.getView());

                // The hot marker's visibility is set on every bind, so a recycled row always
                // follows the current article.
                helper.setVisible(R.id.iv_huo, entity.isHot());

            }
            break;
            case 7: {
                // Type 7 rows only open the article; they have no favorite toggle.
                ArticleInfo entity = (ArticleInfo) item;
                helper.setText(R.id.tv_title, entity.getTitle())
                        .setText(R.id.tv_content, entity.getDescription())
                        .setOnClickListener(R.id.root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (delegateItemClickAdapter != null) {
                                    delegateItemClickAdapter.onClickItem(entity);
                                }
                            }
                        });
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                Glide.with(mContext)
                        .load(entity.getCover())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.hd_default_image)
                                .error(R.drawable.hd_default_image).transforms(new CenterCrop(), new RoundedCorners(18))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatar);

            }
            break;
            case 8:
                TrainMainPlanInfoAndTimeInfo mainPlanInfoAndTimeInfo_userplan = (TrainMainPlanInfoAndTimeInfo) item;
                helper.setText(R.id.tv, "" + mainPlanInfoAndTimeInfo_userplan.getTitle())
                        .setOnClickListener(R.id.rl_root, v -> {
                            if (delegateItemClickAdapter != null) {
                                delegateItemClickAdapter.onClickItem(mainPlanInfoAndTimeInfo_userplan);
                            }
                        });
                // A finished value of 0 draws a gray dot and the not-finished label; any other
                // value draws the primary-colored dot and the finished label. Both branches set
                // all three views so that recycled rows are fully overwritten.
                if (mainPlanInfoAndTimeInfo_userplan.getFinished() == 0) {
                    helper.setImageDrawable(R.id.iv_dot, mContext.getResources().getDrawable(R.drawable.shape_circle_grayf0f0f0));
                    helper.setTextColor(R.id.tv_stats, mContext.getResources().getColor(R.color.bbr_text_gray_9b));
                    helper.setText(R.id.tv_stats, mContext.getResources().getString(R.string.notfinished));
                } else {
                    helper.setImageDrawable(R.id.iv_dot, mContext.getResources().getDrawable(R.drawable.shape_circle_solidprimary));
                    helper.setTextColor(R.id.tv_stats, mContext.getResources().getColor(R.color.dark_text));
                    helper.setText(R.id.tv_stats, mContext.getResources().getString(R.string.finished));

                }
                break;
            case 9:

                TrainMainPlanInfoAndTimeInfo mainPlanInfoAndTimeInfo_usertime = (TrainMainPlanInfoAndTimeInfo) item;
                // Only "forenoon" and "afternoon" get labels. Any other value clears the text, so
                // a reused view does not keep an earlier label.
                if (mainPlanInfoAndTimeInfo_usertime.getTime().equals("forenoon")) {
                    helper.setText(R.id.tv, mContext.getResources().getString(R.string.forenoon));
                } else if (mainPlanInfoAndTimeInfo_usertime.getTime().equals("afternoon")) {
                    helper.setText(R.id.tv, mContext.getResources().getString(R.string.afternoon));
                } else {
                    helper.setText(R.id.tv, "");
                }
                break;

            case 10: {
                TrainHistoryRecaordInfoList trainHistoryRecaordInfo = (TrainHistoryRecaordInfoList) item;
                // The cast to long happens before the multiplication by 1000, so a seconds value
                // above 2,147,483 does not overflow int arithmetic; for example 1,600,000,000
                // becomes 1,600,000,000,000 ms.
                helper.setText(R.id.tv_title, TimeUtil.formatYearMonthDay((long) trainHistoryRecaordInfo.getTraining_date() * 1000));
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
                //创建默认的线性LayoutManager
                recyclerView.setLayoutManager(RecyclerViewHelper.createLinearLayoutManager(mContext, false));
                recyclerView.setItemAnimator(RecyclerViewHelper.createItemAnimator());
                // Each bind adds one scroll listener, so clearing first stops listeners from
                // piling up when this view is rebound for another day.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(RecyclerViewHelper.createScrollListener(mContext));

                // A new nested adapter is made on every bind of this row. Its click receiver only
                // logs; taps on record rows are handled by the type-11 listener itself.
                multiDelegateAdapterOpen = new MultiDelegateAdapter(null, mContext, new MultiDelegateItemClickAdapter() {
                    @Override
                    public void onClickItem(BaseEntity entity) {
                        LogUtil.logIDebug("gddcs onClickItem multiDelegateAdapterOpen");
                    }
                });
                // The listener body is empty. Registering it together with recyclerView attaches
                // the nested adapter to that view, which disableLoadMoreIfNotFullPage below relies
                // on.
                multiDelegateAdapterOpen.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                    }
                }, recyclerView);
                // Shown in place of rows when the day has no records.
                multiDelegateAdapterOpen.setEmptyView(R.layout.layout_rv_empty_view);
                recyclerView.setAdapter(multiDelegateAdapterOpen);

                // Records are retyped to 11 before setNewData so that the nested delegate picks
                // the record layout and case 11. getRecords() must not return null here, or the
                // loop throws.
                for (TrainHistoryRecordInfo item1 : trainHistoryRecaordInfo.getRecords()) {
                    item1.type = 11;
                }
                multiDelegateAdapterOpen.setNewData(trainHistoryRecaordInfo.getRecords());
                // Called after setNewData because it judges the items that are now shown.
                multiDelegateAdapterOpen.disableLoadMoreIfNotFullPage();


            }
            break;
            case 11: {
                TrainHistoryRecordInfo trainHistoryRecaordInfo = (TrainHistoryRecordInfo) item;
                helper.setText(R.id.tv_title, trainHistoryRecaordInfo.getExercise().getTitle());
                int[] times = TimeUtil.secondToHourMinuteSecond("" + trainHistoryRecaordInfo.getDuration());
                // Each value returned by secondToHourMinuteSecond is padded to two digits when it
                // is below 10, so 1, 2 and 5 give "01:02:05"; values of 10 or more are printed as
                // they are, so 125 stays three digits.
                helper.setText(R.id.tv_time, (times[0] < 10 ? ("0" + times[0]) : ("" + times[0] + "")) + ":" +
                        (times[1] < 10 ? ("0" + times[1]) : ("" + times[1] + "")) + ":" +
                        (times[2] < 10 ? ("0" + times[2]) : ("" + times[2] + "")));

                helper.setOnClickListener(R.id.ll_root, v -> {
                    // bbr_help is read at click time. A value of 0 or 1 is passed with the record
                    // id in TrainingResultNo to open the results screen; any other value shows an
                    // error toast instead.
                    if (trainHistoryRecaordInfo.getExercise().getBbr_help() == 0) {
                        NavigateManager.overlay(mContext, TrainingResultsActivity.class, new TrainingResultNo(trainHistoryRecaordInfo.getId(), 0));
                    } else if (trainHistoryRecaordInfo.getExercise().getBbr_help() == 1) {
                        NavigateManager.overlay(mContext, TrainingResultsActivity.class, new TrainingResultNo(trainHistoryRecaordInfo.getId(), 1));
                    } else {
                        ToastUtil.setToast(ResUtil.getString(R.string.error_training_type_message));
                    }

                });

            }

            break;

            case 12: {
                TrainResultInfoExperience trainResultInfoExperience = (TrainResultInfoExperience) item;

                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                // Loads the member's 240 avatar variant cropped to a circle, with the default
                // avatar as both placeholder and error image.
                Glide.with(mContext)
                        .load(trainResultInfoExperience.getMember().getHead_portrait().get_240())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.defult_touxiang)
                                .error(R.drawable.defult_touxiang)
                                .transforms(new CenterCrop(), new CircleCrop())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivAvatar);
                helper.setText(R.id.tv_username, trainResultInfoExperience.getMember().getNickname())
                        .setText(R.id.tv_content, trainResultInfoExperience.getContent())
                        .setText(R.id.tv_time, TimeUtil.sec2DateStr(Long.valueOf(trainResultInfoExperience.getCreated_at())));
                break;
            }
            case 13:
                SquatGameRankItem squatGameRankItem = (SquatGameRankItem) item;
                // Ranks 1 to 3 show a medal and hide the number; any other rank shows the number
                // and hides the medal. Both views are set in every branch so that recycled rows
                // lose the other state.
                if (squatGameRankItem.rankNo == 1) {
                    helper.setImageResource(R.id.iv_rank_medal, R.mipmap.gold_medal);
                    helper.setVisible(R.id.iv_rank_medal, true);
                    helper.setVisible(R.id.tv_rankNo, false);
                } else if (squatGameRankItem.rankNo == 2) {
                    helper.setImageResource(R.id.iv_rank_medal, R.mipmap.silver_medal);
                    helper.setVisible(R.id.iv_rank_medal, true);
                    helper.setVisible(R.id.tv_rankNo, false);

                } else if (squatGameRankItem.rankNo == 3) {
                    helper.setImageResource(R.id.iv_rank_medal, R.mipmap.bronze_medal);
                    helper.setVisible(R.id.iv_rank_medal, true);
                    helper.setVisible(R.id.tv_rankNo, false);
                } else {
                    helper.setText(R.id.tv_rankNo, "" + squatGameRankItem.rankNo);
                    helper.setVisible(R.id.iv_rank_medal, false);
                    helper.setVisible(R.id.tv_rankNo, true);

                }
                helper.setText(R.id.tv_totalscore, "" + squatGameRankItem.totalScore);
                // The battle button is hidden on the logged-in user's own row and on rows without a member.
                if (squatGameRankItem.member == null || squatGameRankItem.member.getId() == BbrManager.getInstance().getLoginedUser().getId()) {
                    helper.setVisible(R.id.tv_battle, false);
                } else {
                    helper.setVisible(R.id.tv_battle, true);
                }
                // The button is hidden on rows without a member and on the user's own row, so the
                // member passed here is someone else's.
                helper.setOnClickListener(R.id.tv_battle, v -> {
                    if (delegateItemClickAdapter != null) {
                        delegateItemClickAdapter.onClickUserItem(squatGameRankItem.member);
                    }
                });
                // Name and avatar are written only when a member is present.
                if (squatGameRankItem.member != null) {
                    helper.setText(R.id.tv_username, squatGameRankItem.member.getNickname());
                    ImageView avatar = helper.getView(R.id.avatar);

                    Glide.with(mContext)
                            .load(squatGameRankItem.member.getHead_portrait().get_240())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.defult_touxiang)
                                    .error(R.drawable.defult_touxiang)
                                    .transforms(new CenterCrop(), new CircleCrop())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(avatar);
                }

                break;

            default:
                break;

        }
    }

    /**
     * Returns true only for a list that is non-null and holds at least one element; null and empty
     * lists both give false.
     */
    private <T> boolean checkNotNull(List<T> list) {
        if (list != null && !list.isEmpty()) {
            return true;
        }
        return false;
    }
}
