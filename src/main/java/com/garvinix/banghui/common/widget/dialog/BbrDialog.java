/*
 * Shows a reusable dialog fragment whose layout, window settings and view bindings are chosen by
 * an integer type kept in the fragment arguments. Callers chain setters on a new instance, call
 * setType, then show, which first rescales AutoSize density for the given activity. The framework
 * then runs onCreate, which applies per-type defaults and picks the layout. Next comes
 * onCreateView, which inflates that layout and binds text and clicks through convertView, and then
 * onStart, which sizes and dims the window. Clicks, text edits and dismissal are all reported
 * through one OnMyDialogListener held in a field.
 */
package com.garvinix.banghui.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class BbrDialog extends DialogFragment {
    /**
     * Type codes are plain ints that intLayoutId maps to a layout and onCreate maps to window
     * defaults; a value not listed here falls back to the loading layout.
     */
    public static final int TYPE_LOADING = 1000;
    public static final int TYPE_ALERT_CONFIRM = 1001;
    public static final int TYPE_ALERT_CONFIRM_CANCEL = 1002;
    public static final int TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL = 1003;
    public static final int TYPE_EDITTEXT = 1004;
    public static final int TYPE_SCROLLVIEW = 1005;
    public static final int TYPE_DEV_ALERT = 1006;
    public static final int TYPE_GAME_BATTLE = 1007;
    public static final int TYPE_GAME_BATTLE_USER = 1008;
    public static final int TYPE_GAME_BATTLE_USER_WAITROOM = 1009;
    public static final int TYPE_AD_ALERT = 1010;

    /**
     * Chosen by intLayoutId in onCreate, or read back from saved state when the fragment is
     * recreated; onCreateView inflates it.
     */
    @LayoutRes
    protected int layoutId;//弹窗布局
    /**
     * Applied to the window in initParams, after onCreate has already replaced this default.
     */
    private float dimAmount = 0.5f;//弹窗背景昏暗度
    private boolean showBottom;//是否显示在弹窗在底部
    /**
     * Passed to setCancelable in initParams; onCreate overwrites it for every listed type except
     * TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL.
     */
    private boolean outCancel = true;//弹窗外部点击可取消
    /**
     * Read from the arguments bundle in onCreate rather than set by setType, so it stays 0 until
     * onCreate runs.
     */
    private int mType;//弹窗类型
    private String mTitle;//弹窗标题
    private String mMessage;//弹窗内容
    private int mMessageTextGravity = Gravity.CENTER;//弹窗内容文本布局
    /**
     * Styled message used only by the image type, which shows this instead of mMessage.
     */
    private CharSequence mMessageCharSeq;//弹窗内容
    private String mConfirmBtnText;//弹窗确认文本
    private String mCancelBtnText;//弹窗取消文本
    /**
     * Only the two game battle types read this, to show or hide ll_confirm.
     */
    private boolean mIsConfirmBtnVisiable = true;//弹窗确认文本是否显示
    private boolean mIsMessageVisiable = true;//弹窗内容是否显示
    /**
     * Drawable resource id set on the image view in the image type.
     */
    private int mImgRes;//弹窗图片

    private String mHint;//输入框hint
    /**
     * Both bounds are checked on every edit in TYPE_EDITTEXT; a minimum of 0 also enables confirm
     * before any typing.
     */
    private int mMinLength;//输入框最小长度
    private int mMaxLength;//输入框最大长度
    /**
     * When true, each button or item click dismisses the dialog before calling the listener; when
     * false the dialog stays open and the listener has to dismiss it.
     */
    private boolean mDefaultDismiss = true;//点击后隐藏弹窗
    /**
     * Makes initParams size the window to match parent in both directions, replacing the bottom
     * mode's wrap-content height.
     */
    private boolean fullScreen;//全屏画布
    private OnMyDialogListener onMyDialogListener;//弹窗源数据/事件回调接口
    private List<String> dataList;//dataview，例如scrollview数据源
    /**
     * Passed to SimpleAdapter together with dataList; set through setCurData.
     */
    private String curIndex;//dataview，例如scrollview选中状态数据
    /**
     * Row scrolled to once the adapter is set; defaults to 0, the first row.
     */
    private int curDataPosition;//dataview，例如scrollview选中数据位置

    /**
     * Applies the stored window settings to the dialog's window. It is run from onStart, so the
     * settings are applied again each time the dialog starts. It does nothing when there is no
     * dialog or window yet.
     */
    private void initParams() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = dimAmount;
                // Bottom mode animates in, spans the full width, wraps its height and sits at the
                // bottom edge.
                if (showBottom) {
                    window.setWindowAnimations(R.style.CustomDialogDefaultAnimation);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
                // DialogFragment.setCancelable covers back presses as well as outside touches, so
                // a false outCancel blocks both.
                setCancelable(outCancel);
                // Checked after bottom mode, so if both are set the size becomes full screen while
                // the bottom gravity remains.
                if (fullScreen) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // The metrics are read only for the log lines below.
                DisplayMetrics dpMetrics = new DisplayMetrics(); //确定分辨率，获取度量单位
                getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);//得到屏幕尺寸大小
                LogUtil.logIDebug("lbf->cycle->initParams->widthpx:" + dpMetrics.widthPixels + "->heightpx:" + dpMetrics.heightPixels);
                LogUtil.logIDebug("lbf->cycle->4.lp.initParams->width:" + lp.width + "->height:" + lp.height);
                // Pushes lp back to the window so the dim amount written above takes effect.
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Binds the inflated view for the current mType through holder lookups, replacing each empty
     * text field with a string resource default. The loading, wait room and ad types have no
     * branch here and get only the listener's binding. The dialog argument is this fragment, and
     * the click handlers dismiss it.
     */
    public void convertView(ViewHolder holder, final BbrDialog dialog) {
        if (mType == TYPE_ALERT_CONFIRM) {
            holder.setText(R.id.title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.warm_tip) : mTitle);
            holder.setText(R.id.description, TextUtils.isEmpty(mMessage) ? "" : mMessage);
            holder.setText(R.id.confirm, TextUtils.isEmpty(mConfirmBtnText) ? ResUtil.getString(R.string.confirm) : mConfirmBtnText);
            // Dismissal comes before the listener call, so the callback runs while the dialog is
            // already closing.
            holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickConfirm();
                    }
                }
            });

        } else if (mType == TYPE_ALERT_CONFIRM_CANCEL) {
            holder.setText(R.id.title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.warm_tip) : mTitle);
            // The default gravity is centered, set through setMessageTextGravity.
            holder.setTextGravity(R.id.description, mMessageTextGravity);
            holder.setText(R.id.description, TextUtils.isEmpty(mMessage) ? "" : mMessage);
            holder.setText(R.id.confirm, TextUtils.isEmpty(mConfirmBtnText) ? ResUtil.getString(R.string.confirm) : mConfirmBtnText);
            holder.setText(R.id.cancel, TextUtils.isEmpty(mCancelBtnText) ? ResUtil.getString(R.string.cancel) : mCancelBtnText);
            holder.setVisibility(R.id.description, mIsMessageVisiable ? View.VISIBLE : View.GONE);
            holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickConfirm();
                    }
                }
            });
            holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickCancel();
                    }
                }
            });

        } else if (mType == TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL) {
            holder.setText(R.id.title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.warm_tip) : mTitle);
            // The image view gets mImgRes as given and scales it to fit wholly within its bounds.
            ImageView iv = holder.getView(R.id.img);
            iv.setImageResource(mImgRes);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);//等比缩放图片，可完整显示该图片
            holder.setTextGravity(R.id.description, mMessageTextGravity);
            TextView descrptionTv = holder.getView(R.id.description);
            // Sets the CharSequence directly so spans from setMessageCharSeq are kept.
            descrptionTv.setText(mMessageCharSeq);
            holder.setText(R.id.confirm, TextUtils.isEmpty(mConfirmBtnText) ? ResUtil.getString(R.string.confirm) : mConfirmBtnText);
            holder.setText(R.id.cancel, TextUtils.isEmpty(mCancelBtnText) ? ResUtil.getString(R.string.cancel) : mCancelBtnText);
            holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickConfirm();
                    }
                }
            });
            holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickCancel();
                    }
                }
            });

        } else if (mType == TYPE_EDITTEXT) {
            // The title falls back to the edit string, not to the warm tip used by the alert
            // types.
            holder.setText(R.id.title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.edit) : mTitle);
            holder.setText(R.id.confirm, TextUtils.isEmpty(mConfirmBtnText) ? ResUtil.getString(R.string.confirm) : mConfirmBtnText);
            holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickCancel();
                    }
                }
            });
            final EditText editText = holder.getView(R.id.edittext);
            final TextView confirmTv = holder.getView(R.id.confirm);
            // Only a zero minimum enables confirm up front; with a positive minimum the button
            // keeps its layout state until the first text change runs the check below.
            if (mMinLength == 0) {
                confirmTv.setEnabled(true);
                confirmTv.setAlpha(1);
            }
            holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        // The text is read at tap time, after any dismiss call.
                        onMyDialogListener.onClickConfirmEditTextCallback(editText.getText().toString());
                    }
                }
            });
            editText.setHint(TextUtils.isEmpty(mHint) ? "" : mHint);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The range check is inclusive and reads the fields at each change. With min 2
                    // and max 10, "a" disables confirm and "ab" enables it. mMaxLength defaults to
                    // 0, which means no maximum unless setEditTextMaxLength is called.
                    if (s.length() < mMinLength || (mMaxLength > 0 && s.length() > mMaxLength)) {
                        confirmTv.setEnabled(false);
                        confirmTv.setAlpha(0.5f);
                    } else {
                        confirmTv.setEnabled(true);
                        confirmTv.setAlpha(1);
                    }
                    // The listener sees every change, whether or not the text passes the length
                    // check.
                    if (onMyDialogListener != null) {
                        onMyDialogListener.callbackEdittextTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } else if (mType == TYPE_SCROLLVIEW) {
            holder.setText(R.id.tv_title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.please_choose) : mTitle);
            RecyclerView recyclerView = holder.getView(R.id.recyclerview);

            recyclerView.setLayoutManager(RecyclerViewHelper.createLinearLayoutManager(getContext(), false));
            recyclerView.setItemAnimator(RecyclerViewHelper.createItemAnimator());
            recyclerView.addItemDecoration(RecyclerViewHelper.createLinearItemDecoration(getContext(), 0));
            // The adapter receives dataList and curIndex as they are; the clicked row view goes to
            // onClickScrollViewItem unchanged.
            recyclerView.setAdapter(new SimpleAdapter(getContext(), dataList, curIndex, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickScrollViewItem(v);
                    }
                }
            }));
            // Jumps to curDataPosition without animation, so the chosen row is in view on open.
            recyclerView.scrollToPosition(curDataPosition);

        } else if (mType == TYPE_DEV_ALERT) {
            // Lets the name text view scroll its own content when the text is longer than the
            // view.
            TextView tv = (TextView) holder.getView(R.id.name);
            tv.setMovementMethod(ScrollingMovementMethod.getInstance());

        } else if (mType == TYPE_GAME_BATTLE) {
            holder.setText(R.id.title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.warm_tip) : mTitle);
            holder.setTextGravity(R.id.description, mMessageTextGravity);
            holder.setText(R.id.description, TextUtils.isEmpty(mMessage) ? "" : mMessage);
            holder.setText(R.id.confirm, TextUtils.isEmpty(mConfirmBtnText) ? ResUtil.getString(R.string.confirm) : mConfirmBtnText);
            holder.setText(R.id.cancel, TextUtils.isEmpty(mCancelBtnText) ? ResUtil.getString(R.string.cancel) : mCancelBtnText);
            holder.setVisibility(R.id.description, mIsMessageVisiable ? View.VISIBLE : View.GONE);
            // Visibility and the confirm click both target the ll_confirm container, so hiding it
            // also removes the confirm action.
            holder.setVisibility(R.id.ll_confirm, mIsConfirmBtnVisiable ? View.VISIBLE : View.GONE);
            holder.setOnClickListener(R.id.ll_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickConfirm();
                    }
                }
            });
            holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickCancel();
                    }
                }
            });

        } else if (mType == TYPE_GAME_BATTLE_USER) {
            // Binds the same views as TYPE_GAME_BATTLE, here on the user layout.
            holder.setText(R.id.title, TextUtils.isEmpty(mTitle) ? ResUtil.getString(R.string.warm_tip) : mTitle);
            holder.setTextGravity(R.id.description, mMessageTextGravity);
            holder.setText(R.id.description, TextUtils.isEmpty(mMessage) ? "" : mMessage);
            holder.setText(R.id.confirm, TextUtils.isEmpty(mConfirmBtnText) ? ResUtil.getString(R.string.confirm) : mConfirmBtnText);
            holder.setText(R.id.cancel, TextUtils.isEmpty(mCancelBtnText) ? ResUtil.getString(R.string.cancel) : mCancelBtnText);
            holder.setVisibility(R.id.description, mIsMessageVisiable ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.ll_confirm, mIsConfirmBtnVisiable ? View.VISIBLE : View.GONE);
            holder.setOnClickListener(R.id.ll_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickConfirm();
                    }
                }
            });
            holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDefaultDismiss) {
                        dialog.dismiss();
                    }
                    if (onMyDialogListener != null) {
                        onMyDialogListener.onClickCancel();
                    }
                }
            });
        }

        // Runs last for every type, so the listener can bind extra views or override anything set
        // above.
        if (onMyDialogListener != null) {
            onMyDialogListener.onConvertView(holder, dialog);
        }
    }

    /**
     * Maps mType to a layout resource through a chain of equality checks; any other value,
     * including 0 when no type was set, returns the loading layout.
     */
    public int intLayoutId() {
        if (mType == TYPE_LOADING) {
            return R.layout.layout_loading;
        }
        if (mType == TYPE_ALERT_CONFIRM) {
            return R.layout.layout_dialog_confirm;
        }
        if (mType == TYPE_ALERT_CONFIRM_CANCEL) {
            return R.layout.layout_dialog_confirm_cancel;
        }
        if (mType == TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL) {
            return R.layout.layout_dialog_imageview_confirm_cancel;
        }
        if (mType == TYPE_EDITTEXT) {
            return R.layout.layout_dialog_edit;
        }
        if (mType == TYPE_SCROLLVIEW) {
            return R.layout.layout_dialog_scollview;
        }

        if (mType == TYPE_DEV_ALERT) {
            return R.layout.layout_dialog_dev_alert;
        }
        if (mType == TYPE_GAME_BATTLE) {
            return R.layout.layout_dialog_game_battle;
        }
        if (mType == TYPE_GAME_BATTLE_USER) {
            return R.layout.layout_dialog_game_battle_user;
        }
        if (mType == TYPE_GAME_BATTLE_USER_WAITROOM) {
            return R.layout.layout_dialog_game_battle_user_waitroom;
        }

        if (mType == TYPE_AD_ALERT) {
            return R.layout.layout_dialog_ad_alert;
        }

        return R.layout.layout_loading;
    }

    /**
     * Reads the type from the arguments, so setType must be called before show. Per-type defaults
     * are set before super.onCreate and overwrite values from chained setters; the scroll, dev
     * alert, wait room and ad types force bottom or full-screen mode.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        mType = bundle.getInt("type");
        // Applies to every type, replacing both the 0.5 field default and any setDimAmount call
        // made before show.
        setDimAmount(0.4f);

        if (mType == TYPE_LOADING) {
            setOutCancel(true);
        } else if (mType == TYPE_ALERT_CONFIRM) {
            setOutCancel(false);
        } else if (mType == TYPE_ALERT_CONFIRM_CANCEL) {
            setOutCancel(false);
        } else if (mType == TYPE_ALERT_IMAGEVIEW_CONFIRM_CANCEL) {
            // Writes outCancel back onto itself, so this type keeps the caller's value, true by
            // default.
            setOutCancel(outCancel);
        } else if (mType == TYPE_EDITTEXT) {
            setOutCancel(true);
        } else if (mType == TYPE_SCROLLVIEW) {
            setOutCancel(true);
            setShowBottom(true);
        } else if (mType == TYPE_DEV_ALERT) {
            setOutCancel(false);
            setFullScreen(true);
        } else if (mType == TYPE_GAME_BATTLE) {
            setOutCancel(false);
        } else if (mType == TYPE_GAME_BATTLE_USER) {
            setOutCancel(false);
        } else if (mType == TYPE_GAME_BATTLE_USER_WAITROOM) {
            setOutCancel(false);
            setFullScreen(true);

        } else if (mType == TYPE_AD_ALERT) {
            setOutCancel(false);
            setFullScreen(true);
        }
        super.onCreate(savedInstanceState);
        // setStyle runs here because the style must be known before the dialog is built in
        // onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogStyle);
        // The layout comes from the type first and is then replaced by the saved id on recreation.
        layoutId = intLayoutId();
        //这里恢复一下几个变量值
        if (savedInstanceState != null) {
            // Restores the four values written by onSaveInstanceState, overriding the per-type
            // defaults above; the other fields start from their declared defaults in a recreated
            // instance.
            dimAmount = savedInstanceState.getFloat("dim_amount");
            showBottom = savedInstanceState.getBoolean("show_bottom");
            outCancel = savedInstanceState.getBoolean("out_cancel");
            layoutId = savedInstanceState.getInt("layout_id");
        }
        LogUtil.logIDebug("lbf->cycle->1.onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.logIDebug("lbf->cycle->2.onCreateView");
        // Inflated without attaching to container; DialogFragment places the view into the dialog
        // itself.
        View view = inflater.inflate(layoutId, container, false);
        //这儿是自己封装了一下ViewHolder，也可以直接使用findviewbyid
        //这儿只是简单的绑定一个view
        // binding view
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first and the listener is told afterwards; this covers both button dismissals
        // and cancels, since a cancel also dismisses.
        super.onDismiss(dialog);
        if (onMyDialogListener != null) {
            onMyDialogListener.onDismiss(dialog);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.logIDebug("lbf->cycle->onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads back.
        outState.putFloat("dim_amount", dimAmount);
        outState.putBoolean("show_bottom", showBottom);
        outState.putBoolean("out_cancel", outCancel);
        outState.putInt("layout_id", layoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logIDebug("lbf->cycle->3.onStart");
        // Window settings are applied here because getDialog returns null in onCreate, before
        // onCreateDialog has built the dialog.
        initParams();
    }

    /**
     * Each setter stores its value and returns this so calls can be chained before show; the
     * values are read when onCreateView binds the view or onStart sets up the window.
     */
    public BbrDialog setCancelBtnText(String text) {
        this.mCancelBtnText = text;
        return this;
    }

    public BbrDialog setConfirmBtnText(String text) {
        this.mConfirmBtnText = text;
        return this;
    }

    public BbrDialog setConfirmBtnVisiable(boolean visiable) {
        this.mIsConfirmBtnVisiable = visiable;
        return this;
    }

    public BbrDialog setCurData(String data) {
        this.curIndex = data;
        return this;
    }

    public BbrDialog setCurDataPosition(int position) {
        this.curDataPosition = position;
        return this;
    }

    public BbrDialog setDataList(List<String> dataList) {
        this.dataList = dataList;
        return this;
    }

    public BbrDialog setDefaultDismiss(boolean defaultDismiss) {
        this.mDefaultDismiss = defaultDismiss;
        return this;
    }

    public BbrDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BbrDialog setEditTextHint(String hint) {
        this.mHint = hint;
        return this;
    }

    /**
     * Zero or less turns the maximum check off.
     */
    public BbrDialog setEditTextMaxLength(int maxLength) {
        this.mMaxLength = maxLength;
        return this;
    }

    /**
     * Zero also enables the confirm button before any input.
     */
    public BbrDialog setEditTextMinLength(int minLength) {
        this.mMinLength = minLength;
        return this;
    }

    public BbrDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public BbrDialog setImgRes(int img_res) {
        this.mImgRes = img_res;
        return this;
    }

    public BbrDialog setMessage(String text) {
        this.mMessage = text;
        return this;
    }

    public BbrDialog setMessageCharSeq(CharSequence charSequence) {
        this.mMessageCharSeq = charSequence;
        return this;
    }

    public BbrDialog setMessageTextGravity(int gravity) {
        this.mMessageTextGravity = gravity;
        return this;
    }

    public BbrDialog setMessageVisiable(boolean visiable) {
        this.mIsMessageVisiable = visiable;
        return this;
    }

    /**
     * One listener receives every callback; a later call replaces the earlier one.
     */
    public BbrDialog setOnMyDialogListener(OnMyDialogListener listener) {
        this.onMyDialogListener = listener;
        return this;
    }

    public BbrDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BbrDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BbrDialog setTitle(String text) {
        this.mTitle = text;
        return this;
    }

    /**
     * Replaces the whole arguments bundle with one holding only the type, which onCreate reads, so
     * this must come before show; the arguments also carry the type across recreation.
     */
    public BbrDialog setType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
        return this;
    }

    //dialog形式适配：纵横两屏
    public BbrDialog show(FragmentManager fm, Activity activity) {
        // A non-null activity is cast to BaseActivity, so it must be one; null skips the resize
        // and simply shows.
        if (activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            StringBuilder sb = new StringBuilder();
            sb.append("\n【BbrDialog】");
            sb.append("\nlbf->autosize->screenWidth:" + baseActivity.getActivityScreenWidth());
            sb.append("\n->screenHeight:" + baseActivity.getActivityScreenHeight());
            sb.append("\n->getSizeInDp:" + baseActivity.getSizeInDp());
            sb.append("\n->className:" + baseActivity.getLocalClassName());//获取当前activity类名
            sb.append("\n->横屏：" + DisplayUtil.isScreenLandscape(activity) + baseActivity.isLandscape);
            LogUtil.logIDebug(sb.toString());

            LogUtil.logIDebug("\n[CustomAdapt-Info]【" + activity.getLocalClassName() + "】"
                    + "\nlbf->autosize->bbrdialog->isBaseOnWidth:" + baseActivity.isBaseOnWidth()
                    + "->getSizeInDp:" + baseActivity.getSizeInDp());
            // AutoSize's screen size is reset to this activity's before the density is converted,
            // so the dialog layout scales to the activity's current width and height.
            AutoSizeConfig.getInstance().setScreenWidth(baseActivity.getActivityScreenWidth());//这里要重新设定宽度
            AutoSizeConfig.getInstance().setScreenHeight(baseActivity.getActivityScreenHeight());
            AutoSize.autoConvertDensityOfCustomAdapt(activity, baseActivity);
        }
        return show(fm);
    }

    /**
     * Tags the fragment with the current time in milliseconds, so each show gets its own tag. An
     * IllegalStateException from the fragment manager, as thrown after state has been saved, is
     * logged and swallowed, and this instance is returned either way.
     */
    private BbrDialog show(FragmentManager fm) {
        LogUtil.logIDebug("lbf->cycle->#######################");
        LogUtil.logIDebug("lbf->cycle->0.show");
        try {
            super.show(fm, String.valueOf(System.currentTimeMillis()));
        } catch (IllegalStateException e) {
            LogUtil.logIDebug("lbf->cycle->0.1.show->IllegalStateException:" + e.toString());
        }
        return this;
    }
}
