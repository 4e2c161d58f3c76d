package app.chat.im.report

import android.view.View
import app.config.Constant
import com.zenrodor.colombo.im.view.ReportSuccessActivity
import com.zenrodor.framework.webview.BaseWebviewActivity

class SuccessPageClickListener(val activity: ReportSuccessActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any tap opens the convention page under the Constant.cache_data base.
        BaseWebviewActivity.startWebview(
            activity,
            "${Constant.cache_data}/app/convention"
        )
    }
}
