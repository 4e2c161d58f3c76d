/*
 * A stateless singleton listener whose only job is to show a centered long toast with the
 * share-exhausted text, using the same custom toast layout as the other listeners. Any failure
 * while building or showing the toast is printed and swallowed.
 */
package app.flash.paydialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.common.R
import c.AppContext
import app.res.StringIds

/**
 * As an object, this single instance holds no state, so it can serve any number of buttons.
 */
object ShareExhaustedClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val wordId = StringIds.word_flash_share_exhausted_text
        try {
            val toast = Toast(AppContext.getContext())
            val tipsView: View =
                LayoutInflater.from(AppContext.getContext()).inflate(R.layout.view_toast_custom, null)
            val tipsValue: TextView = tipsView.findViewById(R.id.tv_common_custom)!!
            toast.view = tipsView
            toast.setGravity(Gravity.CENTER, 0, 0)
            tipsValue.setText(wordId)
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
