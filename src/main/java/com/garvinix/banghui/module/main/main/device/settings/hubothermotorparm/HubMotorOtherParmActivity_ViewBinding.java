/*
 * Connects HubMotorOtherParmActivity to its layout. The constructor looks up the expandable list
 * and four clickable views in the given root, stores them, and gives each clickable view a
 * debouncing listener that forwards to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the activity field and detaches every listener,
 * and it may run only once.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class HubMotorOtherParmActivity_ViewBinding implements Unbinder {
  private HubMotorOtherParmActivity target;

  /**
   * Kept so unbind can detach the listeners; the four fields follow the order back, restore
   * defaults, history, done.
   */
  private View view7f090067;

  private View view7f090462;

  private View view7f090088;

  private View view7f090087;

  @UiThread
  public HubMotorOtherParmActivity_ViewBinding(HubMotorOtherParmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HubMotorOtherParmActivity_ViewBinding(final HubMotorOtherParmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is not
    // in the layout, so the layout must contain all five ids.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090067 = view;
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_out_of_factory, "method 'onViewClicked'");
    view7f090462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_history, "method 'onViewClicked'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_done, "method 'onViewClicked'");
    view7f090087 = view;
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
    HubMotorOtherParmActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090462.setOnClickListener(null);
    view7f090462 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
