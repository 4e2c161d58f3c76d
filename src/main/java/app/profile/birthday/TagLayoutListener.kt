/*
 * Tag click listener for the flow tag layout; it holds the activity and declares no members
 * itself.
 */
package app.profile.birthday

import com.zenrodor.colombo.user.view.EditTagActivity
import com.zenrodor.framework.ui.FlowTagLayout

class TagLayoutListener(@JvmField val activity: EditTagActivity) : FlowTagLayout.OnTagClickListener {

}
