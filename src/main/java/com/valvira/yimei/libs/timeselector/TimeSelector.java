/*
 * Shows a bottom dialog of number pickers for a date and time between two bounds and returns the
 * choice as text. Every picker change writes into selectedCalendar, then updatePickers clamps it
 * to the bounds and recomputes each column's range from the columns above, so a column narrows
 * only while every larger unit sits on a bound. The dialog is built once in the constructor; show
 * runs updatePickers first so the pickers hold values before it appears.
 */
package com.valvira.yimei.libs.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.valvira.yimei.R;
import com.valvira.yimei.libs.timeselector.Utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 底部日期时间选择框：在 startDate 与 endDate（"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"）之间选择，
 * 按 MODE 显示 年月 / 年月日 / 年月日时分 各列。点"确定"后回调 ResultHandler.handle：
 * YMDHM 返回 "yyyy-MM-dd HH:mm"，其余返回 "yyyy-MM-dd"。默认选中当前时间（超出范围时取最近的端点）。
 */
public class TimeSelector {
    private static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_YMD = "yyyy-MM-dd";

    public enum MODE {
        YM, YMD, YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final MODE mode;
    /**
     * Both bounds start at the current time and keep it when their string cannot be parsed.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * Holds the selection; picker values are only copies of its fields.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();

    private Dialog dialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    /**
     * Applied to every column by setRange.
     */
    private boolean isLoop = true;

    public TimeSelector(Context context, ResultHandler resultHandler, MODE mode, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.mode = mode;
        setDate(startCalendar, startDate);
        setDate(endCalendar, endDate);
        // Seconds are cleared so the default can equal a bound that has only minute precision.
        selectedCalendar.setTimeInMillis(System.currentTimeMillis());
        clearSeconds(selectedCalendar);
        initDialog();
    }

    private static void clearSeconds(Calendar calendar) {
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 先按带时分的格式解析，不符合再按年月日解析；都不符合时保持原值
     */
    private static boolean setDate(Calendar calendar, String date) {
        // The longer pattern goes first because parsing stops once the pattern is matched, so
        // "yyyy-MM-dd" would also accept "2020-05-01 08:30" and drop the time.
        Date parsed = DateUtil.parse(date, FORMAT_YMDHM);
        if (parsed == null) {
            parsed = DateUtil.parse(date, FORMAT_YMD);
        }
        if (parsed == null) {
            // Returning false lets callers skip updatePickers and keep the old value.
            return false;
        }
        calendar.setTime(parsed);
        clearSeconds(calendar);
        return true;
    }

    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_selector_dialog, null);
        yearPicker = (NumberPicker) view.findViewById(R.id.time_selector_year);
        monthPicker = (NumberPicker) view.findViewById(R.id.time_selector_month);
        dayPicker = (NumberPicker) view.findViewById(R.id.time_selector_day);
        hourPicker = (NumberPicker) view.findViewById(R.id.time_selector_hour);
        minutePicker = (NumberPicker) view.findViewById(R.id.time_selector_minute);
        // Pads single digits, so month 3 shows as 03; the year column keeps its plain numbers.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.getDefault(), "%02d", value);
            }
        };
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker}) {
            // Blocking descendant focus keeps the pickers' text field from taking focus, so values
            // change only by scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        // 按模式隐藏不需要的列
        if (mode == MODE.YM) {
            view.findViewById(R.id.time_selector_day_layout).setVisibility(View.GONE);
        }
        if (mode != MODE.YMDHM) {
            view.findViewById(R.id.time_selector_hour_layout).setVisibility(View.GONE);
            view.findViewById(R.id.time_selector_minute_layout).setVisibility(View.GONE);
        }

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new year keeps the month and goes through setYearMonth, which cuts the day to
                // the new month's length.
                setYearMonth(newVal, selectedCalendar.get(Calendar.MONTH));
                updatePickers();
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker shows months 1 to 12 while Calendar counts from 0, hence the minus
                // one.
                setYearMonth(selectedCalendar.get(Calendar.YEAR), newVal - 1);
                updatePickers();
            }
        });
        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day range already comes from this month's length, so no clamp is needed
                // here.
                selectedCalendar.set(Calendar.DAY_OF_MONTH, newVal);
                updatePickers();
            }
        });
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, newVal);
                updatePickers();
            }
        });
        minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedCalendar.set(Calendar.MINUTE, newVal);
                updatePickers();
            }
        });

        view.findViewById(R.id.time_selector_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.time_selector_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the handler runs; YM and YMD both return yyyy-MM-dd, so
                // YM still carries the day kept from the selection.
                dialog.dismiss();
                if (handler != null) {
                    handler.handle(DateUtil.format(selectedCalendar.getTime(), mode == MODE.YMDHM ? FORMAT_YMDHM : FORMAT_YMD));
                }
            }
        });

        // Anchored to the bottom of the screen and as wide as it.
        dialog = new Dialog(context, R.style.WidgetsBottomDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 换年或换月时日期不超过该月天数，如 3 月 31 日换到 2 月变为 2 月 28/29 日
     */
    private void setYearMonth(int year, int month) {
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        // The day goes to 1 first so a month change cannot roll over into the next month. Example:
        // from 2021-03-31, setYearMonth(2021, 1) passes through 2021-02-01, then min(31, 28) gives
        // 2021-02-28.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.YEAR, year);
        selectedCalendar.set(Calendar.MONTH, month);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * 把选中时间限制在范围内，并按当前选中值重设各列的取值范围
     */
    private void updatePickers() {
        // Clamping comes first so the ranges below are computed from a value inside the bounds.
        // Example: start 2020-03-15 08:00 turns a selection of 2019-12-31 into 2020-03-15 08:00.
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        }
        if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = selectedCalendar.get(Calendar.MINUTE);

        int startYear = startCalendar.get(Calendar.YEAR);
        int startMonth = startCalendar.get(Calendar.MONTH) + 1;
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        int endHour = endCalendar.get(Calendar.HOUR_OF_DAY);

        // Each flag needs the one above it, so a column is limited by a bound only while every
        // larger unit equals that bound. Example: selected 2020-03-20 with start 2020-03-15 gives
        // months 3 to 12 and days 15 to 31, while hours stay 0 to 23 because the day differs.
        boolean atStartYear = year == startYear;
        boolean atEndYear = year == endYear;
        boolean atStartMonth = atStartYear && month == startMonth;
        boolean atEndMonth = atEndYear && month == endMonth;
        boolean atStartDay = atStartMonth && day == startDay;
        boolean atEndDay = atEndMonth && day == endDay;
        boolean atStartHour = atStartDay && hour == startHour;
        boolean atEndHour = atEndDay && hour == endHour;

        setRange(yearPicker, startYear, endYear, year);
        setRange(monthPicker, atStartYear ? startMonth : 1, atEndYear ? endMonth : 12, month);
        // Without an end bound the day column ends at the selected month's length, such as 29 for
        // February 2020.
        setRange(dayPicker, atStartMonth ? startDay : 1,
                atEndMonth ? endDay : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(hourPicker, atStartDay ? startHour : 0, atEndDay ? endHour : 23, hour);
        setRange(minutePicker, atStartHour ? startCalendar.get(Calendar.MINUTE) : 0,
                atEndHour ? endCalendar.get(Calendar.MINUTE) : 59, minute);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // An inverted range collapses to a single value, so NumberPicker never gets a max below
        // its min.
        if (max < min) {
            max = min;
        }
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The range is set before the value, which is then clamped into it.
        picker.setValue(Math.max(min, Math.min(max, value)));
        // Set after the range setters, which choose wrapping themselves.
        picker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 修改可选的开始时间
     */
    public void setStartDate(String startDate) {
        // Only a parsable date triggers updatePickers, which also pulls the selection up to a
        // later start.
        if (setDate(startCalendar, startDate)) {
            updatePickers();
        }
    }

    /**
     * 各列滚到头后是否循环
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        // Reapplies every column so the new setting shows even while the dialog is open.
        updatePickers();
    }

    /**
     * 选中给定时间（格式同 startDate），格式不符时不变
     */
    public void setSelected(String time) {
        // updatePickers clamps the new time, so a time outside the bounds selects the nearest
        // bound.
        if (setDate(selectedCalendar, time)) {
            updatePickers();
        }
    }

    public void show() {
        // Fills ranges and values and clamps the selection before the dialog appears.
        updatePickers();
        dialog.show();
    }
}
