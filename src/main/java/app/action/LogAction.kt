/*
 * Radio action whose run ignores its parameter and always reports success.
 */
package app.action

import radio.RadioAction
import radio.RadioParam

/**
 * 日志服务的 Action
 */
class LogAction : RadioAction() {
    override fun run(param: RadioParam): Boolean {
        return true
    }

    override fun getActionName(): String = "action_log"
}
