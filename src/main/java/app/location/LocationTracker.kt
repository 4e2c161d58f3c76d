/*
 * Reports the device location to the server at intervals while tracking is on. start registers
 * with EventBus and runs locate. locate sends DeleteLocationMutation when the permission check
 * fails; otherwise it requests an IMMEDIATELY location, which LocationResultCallback forwards to
 * sendLocation as an UpdateLocationMutation. Each locate passes a new LocationRetryTask delayed by
 * intervalSeconds, and that task calls locate again through triggerLocation. A TokenBean event
 * triggers an extra locate, while stop clears isTracking and unregisters.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import e.n.c.placeholder.BaseModel
import e.n.c.placeholder.TokenBean
import app.graphql.DeleteLocationMutation
import app.graphql.UpdateLocationMutation
import e.n.c.network.ApolloClientUtils
import c.A.N
import com.galravan.mdlog.MDLog
import common.thread.BackgroundExecutor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object LocationTracker {

    /**
     * Seconds between attempts. locate converts this to milliseconds, so the default 120 becomes
     * 120000.
     */
    private var intervalSeconds = 120
    /**
     * Stops start from registering with EventBus twice, and makes both event handlers do nothing
     * once stop has run.
     */
    private var isTracking = false;

    fun triggerLocation() {
        locate()
    }

    fun forwardLocation(location: Location) {
        sendLocation(location)
    }


    @SuppressLint("MissingPermission")
    private fun locate() {
        MDLog.d("Location", "begin location....");
        if (!N.b(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MDLog.d("Location", "location 权限关闭了 close了");
            ApolloClientUtils.instance.apolloClient
                    .a<Any>(DeleteLocationMutation.builder().build())
                    .a(e.b.a.c.a_2.a)
                    .a(null as e.b.a.h_2<Any>?)
        } else {
            LocationHelper.instance.getLocation(
                    LocationResultCallback(this),
                    LocationUpdateType.IMMEDIATELY
            )
        }
        // hashCode() of this object is the first argument here, in the BaseModel handler and in
        // stop.
        BackgroundExecutor.a(hashCode(), LocationRetryTask(this), intervalSeconds * 1000L)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(tokenBean: TokenBean) {
        if (!isTracking) {
            return
        }

        locate()
    }

    /**
     * Calling start while already tracking only changes intervalSeconds, and the new value takes
     * effect at the next locate.
     */
    fun start(timeIntervalSeconds: Int = intervalSeconds) {
        intervalSeconds = timeIntervalSeconds
        if (!isTracking) {
            isTracking = true
            EventBus.getDefault().register(this)
            locate()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseModel) {

        if (!isTracking) {
            return
        }
        BackgroundExecutor.a(hashCode())
    }

    fun stop() {
        isTracking = false
        BackgroundExecutor.a(hashCode())
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null location sends nothing; otherwise only latitude and longitude go into the mutation.
     */
    private fun sendLocation(location: Location?) {
        if (null != location) {
            val args = UpdateLocationMutation.builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build()

            ApolloClientUtils.instance.apolloClient
                .a<Any>(args)
                .a(e.b.a.c.a_2.a)
                .a(null as e.b.a.h_2<Any>?)
        }
    }

    fun getInstance(): LocationTracker {
        return this;
    }
}
