/*
 * Holds the registry that RadioTask consults to map an action name to its handler. The eleven
 * built-in actions are registered when the object is first used.
 */
package radio

import app.chat.action.ChatRadioAction
import app.action.ClearLoginTokenAction
import app.action.EmailFeedbackAction
import app.action.GotoCameraAction
import app.action.GotoGalleryAction
import app.action.LogAction
import app.action.OfflineAction
import app.notice.action.NoticeGotoAction
import privilege.buy.BuyPrivilegeAction
import profile.action.EditProfileAction
import profile.action.ReportGenderAction

object RadioManager {
    val actions: HashMap<String, RadioAction> = HashMap()

    init {
        register(EmailFeedbackAction())
        register(EditProfileAction())
        register(LogAction())
        register(OfflineAction())
        register(ReportGenderAction())
        register(ClearLoginTokenAction())
        register(ChatRadioAction())
        register(BuyPrivilegeAction())
        register(NoticeGotoAction())
        register(GotoCameraAction())
        register(GotoGalleryAction())
    }


    /**
     * Rejects an empty name and a name already taken; because init registers through here, two
     * built-in actions sharing a name would make the object's initialization throw.
     */
    fun register(action: RadioAction) {
        if (action.getActionName().isEmpty()) {
            throw Exception("action key 不能为空哦")
        }
        if (actions[action.getActionName()] != null) {
            throw Exception("key:${action.getActionName()} 重复，不要重复注册同一个key,")
        }
        actions[action.getActionName()] = action
    }
}
