/*
 * Gets the device location from the fused provider or the platform LocationManager and hands it to
 * a LocationCallback. It can replace the coordinates with a simulated point read from preferences
 * at init. getLocation is the entry point: IMMEDIATELY goes to requestFusedLocation, which asks
 * for one high-accuracy update and posts a 3000 ms timeout. If the fused task fails,
 * LocationFailureListener falls back to requestLocation on the network or GPS provider. init must
 * run first, because the two lateinit clients are set only there.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import app.log.StringIds
import app.event.LocationReadyEvent
import prefs.user.UserPreferences
import c.A.N
import com.galravan.mdlog.MDLog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import base.util.ToastUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * LocationHelper 用于定位，包括 fused、gps 与网络定位
 */
object LocationHelper {

    val instance = this

    /** The object itself, for call sites written as LocationHelper.getInstance(). */
    @JvmName("self")
    fun getInstance() = this

    /**
     * Both clients are set only by init. Calling requestLocation or requestFusedLocation before
     * init throws UninitializedPropertyAccessException.
     */
    internal lateinit var locationManager: LocationManager
    internal lateinit var fusedLocationClient: FusedLocationProviderClient

    private const val latKey = "loaction_lat"
    private const val lngKey = "loaction_lng"
    private const val simulateKey = "simulateLocation"

    private const val cacheTimeKey = "cache_location_time_key"
    /**
     * Stays null until setCurrentLocation first stores a value. That first value decides when
     * LocationReadyEvent fires and whether getLocation may serve the 15-minute cached fix.
     */
    private var lastLocation: Location? = null
    private var simulatedLng = 0.0
    private var simulatedLat = 0.0
    /**
     * When true, currentLocation and deliverLocation overwrite coordinates with simulatedLat and
     * simulatedLng.
     */
    private var simulating = false

    /**
     * Runs onEnabled when the device's location service (GPS or network) is on; otherwise opens
     * the system location settings so the user can turn it on.
     */
    fun checkLocationService(activity: android.app.Activity, onEnabled: () -> Unit) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            onEnabled()
        } else {
            activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    fun hasLocation(): Boolean {
        // This reads through the currentLocation getter, so in simulation mode the check also
        // rewrites lastLocation's coordinates.
        return null != currentLocation
    }

    fun isSimulating(): Boolean {
        return simulating
    }

    fun setSimulating(simulating: Boolean) {
        this.simulating = simulating
    }

    fun getSimulatedLng(): Double {
        return simulatedLng
    }

    fun setSimulatedLng(simulatedLng: Double) {
        this.simulatedLng = simulatedLng
    }

    fun getSimulatedLat(): Double {
        return simulatedLat
    }

    fun setSimulatedLat(simulatedLat: Double) {
        this.simulatedLat = simulatedLat
    }

    /**
     * In simulation mode the stored Location object itself is changed, so lastLocation's real
     * coordinates are replaced in place; a null lastLocation stays null.
     */
    val currentLocation: Location? get() {
        if (simulating) {
            lastLocation?.latitude = simulatedLat
            lastLocation?.longitude = simulatedLng
        }
        return lastLocation
    }

    fun init(application: Application) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
        locationManager = application
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            val simulateLocation = UserPreferences
                .getGlobalString(simulateKey, "")
            if (!simulateLocation.isNullOrEmpty()) {
                val simulateArray = simulateLocation.split(",")
                if (simulateArray.size == 2) {
                    simulating = true
                    simulatedLng = simulateArray[0].toDouble()
                    simulatedLat = simulateArray[1].toDouble()
                    ToastUtils.a("您当前正在使用模拟位置", Toast.LENGTH_SHORT, true)
                }
            }
        } catch (ignore: Exception) {
        }

    }

    //设置当前定位信息，保存到全局的preferences,保存到key为loaction_lat以及loaction_lng中
    fun setCurrentLocation(location: Location) {
        // The null check is captured before overwriting, so LocationReadyEvent is posted only on
        // the change from no location to the first one.
        val firstSuccsss = null == lastLocation
        lastLocation = location
        if (firstSuccsss && null != lastLocation) {
            EventBus.getDefault().post(LocationReadyEvent())
        }
        if (null != lastLocation) {
            UserPreferences.putGlobalString(latKey, lastLocation!!.latitude.toString())
            UserPreferences.putGlobalString(lngKey, lastLocation!!.longitude.toString())
        }
    }

    /**
     * When simulating, this mutates the passed Location, so the caller's object ends up holding
     * the simulated point.
     */
    fun deliverLocation(location: Location, callback: LocationCallback) {
        if (simulating) {
            location.latitude = simulatedLat
            location.longitude = simulatedLng
        }
        callback.onLocationReceived(location)
    }

    /**
     * Platform fallback that prefers the network provider over GPS among enabled providers and
     * reports onLocationError when neither is enabled. A last-known fix is stored and delivered at
     * once. Otherwise updates are requested with 0 ms and 0 m thresholds, and the result is left
     * to SingleLocationListener.
     */
    fun requestLocation(callback: LocationCallback) {
        val locationListener = SingleLocationListener(this, callback)
        val provider: String
        val providers = locationManager
                .getProviders(true)

        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是网络定位
            provider = LocationManager.NETWORK_PROVIDER
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS定位
            provider = LocationManager.GPS_PROVIDER
        } else {
            // 当没有可用的位置提供器时，弹出Toast提示用户

            ToastUtils.a(N.d(StringIds.location_provider_no_use), Toast.LENGTH_SHORT, false)
            callback.onLocationError()
            return
        }

        if (provider.isNotEmpty()) {
            val location = locationManager
                    .getLastKnownLocation(provider)
            if (null != location) {
                setCurrentLocation(location)
                deliverLocation(location, callback)

            } else {
                locationManager!!
                        .requestLocationUpdates(provider, 0, 0f, locationListener)
            }
        }

    }

    /**
     * Needs GPS or network enabled on the device and the fusedLocationClient set by init. The
     * single high-accuracy update and the LocationTimeoutTask share mAccessed, which starts false.
     * The failure listener removes the timeout task before falling back to requestLocation.
     */
    @SuppressLint("MissingPermission")
    private fun requestFusedLocation(callback: LocationCallback) {
        val mLocationManager = AppContextHolder.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        val network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!gps_enabled && !network_enabled) {
            // notify user
            callback.onLocationDisabled()
            return
        }

        val locationRequest = LocationRequest()

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setNumUpdates(1)

        val mAccessed = Ref.BooleanRef()
        mAccessed.element = false

        var locationCallback = CurrentLocationCallback(this, mAccessed, callback)

        val locationTask = fusedLocationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)

        var runnable = LocationTimeoutTask(this, mAccessed, locationCallback, callback)
        // The delay is in milliseconds, so the timeout task is due 3 s after the fused request
        // starts.
        BackgroundExecutor.a().postDelayed(runnable, 3000)

        locationTask.addOnFailureListener(LocationFailureListener(this, runnable, callback))


    }

    /**
     * An exception thrown synchronously while choosing or starting a request, including from the
     * lateinit clients, is logged and turned into onLocationError.
     */
    fun getLocation(callback: LocationCallback, locType: LocationUpdateType) {
        try {
            MDLog.d("Location", "getLocation")
            when (locType.name) {
                LocationUpdateType.IMMEDIATELY.name -> requestFusedLocation(callback)

                LocationUpdateType.GET_FIFTEEN_MINIUTES_CACHE.name -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    val fiftenMinisLatter = UserPreferences.globalPrefs.getLong(
                            cacheTimeKey, 0L
                    )
                    // An absent stored time reads as 0, so it counts as stale. The limit
                    // 1000*60*15 is 900000 ms. A time stored 10 minutes ago (600000 ms) with
                    // lastLocation set delivers the cached fix; 15 minutes or more, or a null
                    // lastLocation, requests a fresh fused fix.
                    if (currentTimeMillis - fiftenMinisLatter >= 1000 * 60 * 15 || null == lastLocation) {
                        requestFusedLocation(callback)
                    } else {
                        deliverLocation(lastLocation!!, callback)
                    }
                }
            }

        } catch (e: Exception) {
            MDLog.printErrStackTrace("Location", e)
            callback.onLocationError()
        }

    }

    /**
     * A request ends in one of three outcomes: a location, location services off (reported only by
     * requestFusedLocation), or a failure.
     */
    abstract class LocationCallback {

        abstract fun onLocationReceived(location: Location)

        abstract fun onLocationDisabled()

        abstract fun onLocationError()
    }
}
