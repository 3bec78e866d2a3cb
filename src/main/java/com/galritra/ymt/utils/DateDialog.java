/*
 * A dialog anchored to the bottom of the screen lets the user pick year, month, day, hour and
 * minute on five NumberPicker wheels and hands the chosen labels to a callback. The constructor
 * inflates the layout and lets xUtils bind the annotated views and the click handler. It then
 * fills every wheel from string arrays built in initDay. A picker value is an index into one of
 * those arrays, not the number shown. Changing the year or month wheel swaps the day wheel between
 * 31-, 30-, 29- and 28-entry lists and resets it to the first day.
 */
package com.galritra.ymt.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.utils.numberpicker.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DateDialog extends Dialog implements NumberPicker.OnValueChangeListener
{
    @ViewInject(R.id.dialog_date_choose_ensure)
    TextView ensure;
    @ViewInject(R.id.dialog_date_year)
    NumberPicker yearPicker;
    @ViewInject(R.id.dialog_date_month)
    NumberPicker monthPicker;
    @ViewInject(R.id.dialog_date_day)
    NumberPicker dayPicker;
    @ViewInject(R.id.dialog_date_hour)
    NumberPicker hourPicker;
    @ViewInject(R.id.dialog_date_minute)
    NumberPicker minutePicker;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_dialog_date_year)
    TextView tv_dialog_date_year;
    @ViewInject(R.id.tv_dialog_date_month)
    TextView tv_dialog_date_month;
    @ViewInject(R.id.tv_dialog_date_day)
    TextView tv_dialog_date_day;
    @ViewInject(R.id.tv_dialog_date_hour)
    TextView tv_dialog_date_hour;
    @ViewInject(R.id.tv_dialog_date_minute)
    TextView tv_dialog_date_minute;

    /**
     * year holds 150 labels, with index 50 as the current year. Month, hour and minute labels map
     * index i to i+1, i and i respectively.
     */
    private String[] year;
    private String[] month;
    /**
     * These are the four day lists, each running from "1" up to its own length. The day wheel
     * shows one of them, depending on the month and on leap years.
     */
    private String[] dayBig;
    private String[] dayLittle;
    private String[] dayMiddleBig;
    private String[] dayMiddleLittle;
    private String[] hour;
    private String[] minute;
    /**
     * Months are matched as strings against the month wheel labels. February is the only month in
     * neither list, so it falls through to the leap-year branch.
     */
    String[] months_big =
            {"1", "3", "5", "7", "8", "10", "12"};
    String[] months_little =
            {"4", "6", "9", "11"};

    /**
     * These are fixed-size list views over the two arrays, used only for contains lookups.
     */
    final List<String> list_big = Arrays.asList(months_big);
    final List<String> list_little = Arrays.asList(months_little);

    private Context mContext;
    /**
     * This view is handed back unchanged to the listener as dateText; the dialog itself never
     * writes into it.
     */
    private TextView showText;

    String showTitle;

    /**
     * Holds the month label last read in onValueChange and is rewritten before each use.
     */
    String newMonth = "";

    public DateDialog(Context context)
    {
        super(context, R.style.customDialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ns_dialog_date, null);
        // Injection must come before initViewMethod because the pickers are null until bound. It
        // also wires onClick through its @Event annotation.
        x.view().inject(this, view);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Stretching the view to the full display width and setting gravity BOTTOM make the dialog
        // a strip along the bottom edge. onWindowAttributesChanged applies the edited attributes.
        view.setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        setContentView(view);
        initViewMethod();
    }

    private onDateSelectListener listener;

    public void setOnDateSelectListener(onDateSelectListener listener)
    {
        this.listener = listener;
    }

    public TextView getShowText()
    {
        return showText;
    }

    public void setShowText(TextView showText)
    {
        this.showText = showText;
    }

    /**
     * Also makes the title view visible and sets its text. The one-argument form leaves the title
     * view as the layout defines it.
     */
    public void setShowText(TextView showText, String titleStr)
    {
        this.showText = showText;
        showTitle = titleStr;
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(titleStr);
    }

    /**
     * Hides the day, hour and minute wheels with their labels. Hidden wheels still report values,
     * so the listener gets today's day (or "1" after a month change) and hour and minute "0". None
     * of these set methods re-shows a wheel, so calling two of them hides the union.
     */
    public void setYearAndMonth()
    {
        dayPicker.setVisibility(View.GONE);
        tv_dialog_date_day.setVisibility(View.GONE);

        hourPicker.setVisibility(View.GONE);
        tv_dialog_date_hour.setVisibility(View.GONE);

        minutePicker.setVisibility(View.GONE);
        tv_dialog_date_minute.setVisibility(View.GONE);

    }

    /**
     * Leaves only the year wheel visible. Month and day still report the values initDay set,
     * unless a year change has reset the day to "1".
     */
    public void setYear()
    {
        monthPicker.setVisibility(View.GONE);
        tv_dialog_date_month.setVisibility(View.GONE);

        dayPicker.setVisibility(View.GONE);
        tv_dialog_date_day.setVisibility(View.GONE);

        hourPicker.setVisibility(View.GONE);
        tv_dialog_date_hour.setVisibility(View.GONE);

        minutePicker.setVisibility(View.GONE);
        tv_dialog_date_minute.setVisibility(View.GONE);
    }

    public void setYearAndMonthAndDay()
    {
        hourPicker.setVisibility(View.GONE);
        tv_dialog_date_hour.setVisibility(View.GONE);

        minutePicker.setVisibility(View.GONE);
        tv_dialog_date_minute.setVisibility(View.GONE);

    }

    /**
     * Leaves hour and minute visible. The hidden date wheels still report the current date as
     * initDay set it.
     */
    public void setHourAndMinute()
    {
        yearPicker.setVisibility(View.GONE);
        monthPicker.setVisibility(View.GONE);
        dayPicker.setVisibility(View.GONE);
        tv_dialog_date_year.setVisibility(View.GONE);
        tv_dialog_date_month.setVisibility(View.GONE);
        tv_dialog_date_day.setVisibility(View.GONE);
    }

    /**
     * For each wheel, the picker and its child at index 0 stop taking focus while the picker stays
     * focusable in touch mode. This dialog registers as the value listener, so year and month
     * changes reach onValueChange. initDay then fills all wheels.
     */
    private void initViewMethod()
    {
        yearPicker.setFocusable(false);
        yearPicker.setFocusableInTouchMode(true);
        yearPicker.getChildAt(0).setFocusable(false);
        yearPicker.setOnValueChangedListener(this);

        monthPicker.setFocusable(false);
        monthPicker.setFocusableInTouchMode(true);
        monthPicker.getChildAt(0).setFocusable(false);
        monthPicker.setOnValueChangedListener(this);

        dayPicker.setFocusable(false);
        dayPicker.setFocusableInTouchMode(true);
        dayPicker.getChildAt(0).setFocusable(false);
        dayPicker.setOnValueChangedListener(this);

        hourPicker.setFocusable(false);
        hourPicker.setFocusableInTouchMode(true);
        hourPicker.getChildAt(0).setFocusable(false);
        hourPicker.setOnValueChangedListener(this);

        minutePicker.setFocusable(false);
        minutePicker.setFocusableInTouchMode(true);
        minutePicker.getChildAt(0).setFocusable(false);
        minutePicker.setOnValueChangedListener(this);

        initDay();
    }

    @Event(value =
            {R.id.dialog_date_choose_cancle, R.id.dialog_date_choose_ensure})
    private void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.dialog_date_choose_cancle:
                if (this.isShowing())
                {
                    this.dismiss();
                }
                break;
            case R.id.dialog_date_choose_ensure:
                // Without a listener, the ensure button only closes the dialog.
                if (listener != null)
                {
                    // Picker values are array indices; for example, month value 2 gives month[2] =
                    // "3".
                    String date_year = year[yearPicker.getValue()];
                    String date_month = month[monthPicker.getValue()];
                    // The day is read from the array the day wheel currently shows, because
                    // onValueChange swaps that array among the four day lists.
                    String date_day = dayPicker.getDisplayedValues()[dayPicker.getValue()];
                    // Hour and minute are read even when hidden, giving "0" unless the user moved
                    // them.
                    String date_hour = hour[hourPicker.getValue()];
                    String date_minute = minute[minutePicker.getValue()];
                    listener.dateSelected(showText, date_year, date_month, date_day, date_hour, date_minute);
                }
                if (this.isShowing())
                {
                    this.dismiss();
                }
                break;

        }
    }

    private void initDay()
    {
        // 获得初始时间
        Calendar ca = Calendar.getInstance();
        int int_Year = ca.get(Calendar.YEAR);
        int int_Month = ca.get(Calendar.MONTH) + 1;
        int int_Day = ca.get(Calendar.DAY_OF_MONTH);
        // The sizes fix the ranges: 150 years, 12 months, day lists of 31/30/29/28, 24 hours and
        // 60 minutes.
        year = new String[150];
        month = new String[12];
        dayBig = new String[31];
        dayLittle = new String[30];
        dayMiddleBig = new String[29];
        dayMiddleLittle = new String[28];
        hour = new String[24];
        minute = new String[60];

        // Index i maps to current year − 50 + i, so index 50 is the current year and index 149 is
        // the current year + 99.
        for (int i = 0; i < year.length; i++)
        {
            year[i] = String.valueOf(int_Year - 50 + i);
        }

        for (int i = 1; i <= month.length; i++)
        {
            month[i - 1] = String.valueOf(i);
        }

        for (int i = 1; i <= dayBig.length; i++)
        {
            dayBig[i - 1] = String.valueOf(i);
        }

        for (int i = 1; i <= dayLittle.length; i++)
        {
            dayLittle[i - 1] = String.valueOf(i);
        }

        for (int i = 1; i <= dayMiddleBig.length; i++)
        {
            dayMiddleBig[i - 1] = String.valueOf(i);
        }

        for (int i = 1; i <= dayMiddleLittle.length; i++)
        {
            dayMiddleLittle[i - 1] = String.valueOf(i);
        }

        for (int i = 0; i < hour.length; i++)
        {
            hour[i] = String.valueOf(i);
        }

        for (int i = 0; i < minute.length; i++)
        {
            minute[i] = String.valueOf(i);
        }

        yearPicker.setDisplayedValues(year);
        monthPicker.setDisplayedValues(month);

        // Picks the day list for today's month by the same rule onValueChange uses. Unlike there,
        // it keeps today's day instead of resetting to the first.
        if (list_big.contains(String.valueOf(int_Month)))
        {
            dayPicker.setDisplayedValues(dayBig);
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(dayBig.length - 1);
        } else if (list_little.contains(String.valueOf(int_Month)))
        {
            dayPicker.setDisplayedValues(dayLittle);
            dayPicker.setMinValue(0);
            dayPicker.setMaxValue(dayLittle.length - 1);
        } else
        {
            if (isLeapYear(int_Year))
            {
                dayPicker.setDisplayedValues(dayMiddleBig);
                dayPicker.setMinValue(0);
                dayPicker.setMaxValue(dayMiddleBig.length - 1);
            } else
            {
                dayPicker.setDisplayedValues(dayMiddleLittle);
                dayPicker.setMinValue(0);
                dayPicker.setMaxValue(dayMiddleLittle.length - 1);
            }
        }

        // The value is day-of-month minus one. It fits because the list chosen above has as many
        // entries as the current month has days.
        dayPicker.setValue(int_Day - 1);
        hourPicker.setDisplayedValues(hour);
        minutePicker.setDisplayedValues(minute);
        yearPicker.setMinValue(0);
        yearPicker.setMaxValue(year.length - 1);
        // Index 50 is the current year, as built by the year loop.
        yearPicker.setValue(50);

        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(month.length - 1);
        // Month index is month minus one, matching month[i - 1] = i.
        monthPicker.setValue(int_Month - 1);

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hour.length - 1);
        // Hour and minute start at 0, not at the current time.
        hourPicker.setValue(0);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minute.length - 1);
        minutePicker.setValue(0);
    }

    /**
     * Receives display labels without zero padding (for example "5", not "05"), plus the TextView
     * given to setShowText, which is null if none was set.
     */
    public interface onDateSelectListener
    {
        void dateSelected(TextView dateText, String year, String month, String day, String hour, String minute);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        switch (picker.getId())
        {
            case R.id.dialog_date_year:

                newMonth = month[monthPicker.getValue()];
                if (list_big.contains(newMonth))
                {
                    dayPicker.setMinValue(0);
                    dayPicker.setDisplayedValues(dayBig, dayBig.length - 1);
                    dayPicker.setMaxValue(dayBig.length - 1);
                    dayPicker.setValue(0);
                } else if (list_little.contains(newMonth))
                {
                    dayPicker.setMinValue(0);
                    dayPicker.setDisplayedValues(dayLittle,
                            dayLittle.length - 1);
                    dayPicker.setMaxValue(dayLittle.length - 1);
                    dayPicker.setValue(0);
                } else
                {
                    // With February shown, moving to a year divisible by 4 but not by 100 gives
                    // the 29-entry list. A year divisible by 100 but not by 400 gives 28 entries.
                    if ((isLeapYear(Integer.valueOf(year[newVal]))))
                    {
                        dayPicker.setMinValue(0);
                        dayPicker.setDisplayedValues(dayMiddleBig,
                                dayMiddleBig.length - 1);
                        dayPicker.setMaxValue(dayMiddleBig.length - 1);
                        dayPicker.setValue(0);
                    } else
                    {
                        dayPicker.setMinValue(0);
                        dayPicker.setDisplayedValues(dayMiddleLittle,
                                dayMiddleLittle.length - 1);
                        dayPicker.setMaxValue(dayMiddleLittle.length - 1);
                        dayPicker.setValue(0);
                    }
                }

                break;
            case R.id.dialog_date_month:

                newMonth = month[newVal];
                if (list_big.contains(newMonth))
                {
                    dayPicker.setMinValue(0);
                    dayPicker.setDisplayedValues(dayBig, dayBig.length - 1);
                    dayPicker.setMaxValue(dayBig.length - 1);
                    dayPicker.setValue(0);
                } else if (list_little.contains(newMonth))
                {
                    dayPicker.setMinValue(0);
                    dayPicker.setDisplayedValues(dayLittle,
                            dayLittle.length - 1);
                    dayPicker.setMaxValue(dayLittle.length - 1);
                    dayPicker.setValue(0);
                } else
                {
                    if ((isLeapYear(Integer.valueOf(year[yearPicker.getValue()]))))
                    {
                        dayPicker.setMinValue(0);
                        dayPicker.setDisplayedValues(dayMiddleBig,
                                dayMiddleBig.length - 1);
                        dayPicker.setMaxValue(dayMiddleBig.length - 1);
                        dayPicker.setValue(0);
                    } else
                    {
                        dayPicker.setMinValue(0);
                        dayPicker.setDisplayedValues(dayMiddleLittle,
                                dayMiddleLittle.length - 1);
                        dayPicker.setMaxValue(dayMiddleLittle.length - 1);
                        dayPicker.setValue(0);
                    }
                }
                break;
        }

    }

    /**
     * Applies the Gregorian rule: a year is leap if divisible by 4 and not by 100, or if divisible
     * by 400. So 2000 is leap and 1900 is not.
     */
    private static boolean isLeapYear(int year)
    {
        return ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? true
                : false;
    }

    private void checkYear()
    {

    }

}
