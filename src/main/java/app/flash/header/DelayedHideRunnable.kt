/*
 * Clears the owner activity's matching flag once the posted delay ends.
 */
package app.flash.header

internal class DelayedHideRunnable(private val owner: HelpClickListener) : Runnable {
    override fun run() {
        owner.activity.setMatching(false)
    }
}
