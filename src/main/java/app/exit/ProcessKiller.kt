/*
 * Runnable that ends the app by killing its own process id.
 */
package app.exit

import android.os.Process

object ProcessKiller : Runnable {
    override fun run() {
        Process.killProcess(Process.myPid())
    }
}
