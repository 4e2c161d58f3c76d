/*
 * Maps integer IM connection states and sync states to display text. Connection states use
 * localized string resources; sync states use fixed literals.
 */
package app.im2

import app.context.AppContextHolder

/**
 * IM状态对应的提示文字
 */
object IMStateStrings {
    @JvmStatic
    fun getStateText(state: Int): String {
        // Any state outside 0–4 and 10, for example 5, falls back to the unknown-error text.
        return when (state) {
            0 -> AppContextHolder.context.getString(R.string.im_state_connecting)
            1 -> AppContextHolder.context.getString(R.string.im_state_auth_success)
            2 -> AppContextHolder.context.getString(R.string.im_state_auth_failed)
            3 -> AppContextHolder.context.getString(R.string.im_state_kick)
            4 -> AppContextHolder.context.getString(R.string.im_state_net_unavailable)
            10 -> AppContextHolder.context.getString(R.string.im_token_fail)
            else -> AppContextHolder.context.getString(R.string.im_state_unkown_error)
        }
    }

    @JvmStatic
    fun getSyncMessageText(state: Int): String {
        when (state) {
            0 -> return "开始同步消息"
            1 -> return "同步消息完成"
        }
        // Any sync state other than 0 or 1 gets this fallback text.
        return "sdk新加错误码！！！"
    }
}
