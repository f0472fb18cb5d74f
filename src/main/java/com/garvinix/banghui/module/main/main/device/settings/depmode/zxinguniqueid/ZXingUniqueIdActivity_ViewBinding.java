/*
 * Binds the activity's views and clicks by id through ButterKnife. The constructor looks up the
 * scanner, the tip text and the manual input text, and stores them in the activity's fields. It
 * also sends clicks on those two texts and on the back button to onViewClicked. unbind clears
 * those fields and listeners, and it can run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.depmode.zxinguniqueid;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garvinix.banghui.R;

public class ZXingUniqueIdActivity_ViewBinding implements Unbinder {
  private ZXingUniqueIdActivity target;

  private View tvTipView;

  private View tvManuallyInputView;

  private View backView;

  @UiThread
  public ZXingUniqueIdActivity_ViewBinding(ZXingUniqueIdActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingUniqueIdActivity_ViewBinding(final ZXingUniqueIdActivity target, View source) {
    this.target = target;

    View view;
    // Each of these views must exist in the layout; findRequiredView fails with the given
    // description when an id is missing.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manually_input, "field 'tvManuallyInput' and method 'onViewClicked'");
    target.tvManuallyInput = Utils.castView(view, R.id.tv_manually_input, "field 'tvManuallyInput'", TextView.class);
    tvManuallyInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity; only its view is kept here, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ZXingUniqueIdActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.tvTip = null;
    target.tvManuallyInput = null;

    // Removing the listeners stops the views from holding references to the activity through them.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvManuallyInputView.setOnClickListener(null);
    tvManuallyInputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
