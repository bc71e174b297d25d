// Stand-in for the Umeng share and sign-in service: shares are recorded in this process; sign-in answers from the "yimei.oauth.<name>" system property.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE;

    /**
     * The platform's name in lower case, e.g. "weixin", "qq".
     */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
