// Stand-in for youth banner 1.4 (not served by any registry): the page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
