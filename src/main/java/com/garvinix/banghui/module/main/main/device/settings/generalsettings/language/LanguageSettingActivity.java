/*
 * Shows ten radio buttons for the device language, keeps them mutually exclusive by hand, and
 * translates between each button and a numeric index. On create it shows a progress dialog and
 * asks the presenter for the current language. The answer arrives through
 * updateQueryStateLanguageUpdated, which stores the index, checks the matching button on the UI
 * thread and hides the dialog. A tap stores the new index in languageIndex and passes it to the
 * presenter's handleChangeLanguage.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

public class LanguageSettingActivity extends BaseActivity<LanguageSettingView, LanguageSettingPresenterImpl, LanguageSettingModelImpl> implements LanguageSettingView {

    @BindView(R.id.rb_lang_zh)
    RadioButton rbLangZh;
    @BindView(R.id.rb_lang_en)
    RadioButton rbLangEn;
    @BindView(R.id.rb_lang_fran)
    RadioButton rbLangFran;
    @BindView(R.id.rb_lang_yitan)
    RadioButton rbLangYitan;
    @BindView(R.id.rb_lang_xibanya)
    RadioButton rbLangXibanya;
    @BindView(R.id.rb_lang_ko)
    RadioButton rbLangKo;
    @BindView(R.id.rb_lang_jp)
    RadioButton rbLangJp;
    @BindView(R.id.rb_lang_de)
    RadioButton rbLangDe;
    @BindView(R.id.rb_lang_pu)
    RadioButton rbLangPu;
    @BindView(R.id.rb_lang_ru)
    RadioButton rbLangRu;

    /**
     * Index shared by the query and tap paths: rbLangEn 0, rbLangFran 1, rbLangYitan 2,
     * rbLangXibanya 3, rbLangKo 4, rbLangJp 5, rbLangDe 6, rbLangPu 7, rbLangRu 8, rbLangZh 9; it
     * starts at 0 until the device answers.
     */
    int languageIndex = 0;

    @Override
    protected LanguageSettingPresenterImpl createPresenter() {
        return new LanguageSettingPresenterImpl();
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @OnClick({R.id.rb_lang_zh, R.id.rb_lang_en, R.id.rb_lang_fran, R.id.rb_lang_yitan, R.id.rb_lang_xibanya, R.id.rb_lang_ko, R.id.rb_lang_jp, R.id.rb_lang_de, R.id.rb_lang_pu, R.id.rb_lang_ru})
    public void onViewClicked2(View view) {
        // Every button is unchecked first so that at most one stays checked after the switch
        // below.
        rbLangZh.setChecked(false);
        rbLangEn.setChecked(false);
        rbLangFran.setChecked(false);
        rbLangYitan.setChecked(false);
        rbLangXibanya.setChecked(false);
        rbLangKo.setChecked(false);
        rbLangJp.setChecked(false);
        rbLangDe.setChecked(false);
        rbLangPu.setChecked(false);
        rbLangRu.setChecked(false);
        // The guard reads the stored index before the tap is applied; if a device answer left it
        // above 10, every tap only shows the toast and returns with all ten buttons unchecked.
        if (languageIndex > 10) {
            ToastUtil.setToast(ResUtil.getString(R.string.xiaobang_no_custom_home));
            return;
        }
        // Example: a tap on rbLangZh sets the index to 9 and checks that button, then the
        // presenter receives 9.
        switch (view.getId()) {
            case R.id.rb_lang_zh:
                languageIndex = 9;
                rbLangZh.setChecked(true);
                break;
            case R.id.rb_lang_en:
                languageIndex = 0;
                rbLangEn.setChecked(true);
                break;
            case R.id.rb_lang_fran:
                languageIndex = 1;
                rbLangFran.setChecked(true);
                break;
            case R.id.rb_lang_yitan:
                languageIndex = 2;
                rbLangYitan.setChecked(true);
                break;
            case R.id.rb_lang_xibanya:
                languageIndex = 3;
                rbLangXibanya.setChecked(true);
                break;
            case R.id.rb_lang_ko:
                languageIndex = 4;
                rbLangKo.setChecked(true);
                break;
            case R.id.rb_lang_jp:
                languageIndex = 5;
                rbLangJp.setChecked(true);
                break;
            case R.id.rb_lang_de:
                languageIndex = 6;
                rbLangDe.setChecked(true);
                break;
            case R.id.rb_lang_pu:
                languageIndex = 7;
                rbLangPu.setChecked(true);
                break;
            case R.id.rb_lang_ru:
                languageIndex = 8;
                rbLangRu.setChecked(true);
                break;
        }

        // Runs for every tap that passes the guard; each of the ten bound ids has a case, so the
        // index sent is always the one just set.
        mPresenter.handleChangeLanguage(languageIndex);
    }


    @OnClick(R.id.standby_back)
    public void onViewClicked3(View view) {
        if (view.getId() == R.id.standby_back) {
            onBackPressed();
        }
    }

    @Override
    protected void otherCreateTasks() {
        // The dialog opened here stays up until updateQueryStateLanguageUpdated hides it, so it
        // remains if no answer comes.
        ProgressDialogUtil.showProgressDialog(this, ResUtil.getString(R.string.is_querying));

        mPresenter.handleQueryStateLanguage();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    public void updateInfoUpdated(int index) {
        // Both view callbacks lead to the same update.
        updateQueryStateLanguageUpdated(index);
    }

    @Override
    public void updateQueryStateLanguageUpdated(int index) {
        // The index is stored on the calling thread before the UI work is posted, so the next
        // tap's guard already sees it.
        this.languageIndex = index;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rbLangZh.setChecked(false);
                rbLangEn.setChecked(false);
                rbLangFran.setChecked(false);
                rbLangYitan.setChecked(false);
                rbLangXibanya.setChecked(false);
                rbLangKo.setChecked(false);
                rbLangJp.setChecked(false);
                rbLangDe.setChecked(false);
                rbLangPu.setChecked(false);
                rbLangRu.setChecked(false);
                // Only 0 to 9 check a button; any other value leaves all ten unchecked.
                if(languageIndex ==1){
                    rbLangFran.setChecked(true);
                }else if(languageIndex ==2){
                    rbLangYitan.setChecked(true);
                }else if(languageIndex ==3){
                    rbLangXibanya.setChecked(true);
                }else if(languageIndex ==4){
                    rbLangKo.setChecked(true);
                }else if(languageIndex ==5){
                    rbLangJp.setChecked(true);
                }else if(languageIndex ==6){
                    rbLangDe.setChecked(true);
                }else if(languageIndex ==7){
                    rbLangPu.setChecked(true);
                }else if(languageIndex ==8){
                    rbLangRu.setChecked(true);
                }else if(languageIndex ==9){
                    rbLangZh.setChecked(true);
                }else if(languageIndex ==0){
                    rbLangEn.setChecked(true);
                }
            }
        });
        // Runs on the calling thread right after posting, so the dialog may close before the
        // buttons change.
        ProgressDialogUtil.hideProgressDialog();
    }
}
