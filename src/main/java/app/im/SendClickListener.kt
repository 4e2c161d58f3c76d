/*
 * Reads the edit_text field, and the !! throws if that view is not found. When StringUtils.isEmpty
 * reports the content empty, a cannot-be-empty toast is shown and nothing else happens. Otherwise
 * the text is passed to ChatActivity.startChat.
 */
package app.im

import android.view.View
import app.graphql.ResourceIds
import app.util.StringUtils
import base.util.ToastUtils
import com.zenrodor.colombo.chat.view.ChatActivity
import com.zenrodor.colombo.im.IMTestActivity
import com.zenrodor.view.OlaaEditText

class SendClickListener(var activity:IMTestActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        var content= activity.findViewById<OlaaEditText>(ResourceIds.edit_text)!!.text.toString()
        if(StringUtils.isEmpty(content)){
            ToastUtils.show("不能为空", 0, false)

            return
        }
        ChatActivity.startChat(activity,content)

    }

}
