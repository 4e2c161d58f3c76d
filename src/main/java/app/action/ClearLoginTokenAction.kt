/*
 * Radio action that calls AccountManager's onLogout with false and always returns true, ignoring
 * its parameter.
 */
package app.action

import app.account.AccountManager
import radio.RadioAction
import radio.RadioParam

/**
 * 清理登录 token 的操作
 */
class ClearLoginTokenAction : RadioAction() {
    override fun run(param: RadioParam): Boolean {
        AccountManager.getInstance().onLogout(false)
        return true
    }

    override fun getActionName(): String = "action_clear_login_token"
}
