/*
 * Each click sets the debug screen's inputLink field to an empty string, which
 * OpenUrlClickListener then rejects until a link is typed.
 */
package app.debug.actions

import android.view.View
import app.graphql.ResourceIds
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.view.OlaaEditText

//清除输入链接的监听器
class ClearLinkClickListener(val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        (activity.findCachedViewById(ResourceIds.inputLink) as OlaaEditText).setText("")
    }
}
