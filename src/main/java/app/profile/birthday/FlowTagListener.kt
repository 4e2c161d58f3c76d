/*
 * Holds an EditTagActivity reference as a FlowTagLayout tag-select listener; the body declares no
 * members of its own.
 */
package app.profile.birthday

import com.zenrodor.colombo.user.view.EditTagActivity
import com.zenrodor.framework.ui.FlowTagLayout

class FlowTagListener(@JvmField val activity: EditTagActivity) : FlowTagLayout.OnTagSelectListener {

}
