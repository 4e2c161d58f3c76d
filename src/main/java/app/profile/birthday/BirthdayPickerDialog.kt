/*
 * Shows a centered, non-cancelable dialog whose embedded DatePickerView scrolls a birth date from
 * 1930 to now. Each scroll passes through BirthdayDateListener into formatDate, which updates the
 * header text, selectedYear and isoDate together, so confirm reads the last shown date. Confirm
 * computes the age from years alone and hands isoDate to the OnDatePickedListener only for ages 18
 * to 80; cancel just dismisses. Callers set the calendar and listener before the view is created.
 */
package app.profile.birthday

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import base.util.ToastUtils
import app.media.util.MediaUtils
import app.ui.dialog.BaseDialog
import app.ui.widget.picker.config.PickerConfig
import app.ui.widget.picker.view.DatePickerView
import common.ui.UIUtils
import java.util.Calendar
import java.util.HashMap
import sg.olaa.chat.R

class BirthdayPickerDialog : BaseDialog(), View.OnClickListener {
    /**
     * Seeds both the header text and the picker's starting date; if left null, the header starts
     * empty and the picker gets a null date.
     */
    private var selectedCalendar: Calendar? = null
    private var pickListener: OnDatePickedListener? = null
    /**
     * Stays 0 until setSelectedCalendar or formatDate runs, so confirming before then gives an age
     * equal to the current year and shows the too-big message.
     */
    private var selectedYear: Int = 0
    var dateView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var pickerContainer: FrameLayout? = null
    /**
     * Year-month-day with no zero padding, such as 1995-7-4; confirm calls the listener only once
     * this is set.
     */
    private var isoDate: String? = null

    interface OnDatePickedListener {
        fun onPick(date: String)
    }

    /**
     * Must be called before onCreateView, which reads selectedCalendar once to fill the header and
     * seed the picker.
     */
    fun setSelectedCalendar(calendar: Calendar) {
        selectedCalendar = calendar
        selectedYear = calendar.get(Calendar.YEAR)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.drawable.bg_add_birthday_dialog)
        val view = inflater.inflate(R.layout.dialog_birthday_select, container, false)
        dateView = view.findViewById(R.id.tv_date)
        cancelView = view.findViewById(R.id.tv_cancel)
        confirmView = view.findViewById(R.id.tv_confirm)
        pickerContainer = view.findViewById(R.id.picker_view)
        selectedCalendar?.let {
            dateView?.text = formatDate(it)
        }
        cancelView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)

        activity?.let {
            // The selectable range starts on the first day of 1930, and endDate is the current
            // moment.
            val start = Calendar.getInstance().apply {
                set(1930, Calendar.JANUARY, 1)
            }
            val end = Calendar.getInstance()
            val options = PickerConfig(2)
            options.context = it
            options.layoutRes = R.layout.view_picker_view
            options.customListener = PickerNoOpListener.instance
            options.type = booleanArrayOf(true, true, true, false, false, false)
            options.labelYear = ""
            options.labelMonth = ""
            options.labelDay = ""
            options.labelHour = ""
            options.labelMinute = ""
            options.labelSecond = ""
            options.centerTextColor = UIUtils.getColor(R.color.birthday_selected)
            // As an Android color int, -1 is 0xFFFFFFFF, opaque white.
            options.backgroundColor = -1
            options.dividerColor = UIUtils.getColor(R.color.font_black9)
            options.contentTextSize = 21
            options.date = selectedCalendar
            options.startDate = start
            options.endDate = end
            options.lineSpacingMultiplier = 2f
            options.itemVisibleCount = 7
            // Every selection goes through formatDate, which keeps selectedYear and isoDate in
            // step with what the header shows.
            options.dateSelectListener = BirthdayDateListener(this)
            // Draws the picker inside this dialog's picker_view container, not in a separate
            // window.
            options.decorView = pickerContainer
            options.textXOffset = 0
            options.isCenterLabel = false
            val picker = DatePickerView(options)
            picker.setKeyBackCancelable(false)
            picker.show()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.run {
                defaultDisplay?.getMetrics(metrics)
            }
            // Width is 88% of the screen, for example 1080 px gives 950; the height follows the
            // content.
            dialog.window?.setLayout((metrics.widthPixels * 0.88f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off back-press and outside-touch dismissal, so the two buttons are the only way
        // out.
        isCancelable = false
        return dialog
    }

    /**
     * Returns month name, day and year; for example a March 5 calendar gives the MediaUtils name
     * for month 3, then 5 and the year. As a side effect it stores selectedYear and isoDate, which
     * confirm relies on.
     */
    fun formatDate(calendar: Calendar): String {
        selectedYear = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val monthString = MediaUtils.getMonthName(month)
        isoDate = "$selectedYear-$month-$day"
        return "${monthString} $day, $selectedYear"
    }

    fun setPickListener(pickListener: OnDatePickedListener?) {
        this.pickListener = pickListener
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                val now = Calendar.getInstance()
                // Uses the year difference only: a birth year exactly 18 years back passes even if
                // the birthday has not yet come this year, and 81 years back is rejected.
                val age = now.get(Calendar.YEAR) - selectedYear
                when {
                    age < 18 -> {
                        ToastUtils.show(UIUtils.getString(R.string.add_profile_age_too_small), Toast.LENGTH_SHORT, false)
                        return
                    }
                    age > 80 -> {
                        ToastUtils.show(UIUtils.getString(R.string.add_profile_age_too_big), Toast.LENGTH_SHORT, false)
                        return
                    }
                    else -> {
                        // Returns to the caller only the ISO form, never the display text.
                        isoDate?.let { pickListener?.onPick(it) }
                        dismiss()
                    }
                }
            }
        }
    }

    private var viewCache: HashMap<*, *>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
