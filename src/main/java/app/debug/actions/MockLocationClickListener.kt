/*
 * Reads longitude and latitude from two edit fields and turns on simulated location with them,
 * then shows a success toast or an input-error toast.
 */
package app.debug.actions

import android.view.View
import android.widget.Toast
import app.location.LocationHelper
import app.graphql.ResourceIds
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.view.OlaaEditText
import base.util.ToastUtils

class MockLocationClickListener(private val activity: DebugActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        try
        {
            // Text such as " 103.8 " is trimmed and parsed. A non-number throws and jumps to the
            // catch, so simulation is switched on only after both values parse.
            LocationHelper.setSimulatedLng((activity.findCachedViewById(ResourceIds.lngEdt) as OlaaEditText).text.toString().trim().toDouble())
            LocationHelper.setSimulatedLat((activity.findCachedViewById(ResourceIds.latEdt) as OlaaEditText).text.toString().trim().toDouble())
            LocationHelper.setSimulating(true)
            ToastUtils.show("模拟位置已生效，退出应用后失效", Toast.LENGTH_SHORT, false)
        }catch (e:Exception)
        {
            ToastUtils.show("别瞎填，数字数字啊", Toast.LENGTH_SHORT, false)
        }
    }
}
