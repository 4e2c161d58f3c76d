package app.ui.widget.picker.listener;

import java.util.Date;

/** Stand-in for the wheel date-picker library's date-change callback (see view/DatePickerView). */
public interface DateSelectListener {
    void onDateSelected(Date date);
}
