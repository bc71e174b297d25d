/*
 * Builds a bottom-sheet Dialog whose grid cells come from SheetItem records. builder inflates the
 * layout and creates the Dialog, so it must run before setTitle, setCancelable or
 * setCanceledOnTouchOutside, which all use the views or dialog it creates. addSheetItem only
 * collects records. The grid adapter, click handler and title visibility are applied inside show,
 * so all items and the title flag must be set before it.
 */
package com.valvira.yimei.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvira.yimei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部分享面板：标题、图标网格（每行 4 个）和"取消"。先 builder()，再 setTitle / addSheetItem，最后 show()。
 * 点击某一项先关闭面板，再回调该项的 listener，which 为该项从 1 开始的序号。
 */
public class ActionShareDialog {
    private Context context;
    private Dialog dialog;
    private Display display;

    private TextView viewActionShareTitle;
    private GridView viewActionShareGrid;
    private TextView viewActionShareCancel;

    private boolean showTitle = false;
    private List<SheetItem> sheetItemList;

    public ActionShareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display is read in builder to stretch the sheet to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public ActionShareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_share_dialog, null);
        // 宽度铺满屏幕
        view.setMinimumWidth(display.getWidth());

        viewActionShareTitle = (TextView) view.findViewById(R.id.view_action_share_title);
        viewActionShareGrid = (GridView) view.findViewById(R.id.view_action_share_grid);
        viewActionShareCancel = (TextView) view.findViewById(R.id.view_action_share_cancel);
        // Cancel only dismisses; no item listener is called for it.
        viewActionShareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.WidgetsBottomDialogStyle);
        // Dialog creation needs the inflated view first, and the window attributes below only
        // exist once the dialog does.
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Gravity left and bottom, with x and y at 0, pins the window to the bottom-left
            // corner; with the full-width content view, the sheet spans the bottom edge.
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionShareDialog setTitle(String title) {
        // The flag is applied in setSheetItems; without a setTitle call, the title view is hidden.
        showTitle = true;
        viewActionShareTitle.setText(title);
        return this;
    }

    public ActionShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  条目名称
     * @param imageRes 条目图标
     * @param listener 点击回调
     */
    public ActionShareDialog addSheetItem(String strItem, int imageRes, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        // Items keep insertion order, which fixes both their grid position and the which value
        // they report.
        sheetItemList.add(new SheetItem(strItem, imageRes, listener));
        return this;
    }

    /**
     * 设置条目布局
     */
    private void setSheetItems() {
        viewActionShareTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // With no items added, an empty list gives a grid with no cells instead of a null
        // dereference.
        final List<SheetItem> items = sheetItemList == null ? new ArrayList<SheetItem>() : sheetItemList;
        viewActionShareGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public SheetItem getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, but its icon and name views are looked up again on
                // every bind.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_action_share_dialog, parent, false);
                }
                SheetItem item = items.get(position);
                ((ImageView) convertView.findViewById(R.id.item_action_share_icon)).setImageResource(item.imageRes);
                ((TextView) convertView.findViewById(R.id.item_action_share_name)).setText(item.name);
                return convertView;
            }
        });
        viewActionShareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal happens first, so the sheet is already closing when the listener runs.
                // The third item, at position 2, reports which = 3.
                dialog.dismiss();
                OnSheetItemClickListener listener = items.get(position).itemClickListener;
                // A null listener is allowed; tapping that item only closes the sheet.
                if (listener != null) {
                    listener.onClick(position + 1);
                }
            }
        });
    }

    public void show() {
        // The adapter and click listener are rebuilt each time show is called.
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        int imageRes;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, int imageRes, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.imageRes = imageRes;
            this.itemClickListener = itemClickListener;
        }
    }
}
