/*
 * Connects StandbySettingActivity to its layout: the constructor finds each needed view by id,
 * casts it to the field's type, stores it in the activity's fields, and installs click listeners
 * that forward to onViewClicked2 or onViewClicked3. Views that get a listener are also kept here,
 * so unbind can later detach those listeners and clear the activity's fields. The constructor must
 * run after the layout is in place, and unbind may run only once per binding.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.standby;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class StandbySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private StandbySettingActivity target;

  /**
   * This field and the View fields that follow keep each clickable view only so unbind can remove
   * its listener; the text views get no listener and are not kept.
   */
  private View rbTenView;

  private View rbTwentyView;

  private View rbThirtyView;

  private View rbFortyView;

  private View rbFiftyView;

  private View rbSixtyView;

  private View rbNeverView;

  /**
   * Row frame layouts are click targets only and have no matching field in the activity.
   */
  private View flStandbyTenView;

  private View flStandbyTwentyView;

  private View flStandbyThirtyView;

  private View flStandbyFortyView;

  private View flStandbyFiftyView;

  private View flStandbySixtyView;

  private View flStandbyNeverView;

  private View standbyBackView;

  /**
   * Searches the whole window from its decor view, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public StandbySettingActivity_ViewBinding(StandbySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandbySettingActivity_ViewBinding(final StandbySettingActivity target, View source) {
    // The description strings passed to the Utils calls are used only in the error raised when a
    // view is missing or has the wrong type, naming the field or method that needed it.
    this.target = target;

    View view;
    // Each radio button is both stored in a field and wired to onViewClicked2, so the activity
    // reacts whether the button or its row frame is tapped.
    view = Utils.findRequiredView(source, R.id.rb_ten, "field 'rbTen' and method 'onViewClicked2'");
    // castView checks that the view really is a RadioButton before the assignment.
    target.rbTen = Utils.castView(view, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
    rbTenView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // re-enables clicks, and it passes on the tapped view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_twenty, "field 'rbTwenty' and method 'onViewClicked2'");
    target.rbTwenty = Utils.castView(view, R.id.rb_twenty, "field 'rbTwenty'", RadioButton.class);
    rbTwentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_thirty, "field 'rbThirty' and method 'onViewClicked2'");
    target.rbThirty = Utils.castView(view, R.id.rb_thirty, "field 'rbThirty'", RadioButton.class);
    rbThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_forty, "field 'rbForty' and method 'onViewClicked2'");
    target.rbForty = Utils.castView(view, R.id.rb_forty, "field 'rbForty'", RadioButton.class);
    rbFortyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fifty, "field 'rbFifty' and method 'onViewClicked2'");
    target.rbFifty = Utils.castView(view, R.id.rb_fifty, "field 'rbFifty'", RadioButton.class);
    rbFiftyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sixty, "field 'rbSixty' and method 'onViewClicked2'");
    target.rbSixty = Utils.castView(view, R.id.rb_sixty, "field 'rbSixty'", RadioButton.class);
    rbSixtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_never, "field 'rbNever' and method 'onViewClicked2'");
    target.rbNever = Utils.castView(view, R.id.rb_never, "field 'rbNever'", RadioButton.class);
    rbNeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The text labels are only looked up and typed; they need no listener, so no View reference is
    // kept for them.
    target.tvTenText = Utils.findRequiredViewAsType(source, R.id.tv_ten_text, "field 'tvTenText'", TextView.class);
    target.tvTwentyText = Utils.findRequiredViewAsType(source, R.id.tv_twenty_text, "field 'tvTwentyText'", TextView.class);
    target.tvThirtyText = Utils.findRequiredViewAsType(source, R.id.tv_thirty_text, "field 'tvThirtyText'", TextView.class);
    target.tvFortyText = Utils.findRequiredViewAsType(source, R.id.tv_forty_text, "field 'tvFortyText'", TextView.class);
    target.tvFiftyText = Utils.findRequiredViewAsType(source, R.id.tv_fifty_text, "field 'tvFiftyText'", TextView.class);
    target.tvSixtyText = Utils.findRequiredViewAsType(source, R.id.tv_sixty_text, "field 'tvSixtyText'", TextView.class);
    // Row frames reuse onViewClicked2, whose switch maps each frame id to the same code as its
    // radio button.
    view = Utils.findRequiredView(source, R.id.fl_standby_ten, "method 'onViewClicked2'");
    flStandbyTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_twenty, "method 'onViewClicked2'");
    flStandbyTwentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_thirty, "method 'onViewClicked2'");
    flStandbyThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_forty, "method 'onViewClicked2'");
    flStandbyFortyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_fifty, "method 'onViewClicked2'");
    flStandbyFiftyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_sixty, "method 'onViewClicked2'");
    flStandbySixtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_standby_never, "method 'onViewClicked2'");
    flStandbyNeverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The back control is the only view sent to onViewClicked3.
    view = Utils.findRequiredView(source, R.id.standby_back, "method 'onViewClicked3'");
    standbyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StandbySettingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as released while the rest of the cleanup
    // runs.
    this.target = null;

    // The activity's view fields are nulled, so it holds no views from this layout after unbind.
    target.rbTen = null;
    target.rbTwenty = null;
    target.rbThirty = null;
    target.rbForty = null;
    target.rbFifty = null;
    target.rbSixty = null;
    target.rbNever = null;
    target.tvTenText = null;
    target.tvTwentyText = null;
    target.tvThirtyText = null;
    target.tvFortyText = null;
    target.tvFiftyText = null;
    target.tvSixtyText = null;

    // Each listener is removed because the anonymous listeners hold the activity as their target;
    // the saved view is then dropped as well.
    rbTenView.setOnClickListener(null);
    rbTenView = null;
    rbTwentyView.setOnClickListener(null);
    rbTwentyView = null;
    rbThirtyView.setOnClickListener(null);
    rbThirtyView = null;
    rbFortyView.setOnClickListener(null);
    rbFortyView = null;
    rbFiftyView.setOnClickListener(null);
    rbFiftyView = null;
    rbSixtyView.setOnClickListener(null);
    rbSixtyView = null;
    rbNeverView.setOnClickListener(null);
    rbNeverView = null;
    flStandbyTenView.setOnClickListener(null);
    flStandbyTenView = null;
    flStandbyTwentyView.setOnClickListener(null);
    flStandbyTwentyView = null;
    flStandbyThirtyView.setOnClickListener(null);
    flStandbyThirtyView = null;
    flStandbyFortyView.setOnClickListener(null);
    flStandbyFortyView = null;
    flStandbyFiftyView.setOnClickListener(null);
    flStandbyFiftyView = null;
    flStandbySixtyView.setOnClickListener(null);
    flStandbySixtyView = null;
    flStandbyNeverView.setOnClickListener(null);
    flStandbyNeverView = null;
    standbyBackView.setOnClickListener(null);
    standbyBackView = null;
  }
}
