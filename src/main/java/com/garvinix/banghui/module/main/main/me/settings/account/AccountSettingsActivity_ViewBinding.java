/*
 * Connects AccountSettingsActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's fields, and routes clicks on six views to onViewClicked through debouncing
 * listeners. The clickable views are also kept here, so unbind can remove their listeners and
 * clear the activity's fields; calling unbind a second time throws.
 */
package com.garvinix.banghui.module.main.main.me.settings.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private AccountSettingsActivity target;

  /**
   * Each view field below is kept only so unbind can detach its click listener.
   */
  private View viewTvSave;

  private View viewIvAvatar;

  private View viewEtNickname;

  private View viewTvBirthday;

  private View viewBack;

  private View viewTvArea;

  @UiThread
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    // Uses the window's decor view as the root that all ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is not in the layout. The description string names
    // the field or method for that error message.
    target.snGender = Utils.findRequiredViewAsType(source, R.id.sn_gende, "field 'snGender'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // A debouncing listener drops further clicks that arrive before the first one is handled, so a
    // double tap on Save sends a single update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'etNickName' and method 'onViewClicked'");
    target.etNickName = Utils.castView(view, R.id.et_nickname, "field 'etNickName'", EditText.class);
    viewEtNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snGender = null;
    target.tvSave = null;
    target.ivAvatar = null;
    target.etNickName = null;
    target.tvBirthday = null;
    target.tvArea = null;

    // Listeners are removed so the views no longer reference the activity through their anonymous
    // listeners.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewEtNickname.setOnClickListener(null);
    viewEtNickname = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
