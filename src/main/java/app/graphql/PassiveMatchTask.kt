package app.graphql

import app.data.model.MatchType
import app.vallaria.VallaRiaManager
import app.vallaria.VallaRiaScene

/** The delayed silent match of the main page. */
object PassiveMatchTask : Runnable {
    override fun run() {
        VallaRiaManager.getInstance().startMatch(MatchType.PASSIVELY_MATCH, VallaRiaScene.PASSIVE_FLASH_CHAT)
    }
}
