// Stands in for HiPermission (me.weyye.hipermission), which Maven Central does not serve. Written here
// from the app's one call: checkPermission(Context, String).
package me.weyye.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class HiPermission {
    /** True when the permission is already granted. */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
