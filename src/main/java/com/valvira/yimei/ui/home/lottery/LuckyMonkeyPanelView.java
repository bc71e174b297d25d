/*
 * Lays prize cells out in a grid and moves a single highlight across them on a timer. setData
 * rebuilds the grid and puts the highlight on the first cell, and startGame begins posting step
 * messages to the Handler. tryToStop sets the index where stepping ends, after which the Handler
 * calls OnMonkeyGoEndListener. currentIndex, isGameRunning and stopIndex are the state shared
 * between these calls and the Handler.
 */
package com.valvira.yimei.ui.home.lottery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 大转盘面板：每个奖项一个 PanelItemView，每行 3 个。
 * startGame 后选中框按固定间隔依次走过各奖项；tryToStop(rpId) 后走到该奖项停下并回调 OnMonkeyGoEndListener。
 */
public class LuckyMonkeyPanelView extends LinearLayout {

    private static final int MSG_STEP = 1;
    //每步间隔
    private static final int STEP_TIME = 80;
    private static final int COLUMNS = 3;

    private List<PanelItemView> itemViews = new ArrayList<>();
    private int currentIndex = 0;
    private boolean isGameRunning = false;
    //目标位置，-1 为尚未确定
    private int stopIndex = -1;
    private OnMonkeyGoEndListener onFinishedListener;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stray steps that arrive after a stop or after setData are dropped here, so the
            // highlight only moves while a run is active.
            if (msg.what != MSG_STEP || !isGameRunning || itemViews.isEmpty()) {
                return;
            }
            itemViews.get(currentIndex).setFocus(false);
            currentIndex = (currentIndex + 1) % itemViews.size();
            itemViews.get(currentIndex).setFocus(true);
            // Checked after advancing, so a target equal to the current cell costs a full lap:
            // with 9 cells, the highlight at index 2 and target 2, it takes 9 steps, or 720 ms.
            if (currentIndex == stopIndex) {
                //走到抽中的奖项，结束
                isGameRunning = false;
                stopIndex = -1;
                if (onFinishedListener != null) {
                    onFinishedListener.onFinished();
                }
            } else {
                sendEmptyMessageDelayed(MSG_STEP, STEP_TIME);
            }
        }
    };

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 设置奖项，重新生成面板
     */
    public void setData(List<LotteryItem> list) {
        handler.removeMessages(MSG_STEP);
        isGameRunning = false;
        removeAllViews();
        itemViews.clear();
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // Rows get height 0 and weight 1, so they share the height equally. Cells do the
                // same across the width, so 8 prizes give rows of 3, 3 and 2, and the last two
                // cells are each half as wide as the row.
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            PanelItemView itemView = new PanelItemView(getContext());
            itemView.setItemBean(list.get(i));
            itemView.setFocus(false);
            row.addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            itemViews.add(itemView);
        }
        currentIndex = 0;
        if (!itemViews.isEmpty()) {
            itemViews.get(0).setFocus(true);
        }
    }

    public boolean isGameRunning() {
        return isGameRunning;
    }

    public void startGame() {
        if (isGameRunning || itemViews.isEmpty()) {
            return;
        }
        isGameRunning = true;
        stopIndex = -1;
        // The first step comes one STEP_TIME later and starts from wherever the last run left the
        // highlight.
        handler.sendEmptyMessageDelayed(MSG_STEP, STEP_TIME);
    }

    /**
     * 停在 rpId 对应的奖项；没有该奖项（如 -1）时立即停下，不回调
     */
    public void tryToStop(int rpId) {
        // A match only records stopIndex, and stepping continues until the highlight reaches that
        // cell; if no run is active, the value stays until startGame clears it.
        for (int i = 0; i < itemViews.size(); i++) {
            if (itemViews.get(i).getId() == rpId) {
                stopIndex = i;
                return;
            }
        }
        isGameRunning = false;
        handler.removeMessages(MSG_STEP);
    }

    public void setOnFinishedListener(OnMonkeyGoEndListener listener) {
        this.onFinishedListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(MSG_STEP);
    }
}
