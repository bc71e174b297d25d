// Stand-in for PictureSelector v2 (com.luck.picture.lib), written from the app's calls: opens the
// system image picker (see PictureSelectionModel), turns its result into LocalMedia items, and
// previews an image with the system viewer. Picked content:// images are copied to files in
// PictureFileUtils.getCacheDir(..), so compressPath is always a local file path the app can upload.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Context, limit and earlier selection of the last pick started, read when its result comes back. */
    private static Context sAppContext;
    private static int sMaxSelectNum;
    private static List<LocalMedia> sSelection = new ArrayList<>();

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    static void onPickStarted(Activity activity, int maxSelectNum, List<LocalMedia> selection) {
        sAppContext = activity.getApplicationContext();
        sMaxSelectNum = maxSelectNum;
        sSelection = new ArrayList<>(selection);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Shows the image at position of medias in the system image viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        String path = medias.get(position).getPath();
        if (path == null) {
            return;
        }
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no image viewer on this device
        }
    }

    /**
     * The pick's earlier selection followed by the images of a picker result (data Uri or clipData),
     * at most the pick's maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(sSelection);
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (sMaxSelectNum > 0 && result.size() >= sMaxSelectNum) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            media.setMimeType(PictureMimeType.ofImage());
            media.setCompressPath(toLocalPath(uri, result.size()));
            result.add(media);
        }
        return result;
    }

    private static String toLocalPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sAppContext == null) {
            return uri.toString();
        }
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return uri.toString();
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return uri.toString();
        }
    }
}
