/*
 * Shows the user's training plan and sends the user onward; its behaviour depends on an integer
 * type read from the launching intent. Types 100 and 200 set different button visibilities and
 * different click targets. otherCreateTasks reads the type, adjusts the buttons and calls
 * handleData, which fetches the plan list off the main thread and passes its first entry to
 * showData to fill the text views. onClick, onActivityResult and onBackPressed all branch on
 * mType, so it must be set before any of them runs. A finished re-evaluation started from type 200
 * switches the screen to the type-100 button layout and reloads the plan.
 */
package com.garvinix.banghui.module.main.main.trainingplan.myplan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.response.v4.TrainMyPlanResponse;
import com.garvinix.banghui.common.bbrentity.v4.TrainMyPlanInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.banghui.module.main.main.trainingplan.trainingevaluation.TrainingEvaluationActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的计划
 * mType  100:从测评界面进入；200：从我的界面进入
 */
public class MyPlanActivity extends BaseActivity {

    /**
     * Request code used when type 200 starts the evaluation screen; onActivityResult matches the
     * returned request code against 300.
     */
    public static final int REQUST_RE_EVALUATION = 300;
    /**
     * Result code 101 marks a completed re-evaluation: type 100 sends it back, and type 200
     * expects it from the evaluation screen.
     */
    public static final int RESULT_RE_EVALUATION = 101;

    /**
     * MyPlanActivity_ViewBinding assigns these fields directly from outside the class, so they
     * must stay non-private.
     */
    @BindView(R.id.tv_re_evaluation)
    TextView tvReEvaluation;
    @BindView(R.id.bt_start)
    Button btStart; // 开始训练
    @BindView(R.id.back)
    ImageView btBack; // 返回
    @BindView(R.id.tv_my_plan_describe1)
    TextView tvMyPlanDescribe1;
    @BindView(R.id.tv_my_plan_describe2)
    TextView tvMyPlanDescribe2;
    @BindView(R.id.tv_my_plan_describe3)
    TextView tvMyPlanDescribe3;
    @BindView(R.id.tv_my_plan_describe4)
    TextView tvMyPlanDescribe4;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private int mType; // 100:从测评界面进入； 200：从我的界面进入

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_plan;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // 获取数据传递类型
        mType = (int) NavigateManager.getSerializableExtra(this);
        if (mType == 100) { // 从评测结果跳入
            btBack.setVisibility(View.GONE);
            tvReEvaluation.setVisibility(View.VISIBLE);
            btStart.setVisibility(View.VISIBLE);
        } else if (mType == 200) { // 从我的界面跳入
            btBack.setVisibility(View.VISIBLE);
            tvReEvaluation.setVisibility(View.VISIBLE);
            btStart.setVisibility(View.GONE);
        }

        // The fetch runs for every type, including unknown ones.
        handleData();
    }

    // 请求数据
    private void handleData() {
        // The dialog is hidden again in onNext or onError.
        ProgressDialogUtil.showProgressDialog(this, getString(R.string.is_querying));
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback touches views afterwards. subscribeOn(io) keeps the network call off the main
        // thread, and observeOn(mainThread) delivers the result where views may be updated.
        BbrAPI.getInstance().getTrainAPI().getTrainMyPlanList()
                .compose(this.<TrainMyPlanResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<TrainMyPlanResponse>(this) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrainMyPlanResponse trainMyPlanResponse) {
                        ProgressDialogUtil.hideProgressDialog();
                        // A null response, null data or an empty list leaves the text views
                        // unchanged. Only the first plan is shown; a list of three plans displays
                        // element 0.
                        if (trainMyPlanResponse != null &&  trainMyPlanResponse.getData() != null && trainMyPlanResponse.getData().size() != 0) {
                            showData(trainMyPlanResponse.getData().get(0));
                        }
                    }

                    @Override
                    public void onError(ResponeThrowable e) {
                        ProgressDialogUtil.hideProgressDialog();
                        ToastUtil.setToast(getString(R.string.network_exception));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the four description lines and the message from a single plan. Gender 1 gives 男, 2
     * gives 女 and 0 gives 未知; any other value leaves the sex text empty before formatting. This
     * assumes BbrManager returns a logged-in user.
     */
    private void showData(TrainMyPlanInfo trainMyPlanInfo) {
        String sexStr = "";
        if (BbrManager.getInstance().getLoginedUser().getGender() == 0) {
            sexStr = "未知";
        } else if (BbrManager.getInstance().getLoginedUser().getGender() == 1) {
            sexStr = "男";
        } else if (BbrManager.getInstance().getLoginedUser().getGender() == 2) {
            sexStr = "女";
        }
        // Each format string comes from resources, so its placeholders must match these arguments
        // in number and order: sex, height and weight here, and one value for each of the next
        // three lines.
        tvMyPlanDescribe1.setText(String.format(getString(R.string.my_plan_describe1), sexStr, trainMyPlanInfo.getHeight(), trainMyPlanInfo.getWeight()));
        tvMyPlanDescribe2.setText(String.format(getString(R.string.my_plan_describe2), trainMyPlanInfo.getInjury_type()));
        tvMyPlanDescribe3.setText(String.format(getString(R.string.my_plan_describe3), trainMyPlanInfo.getInjury_segment()));
        tvMyPlanDescribe4.setText(String.format(getString(R.string.my_plan_describe4), trainMyPlanInfo.getInjury_time()));
        tvMessage.setText(trainMyPlanInfo.getTarget());
    }

    @OnClick({R.id.tv_re_evaluation, R.id.bt_start, R.id.back})
    public void onClick(View view) {
        // Receives clicks forwarded by the binding for the three ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.tv_re_evaluation: // 重新测评
                // Type 100 reports 101 through NavigateManager.setResult, naming
                // TrainingEvaluationActivity. Type 200 instead starts that activity with request
                // code 300 and handles the answer in onActivityResult.
                if (mType == 100) {
                    NavigateManager.setResult(this, TrainingEvaluationActivity.class, RESULT_RE_EVALUATION, RESULT_RE_EVALUATION);
                } else if (mType == 200) {
                    NavigateManager.startForResult(this, TrainingEvaluationActivity.class, REQUST_RE_EVALUATION, REQUST_RE_EVALUATION);
                }
                break;
            case R.id.bt_start: // 开始训练
                // Both types answer the start button with RESULT_OK; only the named activity
                // differs, TrainingEvaluationActivity for 100 and MainV2Activity for 200.
                if (mType == 100) {
                    NavigateManager.setResult(this, TrainingEvaluationActivity.class, Activity.RESULT_OK, Activity.RESULT_OK);
                } else if (mType == 200) {
                    NavigateManager.setResult(this, MainV2Activity.class, Activity.RESULT_OK, Activity.RESULT_OK);
                }
                break;
            case R.id.back: // 返回
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only type 200 starts the evaluation with request code 300, so only that type reacts
        // here. mType stays 200, so after the reload the start button takes the MainV2Activity
        // branch.
        if (mType == 200) {
            if (requestCode == REQUST_RE_EVALUATION
                    && resultCode == RESULT_RE_EVALUATION) { // 重新测评完成
                LogUtil.logIDebug("gddcs 重新测评完成，刷新界面和数据");
                btBack.setVisibility(View.GONE);
                tvReEvaluation.setVisibility(View.VISIBLE);
                btStart.setVisibility(View.VISIBLE);
                handleData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. For type 100, or any unknown type, the back key
        // does nothing and the user must leave through the buttons; type 200 simply finishes.
        if (mType == 200) {
            finish();
        }
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

}
