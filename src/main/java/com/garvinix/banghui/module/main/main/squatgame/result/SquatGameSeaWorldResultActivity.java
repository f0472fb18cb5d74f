/*
 * Shows the results of a finished squat game. It reads a GameResult from the navigation extras and
 * uses it to build a pager adapter. It then asks the presenter for the user's body strength score
 * and squat game info, and each reply refreshes the adapter. On resume it draws the squat angle
 * line chart once and shows the rounded peak and lowest angles. Choosing one of three feel ratings
 * locks the rating group and uploads a grade of 1 to 3 for the game.
 */
package com.garvinix.banghui.module.main.main.squatgame.result;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.api.body.UploadExperienceGradeBody;
import com.garvinix.banghui.common.bbrentity.v4.BodyStrengthInfo;
import com.garvinix.banghui.common.bbrentity.v4.GameResult;
import com.garvinix.banghui.common.bbrentity.v4.UserSquatGameInfo;
import com.garvinix.banghui.module.main.main.squatgame.SwingArmSensorData;
import com.garvinix.banghui.module.main.main.squatgame.common.util.ChartStyleUtil;
import com.garvinix.banghui.module.main.main.squatgame.rank.RankActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rd.PageIndicatorView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SquatGameSeaWorldResultActivity extends BaseActivity<SquatGameSeaWorldResultView, SquatGameSeaWorldResultPresenterImpl, SquatGameSeaWorldResultModelImpl> implements SquatGameSeaWorldResultView {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_squat_count)
    TextView tvSquatCount;
    @BindView(R.id.tv_max_squat_angle)
    TextView tvMaxSquatAngle;
    @BindView(R.id.tv_min_squat_angle)
    TextView tvMinSquatAngle;
    @BindView(R.id.lc_squat_angle)
    LineChart lcSquatAngle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.page_indicator)
    PageIndicatorView pageIndicator;
    @BindView(R.id.rg_feel)
    RadioGroup rgFeel;

    private SimplePagerAdapter mViewPagerAdapter;
    private GameResult mGameResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_squatgame_sea_world_result;
    }

    @Override
    protected SquatGameSeaWorldResultPresenterImpl createPresenter() {
        return new SquatGameSeaWorldResultPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {}

    @Override
    protected void otherCreateTasks() {
        // May be null; the chart builder and the rating handler both check for this before using
        // it.
        mGameResult = (GameResult) NavigateManager.getParcelableExtra(this);
        // The adapter must exist before the two queries below, because their callbacks write
        // straight into it.
        mViewPagerAdapter = new SimplePagerAdapter(this, mGameResult);
        viewpager.setAdapter(mViewPagerAdapter);
        pageIndicator.setRadius(DisplayUtil.px2dp(5.0F));
        // Both requests run at the same time and reply in any order through updateBodyStrengthInfo
        // and updateMySquatGameInfo.
        mPresenter.handleQueryBodyStrengthTotalScore();
        mPresenter.handleQueryMySquatGameInfo();
    }

    @Override
    protected void otherDestroyTasks() {}

    @Override
    protected void otherResumeTasks() {
        // Runs on every resume; the guard inside the chart builder makes later calls return early.
        initSwingArmLineChart();
    }

    @Override
    protected void otherPauseTasks() {}

    //初始化蹲起角度折线图
    private void initSwingArmLineChart() {
        // Stops once the chart has data, so returning to the screen does not rebuild or replay the
        // animation.
        if (mGameResult == null || lcSquatAngle.getLineData()!=null) return;

        List<SwingArmSensorData> swingArmSensorDataList = mGameResult.getSwingArmSensorDataList();
        // An empty list leaves the chart and the angle labels untouched.
        if (swingArmSensorDataList.size() <= 0) return;

        List<Entry> entries = new ArrayList<>();
        String[] xAxisLabels = new String[swingArmSensorDataList.size()];
        for (int i = 0; i < swingArmSensorDataList.size(); i++) {
            // X is the sample index, so each label sits at the same index; for example, a time of
            // 2500 ms becomes the label "2s" through integer division.
            entries.add(new Entry(i, swingArmSensorDataList.get(i).getVal()));
            xAxisLabels[i] = swingArmSensorDataList.get(i).getTime()/1000L+"s";
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "蹲起角度值");
        ChartStyleUtil.initLineDataSetStyle(lineDataSet, ResUtil.getColor(R.color.colorAccent), true, R.drawable.shape_linechart_gradient_coloraccent);

        LineData newLineData = new LineData();
        newLineData.addDataSet(lineDataSet);
        ChartStyleUtil.initLineDataStyle(newLineData);

        ChartStyleUtil.initLineChartStyle(lcSquatAngle);
        YAxis yAxisLeft = lcSquatAngle.getAxisLeft();
        YAxis yAxisRight = lcSquatAngle.getAxisRight();
        XAxis xAxis = lcSquatAngle.getXAxis();
        // Passes 90 and 0 along with the labels built above, one label per entry index.
        ChartStyleUtil.initLineAxisStyle(yAxisLeft, yAxisRight, xAxis, 90f, 0f, xAxisLabels);

        // The Handler is created on the main thread, so the runnable runs there after 300 ms and
        // then sweeps the line in from left to right over 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lcSquatAngle.setData(newLineData);
                lcSquatAngle.animateX(1000, Easing.EasingOption.Linear);
            }
        }, 300);

        // Rounds to one decimal, for example 37.46 → 374.6 → 375 → 37.5. The text is set at once,
        // not after the chart delay.
        float maxSquatAngle = Math.round(lineDataSet .getYMax() * 10) / 10.0f;
        float minSquatAngle = Math.round(lineDataSet .getYMin() * 10) / 10.0f;
        // The ternary is float-typed, so a negative angle such as -3.2 shows as "0.0°".
        tvMaxSquatAngle.setText((maxSquatAngle < 0 ? 0 : maxSquatAngle)+"°");
        tvMinSquatAngle.setText((minSquatAngle < 0 ? 0 : minSquatAngle)+"°");
    }

    @OnClick({R.id.back, R.id.bt_send})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the static RankActivity flag before this screen closes.
        RankActivity.needRefreshInfo = true;
        super.onBackPressed();
    }

    @OnCheckedChanged({R.id.rb_qingsong, R.id.rb_yiban, R.id.rb_kunnan})
    public void onViewCheckedChanged(CompoundButton button, boolean checked) {
        // Disables every option after the first change, so only one grade can be sent per visit.
        for (int i = 0; i < rgFeel.getChildCount(); i++) {
            rgFeel.getChildAt(i).setEnabled(false);
        }

        // Stays 0 only if the id matches none of the three bound buttons.
        int experienceGrade = 0;
        switch (button.getId()) {
            case R.id.rb_qingsong:
                experienceGrade = 1;
                break;
            case R.id.rb_yiban:
                experienceGrade = 2;
                break;
            case R.id.rb_kunnan:
                experienceGrade = 3;
                break;
        }
        // With no game result the options stay disabled, but nothing is uploaded.
        if (mGameResult == null) return;
        mPresenter.handleUploadExperienceGrade(mGameResult.getGameId(), experienceGrade);
    }

    @Override
    public void updateBodyStrengthInfo(BodyStrengthInfo bodyStrengthInfo) {
        mViewPagerAdapter.setBodyStrengthInfo(bodyStrengthInfo);
        // Both info callbacks refresh the adapter with the same argument, 0.
        mViewPagerAdapter.notifyDataSetChanged(0);
    }

    @Override
    public LifecycleTransformer getLifecycleTransformer() {
        // Ends subscriptions at DESTROY. The presenter builds the same binding itself from
        // getMContext.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public Context getMContext() {
        // The presenter casts this context to RxAppCompatActivity.
        return this;
    }

    @Override
    public void updateExperienceGrade(UploadExperienceGradeBody response) {
        // The response body is not read; a successful upload only shows a thank-you toast.
        ToastUtil.setToast(ResUtil.getString(R.string.thank_you_for_feedback));
    }

    @Override
    public void updateMySquatGameInfo(UserSquatGameInfo userSquatGameInfo) {
        mViewPagerAdapter.setUserSquatGameInfo(userSquatGameInfo);
        mViewPagerAdapter.notifyDataSetChanged(0);
    }
}
