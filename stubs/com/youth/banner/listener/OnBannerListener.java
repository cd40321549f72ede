// Stand-in for banner 1.4's com.youth.banner.listener.OnBannerListener: a tap on a page (0-based).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
