/*
 * Runnable that starts another LocationTracker location attempt when run.
 */
package app.location

class LocationRetryTask(locationTracker: LocationTracker) : Runnable {

    private val locationTracker = locationTracker

    override fun run() {
        locationTracker.triggerLocation()
    }

}
