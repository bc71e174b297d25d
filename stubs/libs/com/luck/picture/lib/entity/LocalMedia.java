// Stand-in for PictureSelector v2 (com.luck.picture.lib), written from the app's calls: one picked
// (or to-be-previewed) image: its path or URL, its media kind, and the path of the local file the
// app uploads (compressPath).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private int mimeType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }
}
