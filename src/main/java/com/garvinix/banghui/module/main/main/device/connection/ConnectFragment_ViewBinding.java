/*
 * Binds the fragment's annotated fields and click handlers to views in the inflated layout, and
 * later undoes the binding. The constructor looks up each required view by id, stores the typed
 * view in the fragment's field, and gives the four clickable views a DebouncingOnClickListener
 * that forwards to onViewClicked or onViewClicked1. It keeps its own references to those clickable
 * views so that unbind can remove their listeners after clearing the fragment's fields. unbind
 * works once; a second call throws IllegalStateException because target has already been cleared.
 */
package com.garvinix.banghui.module.main.main.device.connection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class ConnectFragment_ViewBinding implements Unbinder {
  private ConnectFragment target;

  private View tvConnectLastDeviceView;

  private View tvTestBleConnectionView;

  /**
   * ll_scan_qr and ll_scan_ble have no field in the fragment, so these references exist only so
   * unbind can remove their listeners.
   */
  private View llScanQrView;

  private View llScanBleView;

  @UiThread
  public ConnectFragment_ViewBinding(final ConnectFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted description
    // in the message.
    target.touchConnectionView = Utils.findRequiredViewAsType(source, R.id.touchimageview, "field 'touchConnectionView'", TouchConnectionView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSubTip = Utils.findRequiredViewAsType(source, R.id.tv_sub_tip, "field 'tvSubTip'", TextView.class);
    target.tvButtonTip = Utils.findRequiredViewAsType(source, R.id.tv_button_tip, "field 'tvButtonTip'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_connect_last_device, "field 'tvConnectLastDevice' and method 'onViewClicked'");
    target.tvConnectLastDevice = Utils.castView(view, R.id.tv_connect_last_device, "field 'tvConnectLastDevice'", TextView.class);
    tvConnectLastDeviceView = view;
    // The debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_ble_connection, "field 'tvTestBleConnection' and method 'onViewClicked1'");
    target.tvTestBleConnection = Utils.castView(view, R.id.tv_test_ble_connection, "field 'tvTestBleConnection'", TextView.class);
    tvTestBleConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.tvCloseConnection = Utils.findRequiredViewAsType(source, R.id.tv_close_connection, "field 'tvCloseConnection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_qr, "method 'onViewClicked'");
    llScanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_ble, "method 'onViewClicked'");
    llScanBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchConnectionView = null;
    target.tvTip = null;
    target.tvSubTip = null;
    target.tvButtonTip = null;
    target.tvConnectLastDevice = null;
    target.tvTestBleConnection = null;
    target.tvCloseConnection = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    tvConnectLastDeviceView.setOnClickListener(null);
    tvConnectLastDeviceView = null;
    tvTestBleConnectionView.setOnClickListener(null);
    tvTestBleConnectionView = null;
    llScanQrView.setOnClickListener(null);
    llScanQrView = null;
    llScanBleView.setOnClickListener(null);
    llScanBleView = null;
  }
}
