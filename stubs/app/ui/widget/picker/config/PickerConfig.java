package app.ui.widget.picker.config;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.widget.picker.listener.CustomLayoutListener;
import app.ui.widget.picker.listener.DateSelectListener;

import java.util.Calendar;

/** Stand-in for the wheel date-picker library's options, with the fields the app sets (see view/DatePickerView). */
public class PickerConfig {
    public final int pickerType;
    public Context context;
    public int layoutRes;
    public CustomLayoutListener customListener;
    public boolean[] type;
    public String labelYear, labelMonth, labelDay, labelHour, labelMinute, labelSecond;
    public int centerTextColor;
    public int backgroundColor;
    public int dividerColor;
    public int contentTextSize;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public float lineSpacingMultiplier;
    public int itemVisibleCount;
    public DateSelectListener dateSelectListener;
    public ViewGroup decorView;
    public int textXOffset;
    public boolean isCenterLabel;

    public PickerConfig(int pickerType) {
        this.pickerType = pickerType;
    }
}
