package com.garvinix.banghui;

import androidx.fragment.app.Fragment;

import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;

import org.robolectric.Robolectric;

/**
 * A plain BaseActivity (the base the app's fragments require of their activity) that shows one
 * fragment in its window's content view, for a fragment that no screen of the app shows
 * (AnalyzeV2Fragment: MainV2Fragment declares a field for it and never creates it).
 */
public class FragmentHost extends BaseActivity {

    /** Starts a host and adds the fragment to it, up to resumed. */
    public static FragmentHost show(Fragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analyze_v2; // an empty FrameLayout
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateCrashTasks() {
    }

    @Override
    protected void otherCreateTasks() {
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
}
