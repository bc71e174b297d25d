// Stand-in for PictureSelector v2 (com.luck.picture.lib), written from the app's calls: the
// option chain of openGallery(..). The count, mode and earlier picks are kept; forResult(..) starts the system image
// picker (ACTION_GET_CONTENT, image/*, several images allowed in MULTIPLE mode) for a result. The
// crop, camera, grid and sound options have no counterpart in the system picker and are ignored.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * minSelectNum is ignored here, so any count can come back, while PictureSelector's gallery
     * refuses to finish below the minimum.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /**
     * Nothing is compressed here, unlike PictureSelector, which writes compressed copies of the
     * picks.
     */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia != null ? selectionMedia : new ArrayList<LocalMedia>();
        return this;
    }

    /** Opens the system picker; the pick comes back in onActivityResult(requestCode, ..). */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        // The system picker gets no cap from maxSelectNum; the cap is applied only when the result
        // is read back. PictureSelector's own gallery instead stops the user from choosing more
        // than maxSelectNum.
        boolean multiple = selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mMimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.onPickStarted(activity, multiple ? maxSelectNum : 1, selectionMedia);
        activity.startActivityForResult(intent, requestCode);
    }
}
