/*
 * Hosts the main screen as a bottom tab bar over a view pager of child pages, and acts as the view
 * for its presenter. initView2 first builds a two-page pager (device, me). Because showBBRDevice
 * starts true, it then asks the presenter to switch layouts, which calls back into showBBRDevice
 * to rebuild the pager as four pages (home, training, device, me) and select the device page. The
 * TAB_INDEX_* fields map each tab to a pager position and are rewritten during that switch, so tab
 * clicks, the training page's jump callback and activity results all go through them. It also
 * requests ad articles and shows one dialog per article the user has not muted.
 */
package com.garvinix.banghui.module.main.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.SpKeyManager;
import com.garvinix.banghui.common.SpUtil;
import com.garvinix.banghui.common.bbrentity.v4.ArticleSingleInfo;
import com.garvinix.banghui.common.widget.MyViewPager;
import com.garvinix.banghui.common.widget.dialog.BbrDialog;
import com.garvinix.banghui.common.widget.dialog.OnMyDialogListener;
import com.garvinix.banghui.common.widget.dialog.ViewHolder;
import com.garvinix.banghui.module.main.OnMainV2SlidableListener;
import com.garvinix.banghui.module.main.main.analyze.AnalyzeV2Fragment;
import com.garvinix.banghui.module.main.main.device.DeviceV2Fragment;
import com.garvinix.banghui.module.main.main.homepage.HomePageV2Fragment;
import com.garvinix.banghui.module.main.main.homepage.handpick.HandpickFragment;
import com.garvinix.banghui.module.main.main.me.MeFragment;
import com.garvinix.banghui.module.main.main.trainingplan.TrainingPlanFragment;
import com.garvinix.baselibrary.bbradapter.FgAdapter;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MainV2Fragment extends BaseFragment<MainV2FgView,MainV2FgPresenterImpl,MainV2FgModelImpl> implements MainV2FgView{

    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.tab_handpick)
    RelativeLayout tabHandpick;
    @BindView(R.id.tab_homepage)
    RelativeLayout tabHomePage;
    @BindView(R.id.tab_device)
    RelativeLayout tabDevice;
    @BindView(R.id.tab_analyze)
    RelativeLayout tabAnalyze;
    @BindView(R.id.tab_me)
    RelativeLayout tabMe;
    @BindView(R.id.tab_newtrain)
    RelativeLayout tabNewTrain;
    /**
     * Backing list handed to the adapter; showBBRDevice clears and refills this same list, so its
     * order defines the pager positions.
     */
    private List<Fragment> fragments;
    /**
     * Callback into the enclosing screen that turns off its sliding; it may stay null, and every
     * use in this class checks for that.
     */
    private OnMainV2SlidableListener mOnMainV2SlidableListener;
    /**
     * Pager position for each tab, with -1 marking a tab that has no page. The defaults are
     * overwritten in initView2 and again in showBBRDevice, so read them only after those run.
     */
    private int TAB_INDEX_HANDPICK = 0;
    private int TAB_INDEX_HOMEPAGE = 1;
    private int TAB_INDEX_DEVICE = 2;
    private int TAB_INDEX_ANALYZE = 3;
    private int TAB_INDEX_ME = 4;
    private int TAB_INDEX_NEWTRAIN = 5;
    private FragmentManager fragmentManager;
    private FgAdapter mFgAdapter;
    private HandpickFragment mHandpickV2Fragment;//精选
    private HomePageV2Fragment mHomePageV2Fragment;//总览
    private DeviceV2Fragment mDeviceV2Fragment;//设备
    private AnalyzeV2Fragment mAnalyzeV2Fragment;//分析
    private MeFragment mMeV2Fragment;//我的
    private TrainingPlanFragment mTrainingplanFragment;//训练
    /**
     * Read once in initView2; when true, the layout is switched to the four-page form through the
     * presenter.
     */
    private boolean showBBRDevice = true;//是否显示BBRDevice
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_v2;
    }

    /**
     * Runs once the layout is bound. The order matters because showBBRDevice, reached near the
     * end, needs fragments, the adapter and the training page to exist already.
     */
    @Override
    protected void initView2(View view) {
        fragmentManager = getChildFragmentManager();
        fragments = new ArrayList<>();
        // Both branches produce the same two-page layout, with device at position 0 and me at
        // position 1, and the home and training tabs hidden.
        if (!AppUtil.isNotChinese()) {
            TAB_INDEX_HOMEPAGE = -1;
            TAB_INDEX_DEVICE = 0;
            TAB_INDEX_ME = 1;
            tabHomePage.setVisibility(View.GONE);
            tabNewTrain.setVisibility(View.GONE);
            tabDevice.setVisibility(View.VISIBLE);
            fragments.add(mDeviceV2Fragment = new DeviceV2Fragment());
            fragments.add(mMeV2Fragment = new MeFragment());
        } else {
            TAB_INDEX_HOMEPAGE = -1;
            TAB_INDEX_DEVICE = 0;
            TAB_INDEX_ME = 1;
            tabHomePage.setVisibility(View.GONE);
            tabNewTrain.setVisibility(View.GONE);
            tabDevice.setVisibility(View.VISIBLE);
            fragments.add(mDeviceV2Fragment = new DeviceV2Fragment());
            fragments.add(mMeV2Fragment = new MeFragment());
        }

        // The device page already exists after either branch. The training page is created here
        // even though it is not yet in the pager, so the jump callback below can be attached and
        // showBBRDevice can reuse it.
        if (mDeviceV2Fragment == null) {
            mDeviceV2Fragment = new DeviceV2Fragment();
        }
        if (mTrainingplanFragment == null) {
            mTrainingplanFragment = new TrainingPlanFragment();
        }
        mDeviceV2Fragment.setOnMainV2SlidableListener(mOnMainV2SlidableListener);
        // 训练页请求连接设备时切换到设备页
        mTrainingplanFragment.setOnJumpToDeviceToConnet(() -> {
            // The pager may be unbound when the callback fires. After the four-page switch
            // TAB_INDEX_DEVICE is 2, so the jump lands on position 2.
            if (viewpager != null){
                tabHandpick.setSelected(false);
                tabHomePage.setSelected(false);
                tabDevice.setSelected(false);
                tabAnalyze.setSelected(false);
                tabMe.setSelected(false);
                tabNewTrain.setSelected(false);
                viewpager.setCurrentItem(TAB_INDEX_DEVICE, false);
                tabDevice.setSelected(true);
            }
        });
        mFgAdapter = new FgAdapter(fragmentManager, fragments);
        viewpager.setAdapter(mFgAdapter);
        // Keeps every other page alive: with two pages the limit is 1, and with four pages
        // showBBRDevice raises it to 3.
        viewpager.setOffscreenPageLimit(fragments.size()-1);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Either position leads to disableMainV2Slide, so every page selection disables
                // the outer slide; without a listener nothing happens.
                if (mOnMainV2SlidableListener != null) {
                    if (position == TAB_INDEX_DEVICE) {
                        mOnMainV2SlidableListener.disableMainV2Slide();
                    } else {
                        mOnMainV2SlidableListener.disableMainV2Slide();
                    }
                }
            }
        });

        // TAB_INDEX_HOMEPAGE is -1 at this point, so the else branch runs and, with
        // TAB_INDEX_DEVICE at 0, opens the device page.
        if (TAB_INDEX_HOMEPAGE == 0) {
            viewpager.setCurrentItem(TAB_INDEX_HOMEPAGE, false);
            tabHomePage.setSelected(true);
        } else {
            if (TAB_INDEX_DEVICE == 0) {
                viewpager.setCurrentItem(TAB_INDEX_DEVICE, false);
                tabDevice.setSelected(true);
                if (mOnMainV2SlidableListener != null) {
                    mOnMainV2SlidableListener.disableMainV2Slide();
                }
            }
        }
        AppUtil.isNotChinese();
        // 显示BBRDevice时加入首页和训练页
        if (showBBRDevice) {
            // Goes through the presenter, which calls showBBRDevice synchronously, so the pager is
            // rebuilt before the ad request below starts.
            presenter.setBBRDeviceShow();
        }
        // The ad result arrives asynchronously and may show dialogs over whichever page is then
        // current.
        presenter.handleQueryAds();
    }

    @Override
    protected MainV2FgPresenterImpl createPresenter() {
        return new MainV2FgPresenterImpl();
    }

    @Override
    protected void onUserVisible(boolean isVisibleToUser) {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    public Context getMContext() {
        // Returns null while the fragment is detached; the presenter passes this context to its
        // observer when a request starts.
        return getActivity();
    }

    @Override
    public void updateAds(List<ArticleSingleInfo> ads) {
        // Shows one dialog per article whose per-sort mute flag is unset, so several unmuted
        // articles stack several dialogs. Flags are keyed by getSort(), so two articles with the
        // same sort share one flag.
        for (ArticleSingleInfo article : ads) {
            boolean tipNotAnymore = SpUtil.getBoolean(SpKeyManager.getInstance().keyOfNotAutoTipAdAnymore(article.getSort()), false);
            if (!tipNotAnymore){
                new BbrDialog()
                        .setType(BbrDialog.TYPE_AD_ALERT)
                        .setOnMyDialogListener(new OnMyDialogListener() {
                            @Override
                            public void onConvertView(ViewHolder holder, BbrDialog dialog) {
                                // Loads the cover into the dialog image, centre-cropped and
                                // disk-cached as both original and transformed data.
                                ImageView iv_ad_img = (ImageView) holder.getView(R.id.iv_ad_img);
                                Glide.with(getActivity())
                                        .load(article.getCover())
                                        .apply(new RequestOptions()
                                                .centerCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(iv_ad_img);

                                iv_ad_img.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String description = article.getDescription();
                                        // A description such as "activity=com.example.FooActivity"
                                        // splits on "=" into two parts, and the second,
                                        // "com.example.FooActivity", is resolved as a class. With
                                        // more "=" signs, only the text between the first and
                                        // second one is used. An unresolvable name starts nothing,
                                        // and the dialog is dismissed either way.
                                        if (description != null && description.contains("activity=")) {
                                            String[] splits = description.split("=");
                                            String targetActivity = splits[1];
                                            if (AppUtil.getClassByName(targetActivity) != null) {
                                                Intent intent = new Intent(getActivity(), AppUtil.getClassByName(targetActivity));
                                                // The request code matches the check in
                                                // onActivityResult.
                                                getActivity().startActivityForResult(intent, Constants.REQUEST_CODE_CLICK_AD_DIALOG);
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                });

                                holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });


                                final CheckBox cb_not_tip_anymore = (CheckBox) holder.getView(R.id.cb_not_tip_anymore);
                                // The flag is read again here. Since the dialog is only built when
                                // the flag was false, the checkbox normally starts visible.
                                boolean notTipAnymore = SpUtil.getBoolean(SpKeyManager.getInstance().keyOfNotAutoTipAdAnymore(article.getSort()), false);
                                cb_not_tip_anymore.setVisibility(notTipAnymore ? View.GONE : View.VISIBLE);
                                cb_not_tip_anymore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                        // Each toggle writes the flag at once, so unchecking
                                        // before closing reverses it. The flag only affects later
                                        // calls to updateAds, not this dialog.
                                        SpUtil.commitBoolean(SpKeyManager.getInstance().keyOfNotAutoTipAdAnymore(article.getSort()),b);
                                    }
                                });

                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }

                        }).show(getChildFragmentManager(),getActivity());
            }
        }


    }

    /**
     * Clears every tab's selected state, then moves the pager without animation to the clicked
     * tab's current index and marks that tab. For example, after the four-page switch tab_newtrain
     * goes to position 1 and tab_me to 3.
     */
    @OnClick({R.id.tab_handpick, R.id.tab_homepage, R.id.tab_device, R.id.tab_analyze, R.id.tab_me, R.id.tab_newtrain})
    public void onViewClicked(View view) {
        tabHandpick.setSelected(false);
        tabHomePage.setSelected(false);
        tabDevice.setSelected(false);
        tabAnalyze.setSelected(false);
        tabMe.setSelected(false);
        tabNewTrain.setSelected(false);
        switch (view.getId()) {
            case R.id.tab_handpick:
                viewpager.setCurrentItem(TAB_INDEX_HANDPICK, false);
                tabHandpick.setSelected(true);
                break;
            case R.id.tab_homepage:
                viewpager.setCurrentItem(TAB_INDEX_HOMEPAGE, false);
                tabHomePage.setSelected(true);
                break;
            case R.id.tab_device:
                viewpager.setCurrentItem(TAB_INDEX_DEVICE, false);
                tabDevice.setSelected(true);
                break;
            case R.id.tab_analyze:
                viewpager.setCurrentItem(TAB_INDEX_ANALYZE, false);
                tabAnalyze.setSelected(true);
                break;
            case R.id.tab_newtrain:
                viewpager.setCurrentItem(TAB_INDEX_NEWTRAIN, false);
                tabNewTrain.setSelected(true);
                break;
            case R.id.tab_me:
                viewpager.setCurrentItem(TAB_INDEX_ME, false);
                tabMe.setSelected(true);
                break;

        }

    }

    /**
     * Forwards every result to the device page first, then handles known request codes. Request
     * code 2 reaches the home page only with RESULT_OK and only if a home page instance is stored
     * in its field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logIDebug("gddcs MainV2Fragment onActivityResult:" + requestCode + "===" + resultCode);
        if (mDeviceV2Fragment != null){
            mDeviceV2Fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (100 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (mTrainingplanFragment != null){
                    // The same serializable extra is read twice and cast to int. The log line is
                    // reached only when that value is 101, which also differs from RESULT_OK (-1).
                    int mTrainingType = (int)NavigateManager.getSerializableExtra(data);
                    if (Activity.RESULT_OK != mTrainingType){
                        int valueRetake = (int)NavigateManager.getSerializableExtra(data);
                        if (valueRetake == 101){
                            LogUtil.logIDebug("gddcs 定制计划时在我的计划页面点击重新测评");
                        }
                    }
                }

            }
        }
        if (200 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
            }
        }

        if (2 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (mHomePageV2Fragment!= null) {
                    mHomePageV2Fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        // The page opened from an ad returned RESULT_CODE_CLICK_AD_DIALOG, so switch to the
        // training page with a smooth scroll.
        if (requestCode == Constants.REQUEST_CODE_CLICK_AD_DIALOG && resultCode == Constants.RESULT_CODE_CLICK_AD_DIALOG){
            // After the four-page switch TAB_INDEX_NEWTRAIN is 1, so this targets position 1.
            tabHandpick.setSelected(false);
            tabHomePage.setSelected(false);
            tabDevice.setSelected(false);
            tabAnalyze.setSelected(false);
            tabMe.setSelected(false);
            tabNewTrain.setSelected(false);
            viewpager.setCurrentItem(TAB_INDEX_NEWTRAIN, true);
            tabNewTrain.setSelected(true);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Must be set before initView2 runs for the device page and the start-up slide disabling to
     * receive it; a later call only reaches page-selection events in this class.
     */
    public void setOnMainV2SlidableListener(OnMainV2SlidableListener listener) {
        mOnMainV2SlidableListener = listener;
    }

    /**
     * Rebuilds the pager as home 0, training 1, device 2, me 3 and selects the device page. It
     * changes fragments and the adapter, so it must run after initView2 has created them: a null
     * mFgAdapter only skips the adapter update, while a null fragments list would fail at clear().
     */
    @Override
    public void showBBRDevice() {
        TAB_INDEX_HOMEPAGE = 0;
        TAB_INDEX_NEWTRAIN = 1;
        TAB_INDEX_DEVICE = 2;
        TAB_INDEX_ME = 3;
        tabDevice.setVisibility(View.VISIBLE);
        tabHomePage.setVisibility(View.VISIBLE);
        tabNewTrain.setVisibility(View.VISIBLE);
        fragments.clear();
        // Existing instances are reused. A home page created here is stored in its field, so
        // field-based forwarding in onActivityResult reaches it.
        fragments.add(mHomePageV2Fragment!= null? mHomePageV2Fragment : (mHomePageV2Fragment = new HomePageV2Fragment()));
        // Reused instances keep their listeners, so the training page created in initView2 still
        // carries the jump-to-device callback.
        fragments.add(mTrainingplanFragment!= null? mTrainingplanFragment : new TrainingPlanFragment());
        fragments.add(mDeviceV2Fragment!= null? mDeviceV2Fragment : new DeviceV2Fragment());
        fragments.add(mMeV2Fragment!= null? mMeV2Fragment : new MeFragment());
        if (mFgAdapter != null) {
            // The refilled list is passed to the adapter again so it sees the four pages, and the
            // offscreen limit grows from 1 to 3.
            mFgAdapter.setmFragments(fragments);
            viewpager.setOffscreenPageLimit(fragments.size()-1);
        }
        tabHandpick.setSelected(false);
        tabHomePage.setSelected(false);
        tabDevice.setSelected(false);
        tabAnalyze.setSelected(false);
        tabMe.setSelected(false);
        tabNewTrain.setSelected(false);
        viewpager.setCurrentItem(TAB_INDEX_DEVICE, false);
        tabDevice.setSelected(true);
    }


}
