/*
 * Shows the details of one exercise and can start that exercise. In otherCreateTasks it reads the
 * exercise id from the intent and requests the detail through BbrAPI on an io thread, with results
 * delivered on the main thread. On success it fills the text views and plays a demonstration GIF,
 * either from a cached file or after downloading it. The start button hands the loaded response to
 * NoDeviceTrainingActivity. Going back and being destroyed both cancel the GIF download keyed by
 * gifUrl, and destroy also recycles the drawable.
 */
package com.garvinix.banghui.module.main.main.trainingplan.trainingdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.Constants;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.TrainDetailResponse;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.main.trainingplan.nodevicetraining.NoDeviceTrainingActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdownload.DownLoad;
import com.garvinix.baselibrary.bbrdownload.DownLoadObserver;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Lifecycle work goes through BaseActivity hooks such as getLayoutId, otherCreateTasks and
 * otherDestroyTasks rather than direct Activity overrides.
 */
public class TrainingDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_training_name)
    TextView tvTrainingName;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_common_misunderstandings)
    TextView tvCommonMisunderstandings;
    @BindView(R.id.giv)
    GifImageView giv;
    @BindView(R.id.bt_start)
    Button btStart;
    /**
     * Stays null until a non-null response reaches showData, and onClick checks it before
     * navigating.
     */
    private TrainDetailResponse trainDetailResponse;
    private String exercise_id;
    /**
     * Stays empty unless the response carries a demonstration URL, so the cancel calls are skipped
     * when there was never a download.
     */
    private String gifUrl = "";
    /**
     * Kept as a field so that otherDestroyTasks can recycle whichever GIF was last loaded.
     */
    GifDrawable gifDrawable;

    /**
     * The progress dialog opened here is closed in both onNext and onError, so a failed request
     * does not leave it on screen.
     */
    private void getTrainDetail() {
        ProgressDialogUtil.showProgressDialog(this, getString(R.string.is_querying));
        BbrAPI.getInstance()
                .getTrainAPI()
                .getTrainDetail(exercise_id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//请求与View周期同步
                .subscribeOn(Schedulers.io())           //网络请求线程
                .observeOn(AndroidSchedulers.mainThread())  //回调线程
                .subscribe(new MyObserver<TrainDetailResponse>(this) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrainDetailResponse trainDetailResponse) {
                        ProgressDialogUtil.hideProgressDialog();
                        // A null body only hides the dialog, and with trainDetailResponse still
                        // null the start button later shows no_data.
                        if (trainDetailResponse != null) {
                            showData(trainDetailResponse);
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable ex) {
                        ProgressDialogUtil.hideProgressDialog();
                        // Falls back to the generic network message when the error carries no
                        // description.
                        if (ex != null && ex.getDescription() != null) {
                            ToastUtil.setToast(ex.getDescription());
                        } else {
                            ToastUtil.setToast(getString(R.string.network_exception));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Stores the response first so that the start button works even if loading the GIF fails.
     */
    private void showData(TrainDetailResponse trainDetailResponse) {
        this.trainDetailResponse = trainDetailResponse;
        tvTrainingName.setText(trainDetailResponse.getTitle());
        tvFunction.setText(trainDetailResponse.getTarget());
        tvStep.setText(trainDetailResponse.getSteps());
        tvCommonMisunderstandings.setText(trainDetailResponse.getAttentions());
        if (!TextUtils.isEmpty(trainDetailResponse.getDemonstration_url())) {
            gifUrl = trainDetailResponse.getDemonstration_url();
            //先判断文件是否已存在，如果存在就直接加载gif播放，如果不存在就先下载这个文件
            File file = new File(Constants.GIF_FILEPATH + "/" + gifUrl.substring(gifUrl.lastIndexOf("/")));
            // The cache name is the URL text from its last slash on, so a URL ending in
            // "/g/squat.gif" gives "/squat.gif", which is appended after GIF_FILEPATH plus "/".
            if (file.exists()) {
                try {
                    // An IOException is only printed, which leaves the image view without an
                    // animation.
                    gifDrawable = new GifDrawable(Constants.GIF_FILEPATH + "/" + gifUrl.substring(gifUrl.lastIndexOf("/")));
                    giv.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // On completion the file is opened by the name that downloadInfo reports, not by
                // the name computed above for the cache check.
                DownLoad.getInstance().download(Constants.GIF_FILEPATH, gifUrl, new DownLoadObserver() {
                    @Override
                    public void onComplete() {
                        // downloadInfo comes from DownLoadObserver, and when it is null nothing is
                        // displayed.
                        if (downloadInfo != null) {
                            LogUtil.logIDebug("gif download onComplete:" + downloadInfo.getFileName());
                            try {
                                gifDrawable = new GifDrawable(Constants.GIF_FILEPATH + "/" + downloadInfo.getFileName());
                                giv.setImageDrawable(gifDrawable);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.back, R.id.bt_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bt_start:
                // Blocks navigation until details have loaded, because the next screen needs the
                // response object.
                if (trainDetailResponse == null) {
                    ToastUtil.setToast(getString(R.string.no_data));
                    return;
                }
                // The whole response is passed as the extra instead of just the id.
                NavigateManager.overlay(this, NoDeviceTrainingActivity.class, trainDetailResponse);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Cancels the download after the default back handling, and otherDestroyTasks cancels it
        // again on destroy.
        super.onBackPressed();
        if (!TextUtils.isEmpty(gifUrl)) {
            DownLoad.getInstance().cancel(gifUrl);
        }
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_details;
    }

    @Override
    protected void otherCreateTasks() {
        // The extra must be a String, otherwise this cast throws before any request is made.
        exercise_id = (String) NavigateManager.getSerializableExtra(getIntent());
        getTrainDetail();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // Cancels any download still registered under gifUrl for this screen.
        if (!TextUtils.isEmpty(gifUrl)) {
            DownLoad.getInstance().cancel(gifUrl);
        }
        if (gifDrawable != null) {
            // Releases the GIF's native frame memory, and after this the drawable cannot be drawn
            // again.
            gifDrawable.recycle();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
