package com.valvira.yimei.home;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.valvira.yimei.R;
import com.valvira.yimei.RobolectricTestBase;
import com.valvira.yimei.ui.base.HomeFragment;
import com.valvira.yimei.ui.base.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home and search tests. The screen is tall so that every row of the short lists is
 * laid out.
 */
@Config(qualifiers = "w360dp-h8000dp")
public abstract class HomeTestBase extends RobolectricTestBase {

    MainActivity main;

    /** Opens the app on the home tab (waits for its data); with a city, the device is located there. */
    View home(String city) {
        if (city != null) {
            System.setProperty(LocationClient.PROPERTY, city + ",30.27,120.13");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                waitText(f.getView(), "美发美业");
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    @After
    public void noLocation() {
        System.clearProperty(LocationClient.PROPERTY);
    }

    /** The intent of the screen the last next() opened. */
    /** Waits for a city or trade-area picker under root to preselect its first column (it does so after 500 ms). */
    static void awaitPicker(View root) {
        waitUntil("picker", () -> root.findViewById(R.id.mRecyclerChild) != null
                && ((RecyclerView) root.findViewById(R.id.mRecyclerChild)).getAdapter() != null);
    }

    /** The shown view under root whose text is s. */
    static TextView find(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && s.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void click(Activity a, String s) {
        click(a.getWindow().getDecorView(), s);
    }

    /** Taps the shown text under root (waits for it); a ListView row is tapped through its list. */
    static void click(View root, String s) {
        waitUntil("view " + s, () -> find(root, s) != null);
        View v = find(root, s);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        waitUntil(() -> true);
    }
}
