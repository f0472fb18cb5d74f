/*
 * Stores the selected device version code and the MP flag, and maps the version code to a display
 * name from string resources. DeviceVersionHelper owns one instance and writes it through
 * setVersion and setMPVersion.
 */
package com.garvinix.baselibrary.bbrdevice;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public class DeviceVersionModel {

    /**
     * Starts as UNKNOWN, so any version check made before a select sees the unknown state.
     */
    private int version = DeviceVersion.UNKNOWN;

    public int getVersion() {
        return version;
    }

    public String getVersionName() {
        // HOME, PRO, CARE and INTELLIGENCE have no case. Like UNKNOWN and any other code, they
        // fall to the default unknown-version string. The name is looked up again on every call.
        switch (version) {

            case DeviceVersion.SPORT:
                versionName = ResUtil.getString(R.string.sport_version_B);
                break;

            case DeviceVersion.CHILDREN:
                versionName = ResUtil.getString(R.string.sport_version_child);
                break;

            case DeviceVersion.SPORTLITE:
                versionName = ResUtil.getString(R.string.sport_version_smart);
                break;

            case DeviceVersion.INTELLIGENCE_4K:
                versionName = ResUtil.getString(R.string.sport_version_intelligence_4k);
                break;

            case DeviceVersion.BBR_WHEELCHAIR:
                versionName = ResUtil.getString(R.string.wheelchair_v001);
                break;

            case DeviceVersion.BBR_WHEELCHAIR_ROBOOTER_Y:
                versionName = ResUtil.getString(R.string.wheelchair_robooter_y);
                break;

            case DeviceVersion.BBR_NORLHA:
                versionName = ResUtil.getString(R.string.sport_version_norlha);
                break;

            default:
                versionName = ResUtil.getString(R.string.unknown_deviceversion);
                break;
        }

        return versionName;
    }

    /**
     * Written only by getVersionName; holds the last name it returned.
     */
    private String versionName;

    private boolean isMPVersion;

    public boolean isMPVersion() {
        return isMPVersion;
    }

    public void setMPVersion(boolean MPVersion) {
        isMPVersion = MPVersion;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
