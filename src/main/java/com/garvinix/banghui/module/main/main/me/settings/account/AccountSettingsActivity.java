/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, gender, birthday and
 * area. On creation the form is filled from the locally cached user, then a fresh copy is fetched
 * from the server and the form is filled again. Gender, birthday and area edits write straight
 * into the shared mMember, the nickname is copied in only at Save, and Save sends the whole member
 * and takes the reply as the new mMember and cached user. An avatar change goes through the image
 * picker activity and is uploaded at once as Base64, apart from Save. The area is picked through a
 * chain of list dialogs that query the server one level at a time, keeping the province and city
 * in fields between steps.
 */
package com.garvinix.banghui.module.main.main.me.settings.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.UploadAvatarBody;
import com.garvinix.banghui.common.api.response.v4.ProvinceResponse;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.common.bbrentity.v4.ProvinceInfo;
import com.garvinix.banghui.common.http.MyObserver;
import com.garvinix.banghui.common.http.httpexception.ResponeThrowable;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.FileUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ProgressDialogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.SoftKeyBoardListenerUtil;
import com.garvinix.baselibrary.bbrutil.SoftKeyboardUtil;
import com.garvinix.baselibrary.bbrutil.TimeUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fastaccess.datetimepicker.DatePickerFragmentDialog;
import com.fastaccess.datetimepicker.DateTimeBuilder;
import com.fastaccess.datetimepicker.callback.DatePickerCallback;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the date picker callback, receiving the chosen date in onDateSet, and as the soft
 * keyboard listener, which hides the nickname cursor.
 */
public class AccountSettingsActivity extends BaseActivity implements DatePickerCallback, SoftKeyBoardListenerUtil.OnSoftKeyBoardChangeListener {


    /**
     * Gender labels from the array resource, in resource order. The selected spinner position is
     * stored as the member's gender, and setData selects the position equal to the stored gender,
     * so this order sets the mapping between labels and stored values.
     */
    String[] genderItems;
    // Selected province and city titles, kept across the nested area dialogs
    String provinceName;
    String cityName;

    @BindView(R.id.sn_gende)
    Spinner snGender;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * The member being edited. It is replaced by the cached user, then by the server fetch, then
     * by each Save reply, and stays null until one of these sets it.
     */
    private Member mMember;
    /**
     * Request code sent with the image picker launch and checked again in onActivityResult.
     */
    private static final int IMAGE_PICKER = 100;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        // Registers this activity for keyboard show and hide events, which drive keyBoardHide and
        // keyBoardShow.
        SoftKeyBoardListenerUtil.setListener(this, this);
        genderItems = getResources().getStringArray(R.array.gende_range);
        //第二步：为下拉列表定义一个适配器
        adapter = new ArrayAdapter<String>(AccountSettingsActivity.this, R.layout.custom_simple_spinner_item, genderItems);
        //第三步：设置下拉列表下拉时的菜单样式
        adapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);


        // Fetches the current profile. On success it replaces mMember, updates the cached user in
        // BbrManager and refills the form. Errors are ignored, so the form keeps the cached
        // values. Binding to DESTROY stops delivery once the activity is destroyed, and results
        // arrive on the main thread so views can be touched directly.
        BbrAPI.getInstance().getUserAPI().getMeInfo().compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MyObserver<Member>(AccountSettingsActivity.this) {
                    @Override
                    public void onMySubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Member member) {
                        mMember = member;
                        BbrManager.getInstance().updateUser(mMember);
                        setData(mMember);
                    }

                    @Override
                    public void onError(ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        snGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                LogUtil.logIDebug("arrays:" + genderItems[arg2]);
                // The position itself becomes the gender value: picking the first label stores 0,
                // the second stores 1.
                mMember.setGender(arg2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Touching the spinner closes the keyboard first. Returning false leaves the touch
        // unconsumed, so the spinner still opens its dropdown.
        snGender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftKeyboardUtil.hideKeyboard(etNickName);
                return false;
            }
        });

        snGender.setAdapter(adapter);

        // Fill the form from the locally held user, so it shows values before the network
        // refresh returns. The spinner has its adapter by now: setting one resets the selection.
        if (BbrManager.getInstance().isLogined())

        {
            mMember = BbrManager.getInstance().getLoginedUser();
            setData(mMember);
        }
    }


    /**
     * Copies a member into the form. The avatar is loaded only when the 240 variant URL is present
     * and non-empty, otherwise the default image is set. Glide is given the application context,
     * so the load is not tied to this activity's lifecycle.
     */
    private void setData(Member member) {
        if (member.getHead_portrait() != null && !TextUtils.isEmpty(member.getHead_portrait().get_240())) {
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(false);
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            options.priority(Priority.HIGH);
            options.error(R.drawable.defult_touxiang);
            options.placeholder(R.drawable.defult_touxiang);
            // Transforms run in order: the center crop fills a square, then the circle crop rounds
            // it.
            options.transforms(new CenterCrop(), new CircleCrop());
            Glide.with(ContextUtil.getContext()).load(member.getHead_portrait().get_240()).apply(options).into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.drawable.defult_touxiang);
        }
        etNickName.setText(member.getNickname());
        int gendeindex = member.getGender();
        // The stored gender is used directly as the spinner position, so the value must be a valid
        // index into genderItems.
        snGender.setSelection(gendeindex);
        tvBirthday.setText(member.getBirthday());
        tvArea.setText(member.getAddress());
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountsettings;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void keyBoardHide(int height) {
        LogUtil.logIDebug("keyBoardHide:" + height);
        // The cursor is hidden when the keyboard closes and shown again when the nickname field is
        // tapped.
        etNickName.setCursorVisible(false);
    }

    @Override
    public void keyBoardShow(int height) {
        LogUtil.logIDebug("keyBoardShow:" + height);
    }

    @Override
    protected void otherPauseTasks() {

    }


    @Override
    protected void otherDestroyTasks() {

    }

    /**
     * Single click handler for six views, dispatched by view id. The click routing is set up in
     * the view binding class.
     */
    @OnClick({R.id.back, R.id.tv_birthday, R.id.tv_area, R.id.et_nickname, R.id.tv_save, R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                SoftKeyboardUtil.hideKeyboard(etNickName);
                onBackPressed();
                break;
            case R.id.iv_avatar:
                // The picked image comes back through onActivityResult, matched by IMAGE_PICKER.
                startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.et_nickname:
                etNickName.setCursorVisible(true);
                break;
            case R.id.tv_save:
                // Closes the keyboard, copies the typed nickname into mMember and sends the whole
                // member, including gender, birthday and area edits made earlier. The reply
                // becomes mMember, refills the form, triggers a toast and replaces the cached
                // user. A failure shows the network error toast and leaves local edits in mMember.
                SoftKeyboardUtil.hideKeyboard(etNickName);
                mMember.setNickname(etNickName.getText().toString());
                LogUtil.logIDebug("提交的member：" + mMember.toString());
                BbrAPI.getInstance().getUserAPI().updataMeInfo(mMember)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<Member>(this) {
                            @Override
                            public void onMySubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Member member) {
                                mMember = member;
                                setData(mMember);
                                ToastUtil.setToast("资料更新成功");
                                BbrManager.getInstance().updateUser(mMember);
                            }

                            @Override
                            public void onError(ResponeThrowable responeThrowable) {
                                ToastUtil.setToast(AccountSettingsActivity.this.getString(R.string.network_exception));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            // Opens the date picker on the stored birthday. The chosen date returns through
            // onDateSet and is sent only on the next Save.
            case R.id.tv_birthday: {
                SoftKeyboardUtil.hideKeyboard(etNickName);
                try {
                    Date date2;
                    // With no birthday set, the picker opens on 2000-01-01. A stored birthday that
                    // does not parse in the same year-month-day form opens the picker on today.
                    if (TextUtils.isEmpty(mMember.getBirthday())) {
                        date2 = TimeUtil.formatYear_Month_Day_Parse("2000-01-01");
                    } else {
                        date2 = TimeUtil.formatYear_Month_Day_Parse(mMember.getBirthday());
                    }
                    DatePickerFragmentDialog datePickerFragmentDialog =
                            DatePickerFragmentDialog.newInstance(DateTimeBuilder.newInstance().withSelectedDate(date2.getTime()));
                    datePickerFragmentDialog.show(getSupportFragmentManager(), "DatePickerFragmentDialog");
                } catch (ParseException e) {
                    e.printStackTrace();
                    DatePickerFragmentDialog.newInstance(DateTimeBuilder.newInstance().withSelectedDate(System.currentTimeMillis()))
                            .show(getSupportFragmentManager(), "DatePickerFragmentDialog");
                }
            }
            break;
            // Fetches the top-level area list and shows it with showListDialog. A progress dialog
            // is shown on subscribe and hidden on either error or completion.
            case R.id.tv_area: {
                SoftKeyboardUtil.hideKeyboard(etNickName);
                BbrAPI.getInstance().getUserAPI().
                        getProvinces()
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MyObserver<ProvinceResponse>(this) {
                            @Override
                            public void onMySubscribe(Disposable d) {
                                ProgressDialogUtil.showProgressDialog(AccountSettingsActivity.this, getString(R.string.is_querying));
                            }

                            @Override
                            public void onNext(ProvinceResponse response) {
                                showListDialog(response.getData());
                            }

                            @Override
                            public void onError(ResponeThrowable responeThrowable) {
                                ToastUtil.setToast(AccountSettingsActivity.this.getString(R.string.network_exception));
                                ProgressDialogUtil.hideProgressDialog();
                            }

                            @Override
                            public void onComplete() {
                                ProgressDialogUtil.hideProgressDialog();
                            }
                        });
            }
            break;
        }
    }

    /**
     * Handles the avatar picked in the image picker. The file is read, Base64-encoded and
     * uploaded. On success only the head portrait in mMember changes, and the avatar view is
     * reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logIDebug("avatarUpload->" + requestCode + "->" + resultCode + "->" + data);
        // Handles only the IMAGE_PICKER request with result code RESULT_CODE_ITEMS and non-null
        // data. Any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == IMAGE_PICKER) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            LogUtil.logIDebug("avatarUpload->" + images.size() + "->" + images.get(0).path);
            // The whole file is read into one Base64 string carried as the body's content.
            String resultBase64 = FileUtil.imageToBase64ByPath(images.get(0).path);
            UploadAvatarBody body = new UploadAvatarBody();
            body.setContent(resultBase64);
            BbrAPI.getInstance().getUserAPI().uploadAvatar(body)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyObserver<Member>(this) {
                        @Override
                        public void onMySubscribe(Disposable d) {
                            LogUtil.logIDebug("avatarUpload-3");
                        }

                        @Override
                        public void onNext(Member mMember) {
                            LogUtil.logIDebug("avatarUpload-1");
                            AccountSettingsActivity.this.mMember.setHead_portrait(mMember.getHead_portrait());
                            // The cache receives the member from the reply, not the activity's
                            // edited member.
                            BbrManager.getInstance().updateUser(mMember);
                            ToastUtil.setToast("头像保存成功");
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.defult_touxiang);
                            options.error(R.drawable.defult_touxiang);
                            options.transforms(new CenterCrop(), new CircleCrop());
                            options.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有状态
                            // The view is loaded from the local file that was uploaded, not from a
                            // URL in the reply.
                            Glide.with(AccountSettingsActivity.this).load(images.get(0).path).apply(options)
                                    .into(ivAvatar);
                        }

                        @Override
                        public void onError(ResponeThrowable responeThrowable) {
                            LogUtil.logIDebug("avatarUpload-2:" + responeThrowable.toString());
                            ToastUtil.setToast(ResUtil.getString(R.string.network_exception));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity, then passes the event to the default handling.
        finish();
        super.onBackPressed();
    }


    @Override
    public void onDateSet(long millis) {
        mMember.setBirthday(TimeUtil.formatYear_Month_Day(millis));
        tvBirthday.setText(TimeUtil.formatYear_Month_Day(millis));
    }


    /**
     * Shows one area list as a dialog. Titles are copied in list order, so the clicked index
     * `which` addresses the same entry in provinces. A level "1" entry stores the province name
     * and id, then fetches its child areas and calls this method again with them. A level "2"
     * entry in a single-entry list is not stored; its children are fetched and shown instead. A
     * level "2" entry in a longer list, or a level "3" entry, is stored as the city and ends the
     * chain. Any other level does nothing.
     */
    private void showListDialog(final List<ProvinceInfo> provinces) {
        String[] options = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            options[i] = provinces.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (provinces.get(which).getLevel().equals("1")) {
                    provinceName = provinces.get(which).getTitle();
                    // Ids arrive as strings and are parsed with Integer.valueOf, which throws
                    // NumberFormatException for text that is not a whole number.
                    mMember.setProvince_id(Integer.valueOf(provinces.get(which).getId()));
                    BbrAPI.getInstance().getUserAPI().getAreasFromProvince(provinces.get(which).getId()).
                            compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyObserver<ProvinceResponse>(AccountSettingsActivity.this) {
                                @Override
                                public void onMySubscribe(Disposable d) {
                                    ProgressDialogUtil.showProgressDialog(AccountSettingsActivity.this, getString(R.string.is_querying));
                                }

                                @Override
                                public void onNext(ProvinceResponse response) {
                                    // Recursion step: the reply list becomes the next dialog,
                                    // where the user picks a city.
                                    showListDialog(response.getData());
                                }

                                @Override
                                public void onError(ResponeThrowable responeThrowable) {
                                    ToastUtil.setToast(AccountSettingsActivity.this.getString(R.string.network_exception));
                                    ProgressDialogUtil.hideProgressDialog();
                                }

                                @Override
                                public void onComplete() {
                                    ProgressDialogUtil.hideProgressDialog();
                                }
                            });
                } else if (provinces.get(which).getLevel().equals("2") && provinces.size() == 1) {
                    BbrAPI.getInstance().getUserAPI().getAreasFromProvince(provinces.get(which).getId()).
                            compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MyObserver<ProvinceResponse>(AccountSettingsActivity.this) {
                                @Override
                                public void onMySubscribe(Disposable d) {
                                    ProgressDialogUtil.showProgressDialog(AccountSettingsActivity.this, getString(R.string.is_querying));
                                }

                                @Override
                                public void onNext(ProvinceResponse response) {
                                    showListDialog(response.getData());
                                }

                                @Override
                                public void onError(ResponeThrowable responeThrowable) {
                                    ToastUtil.setToast(AccountSettingsActivity.this.getString(R.string.network_exception));
                                    ProgressDialogUtil.hideProgressDialog();
                                }

                                @Override
                                public void onComplete() {
                                    ProgressDialogUtil.hideProgressDialog();
                                }
                            });
                } else if (provinces.get(which).getLevel().equals("2") && provinces.size() != 1) {
                    // Final step: the city id is stored, and the label and address become the two
                    // names joined with no separator, so province "A" and city "B" give "AB".
                    cityName = provinces.get(which).getTitle();
                    mMember.setCity_id(Integer.valueOf(provinces.get(which).getId()));
                    tvArea.setText(provinceName + cityName);
                    mMember.setAddress(provinceName + cityName);
                } else if (provinces.get(which).getLevel().equals("3")) {
                    cityName = provinces.get(which).getTitle();
                    mMember.setCity_id(Integer.valueOf(provinces.get(which).getId()));
                    tvArea.setText(provinceName + cityName);
                    mMember.setAddress(provinceName + cityName);
                }
            }
        });
        builder.show();
    }
}
