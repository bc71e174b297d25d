// Stand-in for ImageWatcher (com.github.ielse.imagewatcher), written from the app's calls: puts an
// ImageWatcher overlay over the activity's content when show(..) is called; handleBackPressed()
// closes it (used from the activities' onKeyDown).
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity mActivity;
    private final ImageWatcher.Loader mLoader;
    private ImageWatcher mWatcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        mActivity = activity;
        mLoader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /**
     * Shows urlList full screen, starting at the position under which the tapped image is kept in
     * imageGroup (the first image when it is not there).
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        int position = 0;
        if (imageGroup != null) {
            int index = imageGroup.indexOfValue(clicked);
            if (index >= 0) {
                position = imageGroup.keyAt(index);
            }
        }
        if (mWatcher == null) {
            mWatcher = new ImageWatcher(mActivity);
            mWatcher.setLoader(mLoader);
        }
        if (mWatcher.getParent() == null) {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            content.addView(mWatcher, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mWatcher.show(urlList, position);
    }

    /** Closes the overlay if it is showing; returns whether it was showing. */
    public boolean handleBackPressed() {
        if (mWatcher != null && mWatcher.isShowing()) {
            mWatcher.close();
            return true;
        }
        return false;
    }
}
