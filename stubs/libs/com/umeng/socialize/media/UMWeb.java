// Stand-in for the Umeng share and sign-in service: shares are recorded in this process; sign-in answers from the "yimei.oauth.<name>" system property.
package com.umeng.socialize.media;

/**
 * A web link to share.
 */
public class UMWeb {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    /** Test hook. */
    public String getUrl() {
        return url;
    }
}
