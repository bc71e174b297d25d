// Stand-in for PictureSelector v2 (com.luck.picture.lib), written from the app's calls: the media
// kind passed to openGallery (only images are used).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
