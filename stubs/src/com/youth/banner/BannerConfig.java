// Stand-in for youth banner 1.4 (not served by any registry): the banner style constant the app uses.
package com.youth.banner;

public class BannerConfig {
    /** No page indicator. */
    public static final int NOT_INDICATOR = 0;
}
