// Stand-in for the Umeng share and sign-in service: shares are recorded in this process; sign-in answers from the "yimei.oauth.<name>" system property.
package com.umeng.socialize.media;

/**
 * A web link to share.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Test hook. */
    public String getUrl() {
        return url;
    }

    /** Test hook. */
    public String getTitle() {
        return title;
    }

    /** Test hook. */
    public String getDescription() {
        return description;
    }

    /** Test hook. */
    public UMImage getThumb() {
        return thumb;
    }
}
