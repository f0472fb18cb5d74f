// Stand-in for Banner 1.4.x (com.youth.banner; not served by any registry) for this build.
package com.youth.banner.listener;

/** Told which page (0-based, in setImages order) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
