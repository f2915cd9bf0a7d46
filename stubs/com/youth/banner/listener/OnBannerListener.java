// Stand-in for the youth Banner library.
package com.youth.banner.listener;

/**
 * Stand-in for the youth Banner library's click listener: the tapped page's position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
