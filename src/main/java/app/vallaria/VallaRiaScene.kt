/*
 * Names each scene and pairs it with a string key. The key is a var, so it can be reassigned at
 * runtime.
 */
package app.vallaria

enum class VallaRiaScene(var key: String) {
    DEFAULT(""),


    PASSIVE_FLASH_CHAT("passive_flash_chat"),
    SESSION_FRAGMENT_FLASH_CHAT("chat"),
    NEARBY_FLASH_CHAT_GUIDE("foryou.guide"),
    FLASH_SESSION_LIST_START_MATCH("list_matching"),
    PEOPLE_RECOMMEND_FLASH_CHAT_CARD("item_matching"),
    MOMENT_RECOMMEND_FLASH_CHAT_CARD("moment_matching"),
    NOTICE_FLASH_CHAT("banner_matching"),
    FLASH_CHAT_PUSH("push_matching"),
    PASSIVE_MATCH_SUCCESS_DIALOG_TIMEOUT("passive_match_success_dialog_timeout")
}
