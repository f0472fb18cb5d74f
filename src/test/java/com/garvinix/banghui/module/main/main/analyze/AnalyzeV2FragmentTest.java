/*
 * Checks that AnalyzeV2Fragment can be hosted on its own: FragmentHost.show attaches it, and the
 * test expects it resumed with an inflated view.
 */
package com.garvinix.banghui.module.main.main.analyze;

import com.garvinix.banghui.FragmentHost;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeV2FragmentTest {
    @Test
    public void attachesToItsHostWithItsLayout() {
        // Set before showing because no launcher runs here to set it.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        AnalyzeV2Fragment fragment = new AnalyzeV2Fragment();
        FragmentHost.show(fragment);
        assertTrue(fragment.isResumed());
        assertNotNull(fragment.getView());
    }
}
