/*
 * Bottom-anchored, full-width dialog that lets the user pick a condition for each feed filter.
 * onCreateView reads the filter list from LogConfig. It restores each condition's selected flag
 * from that filter's saved user preference, or from the condition's default. It then adds one
 * FilterItemView per filter. Pressing done saves each selected condition name under
 * "nearby_filter_" plus the filter name, logs a click event with those choices, posts a
 * Placeholder on the default EventBus and closes. onClick reuses the list kept by onCreateView, so
 * done does nothing until the view has been created.
 */
package app.explore.nearby

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.FeedFilterConfig
import com.zenrodor.view.OlaaTextView
import app.analytics.AnalyticsTracker
import app.core.kit.config.LogConfig
import app.state.Placeholder
import app.ui.dialog.BaseDialog
import prefs.user.UserPreferences
import sg.olaa.chat.R

class FeedFilterDialog : BaseDialog(), View.OnClickListener {

    private var closeButton: ImageView? = null
    private var doneButton: OlaaTextView? = null
    private var filterContainer: LinearLayout? = null
    /**
     * Holds the same list as LogConfig.config.feedChannelFilter, so the isSelected flags set on
     * its conditions live on that shared list.
     */
    private var filterConfigs: List<FeedFilterConfig>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is anchored to the bottom edge here, and its width is set to the screen width
        // later in onStart.
        setCancelable(true)
        val window = dialog.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        return dialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_done -> {
                // With no list loaded there is nothing to save, and the dialog stays open.
                val configs = filterConfigs ?: return
                val params = Bundle()
                for (config in configs) {
                    // Filters without conditions are skipped, so their stored choice stays as it
                    // was.
                    val condition = config.conditions ?: continue
                    for (con in condition) {
                        // A null flag counts as not selected. If several conditions of one filter
                        // are selected, each is written in turn and the last one wins, both in
                        // preferences and in the bundle.
                        con.isSelected?.let { isSelected ->
                            if (isSelected == true) {
                                UserPreferences.putUserString("nearby_filter_" + config.name, con.name)
                                params.putString(config.name, con.name)
                            }
                        }
                    }
                }
                // These keys are written after the filter entries, so they take precedence over
                // any filter with the same name.
                params.putString("page", "explore.home")
                params.putString("action", "filter.change")
                MDLog.e("FirebaseLog", "event:click params: $params", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                // The event is built with no arguments, so subscribers learn only that the filter
                // changed.
                org.greenrobot.eventbus.EventBus.getDefault().post(Placeholder())
                dismiss()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_nearby_filter_dialog)

        filterConfigs = LogConfig.config?.feedChannelFilter
        filterConfigs?.let { list ->
            for (item in list) {
                // Filters with null or empty conditions are left untouched, which also guarantees
                // the non-null assertion below holds.
                if (item.conditions.isNullOrEmpty()) {
                    continue
                }
                // Restore the saved choice, or fall back to each condition's default
                val userSelect = UserPreferences.getUserString("nearby_filter_" + item.name, "")
                // Example: with "all" stored, only the condition named "all" becomes selected and
                // every other one is set false; with nothing stored, a condition whose default is
                // null keeps whatever isSelected it already had.
                item.conditions!!.forEachIndexed { index, feedFilterCondition ->
                    if (userSelect.isNullOrEmpty()) {
                        feedFilterCondition.default?.let {
                            feedFilterCondition.isSelected = feedFilterCondition.default
                        }
                    } else {
                        feedFilterCondition.isSelected = userSelect.equals(feedFilterCondition.name)
                    }
                }
            }
        }

        val view = inflater.inflate(R.layout.dialog_feed_filter, container, false)
        view?.let {
            closeButton = it.findViewById(R.id.iv_close)
            doneButton = it.findViewById(R.id.tv_done)
            filterContainer = it.findViewById(R.id.ll_filter_container)
        }
        // Rows need the activity as their context, so no filter rows are built while the fragment
        // has no activity.
        activity?.let {
            filterContainer?.removeAllViews()
            filterConfigs?.let { configs ->
                for (config in configs) {
                    // A missing type is treated as 2. Type 1 binds with 3 and type 2 with 2; any
                    // other type adds the view without calling bind.
                    val type = config.type ?: 2
                    val item = FilterItemView(activity!!)
                    when (type) {
                        1 -> item.bind(3, config)
                        2 -> item.bind(2, config)
                    }
                    filterContainer?.addView(item)
                }
            }
        }
        closeButton?.setOnClickListener(this)
        doneButton?.setOnClickListener(this)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            // The metrics are filled in from the activity's default display, and the full pixel
            // width is used below; with no activity they are never filled in.
            var dm = DisplayMetrics()
            activity?.run {
                windowManager?.defaultDisplay?.getMetrics(dm)
            }
            val window = it.window
            window?.setLayout((dm.widthPixels * 1f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

}
