// Stand-in for MTSortButton (fj.mtsortbutton.lib), written from the app's calls: fills one page of
// a DynamicSoreView. view is the page inflated from the grid layout, position the page index and
// data that page's items.
package fj.mtsortbutton.lib.Interface;

import android.view.View;

import java.util.List;

public interface IDynamicSore {
    void setGridView(View view, int position, List data);
}
