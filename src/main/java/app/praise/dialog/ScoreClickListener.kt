/*
 * Records a star tap and marks list positions 0 through the tapped one as selected. It then
 * removes every star listener, so the score can be set only once.
 */
package app.praise.dialog

import android.view.View
import android.widget.ImageView
import sg.olaa.chat.R

internal class ScoreClickListener(private val dialog: AppPraiseDialog, private val scoreHolder: IntArray, private val viewsHolder: MutableList<ImageView>) : View.OnClickListener {

    override fun onClick(view: View?) {
        scoreHolder[0] = viewsHolder.indexOf(view)
        for (i in 0..scoreHolder[0]) {
            viewsHolder[i].setImageResource(R.drawable.icon_praise_selected)
        }
        for (tempView in viewsHolder) {
            tempView.setOnClickListener(null)
        }
        AppPraiseDialog.updateScoreButtons(dialog, scoreHolder[0])
    }
}
