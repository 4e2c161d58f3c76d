/*
 * Takes the trimmed link from inputLink and passes it to the activity's exportToFile; a blank
 * entry only shows a toast.
 */
package app.debug.actions

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.graphql.ResourceIds
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.view.OlaaEditText
import base.util.ToastUtils

//点击后请求输入链接的监听器
class OpenUrlClickListener(val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {

        val edt = activity.findCachedViewById(ResourceIds.inputLink) as OlaaEditText
        val url = edt.text.toString().trim()
        // The check runs after trimming, so input of only spaces counts as empty and returns
        // before exportToFile.
        if(TextUtils.isEmpty(url))
        {
            ToastUtils.show("不填写url你request毛线啊", Toast.LENGTH_SHORT, false)
            return
        }
        activity.exportToFile(url)

    }
}
