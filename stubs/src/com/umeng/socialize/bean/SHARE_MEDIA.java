// Stand-in for the Umeng share SDK (not served): SHARE_MEDIA, the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
