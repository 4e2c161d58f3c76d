package app.ui.widget.picker.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import app.ui.widget.picker.config.PickerConfig;

import java.util.Calendar;

/**
 * Stand-in for the wheel date-picker library that the app names under app.ui.widget.picker (no
 * registry serves it under these names). The platform DatePicker does the work: it is placed in
 * the options' decorView, bounded by startDate and endDate, starts at date, and reports each change
 * to dateSelectListener.
 */
public class DatePickerView {
    private final PickerConfig options;
    private boolean keyBackCancelable = true;

    public DatePickerView(PickerConfig options) {
        this.options = options;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void show() {
        if (options.layoutRes != 0 && options.customListener != null) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
            options.customListener.onViewPicked(custom);
        }
        DatePicker picker = new DatePicker(options.context);
        if (options.startDate != null) picker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) picker.setMaxDate(options.endDate.getTimeInMillis());
        Calendar start = options.date != null ? options.date : Calendar.getInstance();
        picker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (options.dateSelectListener == null) return;
                    Calendar c = Calendar.getInstance();
                    c.set(year, month, day);
                    options.dateSelectListener.onDateSelected(c.getTime());
                });
        options.decorView.removeAllViews();
        options.decorView.addView(picker);
    }
}
