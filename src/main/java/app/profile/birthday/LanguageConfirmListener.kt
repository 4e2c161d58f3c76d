/*
 * Confirm handler for the language multi-choice dialog. It collects the checked languages, shows
 * their names joined by commas and stores their keys on the activity's current user.
 */
package app.profile.birthday

import android.content.DialogInterface
import android.widget.TextView
import com.zenrodor.colombo.user.view.EditProfileActivity
import com.zenrodor.framework.domain.Entry
import app.util.StringUtils

class LanguageConfirmListener(var activity:EditProfileActivity, var checkedItems: BooleanArray,
                              var itemNames: Array<String>, var entries: List<Entry>, var languageView:TextView):DialogInterface.OnClickListener {


    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        var selectedItems = mutableListOf<String>()
        var selectedKeys = mutableListOf<String>()
        // checkedItems, itemNames and entries are parallel by index; e.g. checks [true,false,true]
        // over names [A,B,C] show "A,C" and store the keys of entries 0 and 2.
        for (i in 0..(checkedItems.size- 1)) {
            if(checkedItems[i]) {
                selectedItems.add(itemNames[i])
                selectedKeys.add(entries[i].key)
            }
        }
        languageView.text = StringUtils.join(selectedItems, ",")
        // The activity must have a current user here, or this throws.
        val user = activity.currentUser!!
        user.languages = selectedKeys
    }
}
