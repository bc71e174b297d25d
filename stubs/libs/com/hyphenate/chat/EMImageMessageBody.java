// Stand-in for the Hyphenate IM SDK: keeps messages in this process (no native libraries, no server).
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {

    private final String thumbnailUrl;

    public EMImageMessageBody(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
