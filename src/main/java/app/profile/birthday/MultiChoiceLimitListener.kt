/*
 * Multi-choice dialog listener that mirrors each check into checkedItems and refuses any selection
 * beyond ten items.
 */
package app.profile.birthday

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import base.util.ToastUtils
import sg.olaa.chat.R

class MultiChoiceLimitListener(private var checkedItems:BooleanArray):DialogInterface.OnMultiChoiceClickListener {


    override fun onClick(dialogInterface: DialogInterface?, which: Int, isChecked: Boolean) {

        checkedItems[which] = isChecked;

        var checkCount = checkedItems.filter { it }

        // With ten already checked, an eleventh check makes the count 11, so it is undone in the
        // array, unchecked in the list by a simulated click, and a tip is shown.
        if(checkCount.size > 10) {
            checkedItems[which] = false;
            // 强制将本条目设置为不选中
            var alertDialog = dialogInterface as AlertDialog
            var listView = alertDialog.listView
            listView.performItemClick(listView.adapter.getView(which, null, null), which, listView.adapter.getItemId(which))


            ToastUtils.show(R.string.word_max_select_languages_tips, false);
        }

    }
}
