package app.ui.widget.picker.listener;

import android.view.View;

/** Stand-in for the wheel date-picker library's custom-layout callback (see view/DatePickerView). */
public interface CustomLayoutListener {
    void onViewPicked(View view);
}
