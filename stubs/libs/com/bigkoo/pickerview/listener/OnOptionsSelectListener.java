// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls: told the
// selected index of each column when the picker's submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** options2 / options3 are 0 when the picker has fewer columns; v is the submit button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
