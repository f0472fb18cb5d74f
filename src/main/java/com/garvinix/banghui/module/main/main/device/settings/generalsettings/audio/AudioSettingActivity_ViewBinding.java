/*
 * Connects AudioSettingActivity to its layout: it looks up each widget by id, stores the five
 * widgets into the activity's fields and routes clicks to the activity's three handlers. Each
 * clickable view is also kept in a field of its own so unbind can detach its listener and drop the
 * reference. The constructor must run after the activity's content view is set, since every lookup
 * is required and fails when the id is absent. After that, unbind may be called once.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.audio;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvinix.banghui.R;

public class AudioSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to detect a second call.
   */
  private AudioSettingActivity target;

  /**
   * Views that carry the click listeners, kept only so unbind can remove them.
   */
  private View promptClickView;
  private View alarmClickView;
  private View highVolumeClickView;
  private View middleVolumeClickView;
  private View lowVolumeClickView;
  private View highFrameClickView;
  private View middleFrameClickView;
  private View lowFrameClickView;
  private View backClickView;

  @UiThread
  public AudioSettingActivity_ViewBinding(AudioSettingActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioSettingActivity_ViewBinding(final AudioSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and handler for that error message.
    view = Utils.findRequiredView(source, R.id.sw_open_audio_prompt, "field 'swOpenAudioPrompt' and method 'onViewClicked1'");
    // Fails with a message naming the field when the found view is not a Switch.
    target.swOpenAudioPrompt = Utils.castView(view, R.id.sw_open_audio_prompt, "field 'swOpenAudioPrompt'", Switch.class);
    promptClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap sends one device command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_open_audio_alarm, "field 'swOpenAudioAlarm' and method 'onViewClicked1'");
    target.swOpenAudioAlarm = Utils.castView(view, R.id.sw_open_audio_alarm, "field 'swOpenAudioAlarm'", Switch.class);
    alarmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // Radio buttons are both stored and wired to onViewClicked2, which they share with the row
    // frames below.
    view = Utils.findRequiredView(source, R.id.rb_volume_high, "field 'rbVolumeHigh' and method 'onViewClicked2'");
    target.rbVolumeHigh = Utils.castView(view, R.id.rb_volume_high, "field 'rbVolumeHigh'", RadioButton.class);
    highVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_volume_middle, "field 'rbVolumeMiddle' and method 'onViewClicked2'");
    target.rbVolumeMiddle = Utils.castView(view, R.id.rb_volume_middle, "field 'rbVolumeMiddle'", RadioButton.class);
    middleVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_volume_low, "field 'rbVolumeLow' and method 'onViewClicked2'");
    target.rbVolumeLow = Utils.castView(view, R.id.rb_volume_low, "field 'rbVolumeLow'", RadioButton.class);
    lowVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The frames are only wired for clicks and not stored on the activity; onViewClicked2 tells a
    // frame tap from a button tap by view id.
    view = Utils.findRequiredView(source, R.id.fl_volume_high, "method 'onViewClicked2'");
    highFrameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_volume_middle, "method 'onViewClicked2'");
    middleFrameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_volume_low, "method 'onViewClicked2'");
    lowFrameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Back routes to onViewClicked3, which calls onBackPressed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked3'");
    backClickView = view;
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
    AudioSettingActivity target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's widget fields are null, so any later use of them in the activity
    // fails instead of reaching a released view.
    target.swOpenAudioPrompt = null;
    target.swOpenAudioAlarm = null;
    target.rbVolumeHigh = null;
    target.rbVolumeMiddle = null;
    target.rbVolumeLow = null;

    // Removing the listeners stops later taps from reaching the activity once it is unbound.
    promptClickView.setOnClickListener(null);
    promptClickView = null;
    alarmClickView.setOnClickListener(null);
    alarmClickView = null;
    highVolumeClickView.setOnClickListener(null);
    highVolumeClickView = null;
    middleVolumeClickView.setOnClickListener(null);
    middleVolumeClickView = null;
    lowVolumeClickView.setOnClickListener(null);
    lowVolumeClickView = null;
    highFrameClickView.setOnClickListener(null);
    highFrameClickView = null;
    middleFrameClickView.setOnClickListener(null);
    middleFrameClickView = null;
    lowFrameClickView.setOnClickListener(null);
    lowFrameClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
