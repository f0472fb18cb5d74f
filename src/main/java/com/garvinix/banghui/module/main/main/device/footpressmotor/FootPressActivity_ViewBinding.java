/*
 * Connects FootPressActivity to its layout. Each required view is looked up under a source view,
 * cast and stored in the activity's fields, and ten clickable views get a debouncing listener that
 * forwards to onViewClicked1. Those clickable views are also kept here so unbind can detach them.
 * unbind clears the activity's fields and these references and may run only once; a second call
 * throws. A lookup fails with an exception that names the field or method when the layout lacks an
 * id or the view has the wrong type.
 */
package com.garvinix.banghui.module.main.main.device.footpressmotor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class FootPressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as the marker that unbinding already happened.
   */
  private FootPressActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener; back and the six
   * calibration buttons have no activity field and are held only here.
   */
  private View btStart1View;

  private View btStart2View;

  private View btStopView;

  private View backView;

  private View btStartCalibLeftFootPressureView;

  private View btStartCalibLeftWeightFootPressureView;

  private View btStopCalibLeftFootPressureView;

  private View btStartCalibRightFootPressureView;

  private View btStartCalibRightWeightFootPressureView;

  private View btStopCalibRightFootPressureView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * for the ids to be found.
   */
  @UiThread
  public FootPressActivity_ViewBinding(FootPressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPressActivity_ViewBinding(final FootPressActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found, cast into an activity field where one exists,
    // remembered in a member, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only feeds that error message.
    target.etSpeed1 = Utils.findRequiredViewAsType(source, R.id.et_speed1, "field 'etSpeed1'", EditText.class);
    target.etAngle1 = Utils.findRequiredViewAsType(source, R.id.et_angle1, "field 'etAngle1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_start1, "field 'btStart1' and method 'onViewClicked1'");
    target.btStart1 = Utils.castView(view, R.id.bt_start1, "field 'btStart1'", Button.class);
    btStart1View = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // through a post to the main thread, so a click on any bound view before that post runs is
    // dropped; for example, tapping bt_start1 and then bt_stop in that window runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.tvLog1 = Utils.findRequiredViewAsType(source, R.id.tv_log1, "field 'tvLog1'", TextView.class);
    target.etAngle2 = Utils.findRequiredViewAsType(source, R.id.et_angle2, "field 'etAngle2'", EditText.class);
    target.etSpeed2 = Utils.findRequiredViewAsType(source, R.id.et_speed2, "field 'etSpeed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_start2, "field 'btStart2' and method 'onViewClicked1'");
    target.btStart2 = Utils.castView(view, R.id.bt_start2, "field 'btStart2'", Button.class);
    btStart2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.tvLog2 = Utils.findRequiredViewAsType(source, R.id.tv_log2, "field 'tvLog2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_stop, "field 'btStop' and method 'onViewClicked1'");
    target.btStop = Utils.castView(view, R.id.bt_stop, "field 'btStop'", Button.class);
    btStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.tvFootLeftPress = Utils.findRequiredViewAsType(source, R.id.tv_footleftpress, "field 'tvFootLeftPress'", TextView.class);
    target.tvFootRightPress = Utils.findRequiredViewAsType(source, R.id.tv_footrightpress, "field 'tvFootRightPress'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.tvCalibTip = Utils.findRequiredViewAsType(source, R.id.tv_calib_tip, "field 'tvCalibTip'", TextView.class);
    // back and the calibration buttons have no activity field, so only findRequiredView is used
    // and no cast is made.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked1'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_calib_left_foot_pressure, "method 'onViewClicked1'");
    btStartCalibLeftFootPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_calib_left_weight_foot_pressure, "method 'onViewClicked1'");
    btStartCalibLeftWeightFootPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop_calib_left_foot_pressure, "method 'onViewClicked1'");
    btStopCalibLeftFootPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_calib_right_foot_pressure, "method 'onViewClicked1'");
    btStartCalibRightFootPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_calib_right_weight_foot_pressure, "method 'onViewClicked1'");
    btStartCalibRightWeightFootPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop_calib_right_foot_pressure, "method 'onViewClicked1'");
    btStopCalibRightFootPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPressActivity target = this.target;
    // Makes a second unbind fail with an exception instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the views; later reads of them in the
    // activity get null.
    target.etSpeed1 = null;
    target.etAngle1 = null;
    target.btStart1 = null;
    target.tvLog1 = null;
    target.etAngle2 = null;
    target.etSpeed2 = null;
    target.btStart2 = null;
    target.tvLog2 = null;
    target.btStop = null;
    target.tvFootLeftPress = null;
    target.tvFootRightPress = null;
    target.tvLog = null;
    target.tvCalibTip = null;

    // Each listener holds the activity as target, so detaching it before dropping the reference
    // stops clicks from reaching onViewClicked1 after unbind.
    btStart1View.setOnClickListener(null);
    btStart1View = null;
    btStart2View.setOnClickListener(null);
    btStart2View = null;
    btStopView.setOnClickListener(null);
    btStopView = null;
    backView.setOnClickListener(null);
    backView = null;
    btStartCalibLeftFootPressureView.setOnClickListener(null);
    btStartCalibLeftFootPressureView = null;
    btStartCalibLeftWeightFootPressureView.setOnClickListener(null);
    btStartCalibLeftWeightFootPressureView = null;
    btStopCalibLeftFootPressureView.setOnClickListener(null);
    btStopCalibLeftFootPressureView = null;
    btStartCalibRightFootPressureView.setOnClickListener(null);
    btStartCalibRightFootPressureView = null;
    btStartCalibRightWeightFootPressureView.setOnClickListener(null);
    btStartCalibRightWeightFootPressureView = null;
    btStopCalibRightFootPressureView.setOnClickListener(null);
    btStopCalibRightFootPressureView = null;
  }
}
