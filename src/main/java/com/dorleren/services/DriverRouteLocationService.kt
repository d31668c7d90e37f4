/*
 * Runs a foreground Android service that tracks the driver's location for one booking in two
 * phases, driven by intent actions, or by the saved booking session when restarted with a null
 * intent. In the pickup phase, every fix is written to a Firestore document, and the backend
 * receives a fix at most once per configured period. After boarding, a second fused-location
 * callback replaces the first, and each fix is posted to the backend, with the Firestore write
 * optional. Points that fail to post are queued in a Room table. The table is flushed when a later
 * post succeeds or when a stop is requested. The service shuts down through destroyedServiceFlag
 * and stopLocationService once that flush completes.
 */
package com.dorleren.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomDatabase
import com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomModel
import com.lorbera.driverapp.models.entities.LocationRow
import com.lorbera.driverapp.models.responses.DriverLocationPointsUpdateResponse
import com.lorbera.model.business.DriverState
import com.lorbera.utils.AppLogger
import com.lorbera.utils.NotificationCreator
import com.lorbera.utils.PreferencesUtil
import com.dorleren.data.LocationUpdateRepo
import com.dorleren.ui.listners.PostLocationUpdateAPIListener
import com.dorleren.utils.NewGlobalData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements PostLocationUpdateAPIListener and passes itself to LocationUpdateRepo, so the outcome
 * of each backend post returns through the four listener overrides near the end of the class.
 */
class DriverRouteLocationService : Service(), PostLocationUpdateAPIListener {

    private val database: FirebaseFirestore = Firebase.firestore
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationRequest: LocationRequest? = null
    /**
     * Points at the booking's document in the live tracking collection. It is lateinit, so every
     * start path assigns it before registering a callback that writes to it.
     */
    lateinit var dataRef: DocumentReference
    /**
     * Stays null until a STOP_SERVICE intent arrives. Until then, stopLocationService passes 0 to
     * stopSelfResult.
     */
    private var startId: Int? = null
    var bookingId: String = ""
    /**
     * Holds milliseconds, defaulting to 600 s = 600000 ms, and is overwritten by each start path.
     * In the pickup phase it sets the gap between backend posts.
     */
    var locationUpdateTime: Long = TimeUnit.SECONDS.toMillis(600L)
    /**
     * Initialised once at construction from the default 600000 ms, so the first pickup-phase
     * backend post comes no earlier than 10 minutes after the service object is created. A
     * configured locationUpdateTime only affects the gaps that follow.
     */
    var locationUpdateAfter10MinTimer: Long = System.currentTimeMillis() + locationUpdateTime

    //Create a location callback when ride is Started
    internal var locationCallbackStarted: LocationCallback? = null

    //Create a location callback when customer is boarded or ride is Ended
    internal var locationCallbackBoarded: LocationCallback? = null
    /**
     * Set when Room holds unsent points, either found at creation or inserted after a failure. It
     * is cleared only after a flush returns status 101, and it decides whether STOP_SERVICE
     * flushes first or stops at once.
     */
    internal var isLocationsAvailableOnLocalDB = false
    /**
     * Once true, the pickup callback unregisters itself on its next fix. Failed Firestore writes
     * also start saving the last fix locally.
     */
    internal var isCustomerBoarded = false
    val TAG = "DriverPickupService"


    /**
     * Holds the keys shared by intent extras and preferences, the action names, and state kept at
     * class level. driverState and the last coordinates therefore outlive a single service
     * instance.
     */
    companion object {
        const val MAP_UPDATE_TIME_START_KEY = "mapUpdateTimeBoarded"
        const val MAP_UPDATE_KM_START_KEY = "mapUpdateKmBoarded"
        const val BOOKING_ID_KEY = "bookingIdKey"
        const val MAP_UPDATE_TIME_BOARDED_ID_KEY = "mapUpdateTimeIdKey"
        const val MAP_UPDATE_KM_BOARDED_ID_KEY = "mapUpdateKmIdKey"
        const val MAP_UPDATE_FIREBASE_ID_KEY = "mapUpdateFirebaseIdKey"
        const val FIRESTORE_DATABASE_KEY = "live_tracking"
        const val START_SERVICE = "start_service_driver_pickup_route_location_service"
        const val STOP_SERVICE = "stop_service_driver_pickup_route_location_service"
        const val UPDATE_LOCATION_WITH_API_UPDATE_TIME = "update_location_with_api_update_time"
        const val IS_CUSTOMER_BOARDED = "is_customer_boarded"
        /**
         * Read by both location callbacks to decide whether a fix belongs to their phase. In this
         * class it is assigned only in onCreate, from the booking session.
         */
        var driverState: DriverState = DriverState.START_TRIP
        /**
         * Last latitude and longitude seen by either callback. They may be null when a result
         * carried no location.
         */
        var staticLat: Double? = null
        var staticLong: Double? = null
    }


    /**
     * Copies the session's driver state into the companion. With no session state, it marks the
     * service as shutting down and requests a stop. Execution still continues, so the location
     * client exists and the local-queue check runs either way.
     */
    override fun onCreate() {
        super.onCreate()
        val newGlobalData = NewGlobalData.getInstance(this)
        val driverState1 = newGlobalData.bookingSession?.driverState
        if (driverState1 != null) {
            driverState = driverState1
        } else {
            destroyedServiceFlag = true
            stopLocationService()
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        checkLocationUpdateStatus()
    }

    /**
     * Counts the queued rows on an IO coroutine and sets the flag only when rows exist; it never
     * clears the flag. The result arrives asynchronously after onCreate returns.
     */
    private fun checkLocationUpdateStatus() {
        CoroutineScope(Dispatchers.IO).launch {
            val getAllLocationUpdateSize = LocationUpdateRoomDatabase.getLocationUpdateDao(this@DriverRouteLocationService).getAllLocationUpdate()
            if (getAllLocationUpdateSize.size > 0) {
                isLocationsAvailableOnLocalDB = true
            }
        }
    }

    /**
     * Handles a restart under START_STICKY, where the system delivers a null intent. Configuration
     * comes from string preferences instead of extras, and the method returns silently when there
     * is no session or no booking id.
     */
    private fun handleWhenIntentIsNull(startId: Int) {
        AppLogger.LOG.info("DriverPickupRouteLocationService handleWhenIntentIsNull called")
        var updateKm: Long
        val newGlobalData = NewGlobalData.getInstance(this)
        val bookingSession = newGlobalData.bookingSession ?: return
        bookingSession.booking?.bookingId ?: return
        when (bookingSession.driverState) {
            DriverState.REACHED_PICKUP -> {
                bookingId = bookingSession.booking!!.bookingId
                dataRef = database.collection(FIRESTORE_DATABASE_KEY).document(bookingId)
                // Preferences are stored as strings. A missing or non-numeric value such as "abc"
                // gives null from toIntOrNull and falls back to the default, here 600 s.
                val mapUpdateTime = PreferencesUtil.getString(this, MAP_UPDATE_TIME_BOARDED_ID_KEY, "600").toIntOrNull() ?: 600
                locationUpdateTime = TimeUnit.SECONDS.toMillis(mapUpdateTime.toLong())
                val mapUpdateTimeBoarded = PreferencesUtil.getString(this, MAP_UPDATE_TIME_START_KEY, "10").toIntOrNull() ?: 10
                val mapUpdateKmBoarded = PreferencesUtil.getString(this, MAP_UPDATE_KM_START_KEY, "2").toIntOrNull() ?: 2
                // This guard keeps a second pickup callback from being registered when the service
                // is already tracking.
                if (locationCallbackStarted == null) {
                    initializeLocationFusedClientWithMapUpdateStartTime(mapUpdateTimeBoarded, mapUpdateKmBoarded)
                    showForegroundServiceNotification()
                }
                Log.i(TAG, "Received Start Foreground Intent $bookingId")
                AppLogger.LOG.info("DriverPickupRouteLocationService Start with Booking ID $bookingId")
            }

            DriverState.CUSTOMER_BOARDED, DriverState.END_TRIP -> {
                // For END_TRIP, marking the customer as boarded makes failed Firestore writes save
                // the last fix into the local queue.
                if (bookingSession.driverState == DriverState.END_TRIP) isCustomerBoarded = true
                if (bookingSession.driverState == DriverState.TRIP_OVER) {
                    destroyedServiceFlag = true
                }
                bookingId = bookingSession.booking!!.bookingId
                dataRef = database.collection(FIRESTORE_DATABASE_KEY).document(bookingId)
                AppLogger.LOG.info("DriverPickupRouteLocationService  handleWhenIntentIsNull with Booking ID $bookingId")
                updateKm = (PreferencesUtil.getString(
                    this, MAP_UPDATE_KM_BOARDED_ID_KEY, "10"
                ).toIntOrNull() ?: 10).toLong()
                val updateTime = PreferencesUtil.getString(
                    this, MAP_UPDATE_TIME_BOARDED_ID_KEY, "600"
                ).toIntOrNull() ?: 600
                // A value of 1 turns on the Firestore write for each boarded fix; any other value,
                // including the default 0, skips it.
                val mapUpdateFirebaseId = PreferencesUtil.getString(
                    this, MAP_UPDATE_FIREBASE_ID_KEY, "0"
                ).toIntOrNull() ?: 0
                locationUpdateTime = TimeUnit.SECONDS.toMillis(updateTime.toLong())
                // Registers the boarded callback only once; repeated restarts in this state reuse
                // the existing one.
                if (locationCallbackBoarded == null) {
                    initializeLocationFusedClientWithMapUpdateTimeBoarded(
                        updateKm, updateTime.toLong(), mapUpdateFirebaseId
                    )
                    showForegroundServiceNotification()
                }
            }

            // Removes the boarded callback, drops the request and leaves foreground. It then stops
            // using the start id of this command.
            DriverState.TRIP_OVER -> {
                Log.i(TAG, "Received Stop Foreground Intent")
                stopFusedLocationClient(locationCallbackBoarded)
                locationCallbackBoarded = null
                locationRequest = null
                stopForeground(true)
                stopSelfResult(startId)
                AppLogger.LOG.info("DriverPickupRouteLocationService stop with Booking ID $bookingId")
            }

            else -> stopLocationService()
        }
    }

    /**
     * Dispatches on the intent action. Any exception, such as a null session reached through the
     * !! fallbacks, is logged and swallowed, so the command still returns START_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            when (intent?.action) {
                null -> {
                    handleWhenIntentIsNull(startId)
                }

                START_SERVICE -> {
                    // The extra wins. Without it, the booking id comes from the saved session, and
                    // a missing session throws into the catch below.
                    bookingId = intent.getStringExtra(BOOKING_ID_KEY) ?: NewGlobalData.getInstance(this).bookingSession!!.booking!!.bookingId
                    dataRef = database.collection(FIRESTORE_DATABASE_KEY).document(bookingId)
                    // Pickup-phase defaults when extras are absent: backend posts every 600 s,
                    // with fixes requested every 10 s or after a displacement of 2.
                    val mapUpdateTime = intent.getIntExtra(MAP_UPDATE_TIME_BOARDED_ID_KEY, 600)
                    locationUpdateTime = TimeUnit.SECONDS.toMillis(mapUpdateTime.toLong())
                    val mapUpdateTimeBoarded = intent.getIntExtra(MAP_UPDATE_TIME_START_KEY, 10)
                    val mapUpdateKmBoarded = intent.getIntExtra(MAP_UPDATE_KM_START_KEY, 2)
                    if (locationCallbackStarted == null) {
                        initializeLocationFusedClientWithMapUpdateStartTime(mapUpdateTimeBoarded, mapUpdateKmBoarded)
                        showForegroundServiceNotification()
                    }
                    Log.d(TAG, "Received Start Foreground Intent $bookingId")
                    AppLogger.LOG.info("DriverPickupRouteLocationService Start with Booking ID $bookingId")
                }

                // Removes only the boarded callback. Setting destroyedServiceFlag makes the
                // listener callbacks stop the service once a post finishes. With queued points,
                // the stop waits for the flush; otherwise it happens immediately.
                STOP_SERVICE -> {
                    Log.d(TAG, "Received Stop Foreground Intent")
                    stopFusedLocationClient(locationCallbackBoarded)
                    locationCallbackBoarded = null
                    locationRequest = null
                    // Kept so that stopLocationService can stop with this start id once the flush
                    // finishes.
                    this.startId = startId
                    destroyedServiceFlag = true
                    // Also makes a still-active pickup callback unregister itself on its next fix.
                    isCustomerBoarded = true
                    if (isLocationsAvailableOnLocalDB) {
                        postLocationUpdateToLorberaServer()
                    } else {
                        stopLocationService()
                    }
                }

                // Switches to the boarded phase. Initialising the boarded callback removes the
                // pickup callback, so only one phase delivers fixes.
                UPDATE_LOCATION_WITH_API_UPDATE_TIME -> {
                    bookingId = intent.getStringExtra(BOOKING_ID_KEY) ?: NewGlobalData.getInstance(this).bookingSession!!.booking!!.bookingId
                    val mapUpdateFirebaseId = intent.getIntExtra(MAP_UPDATE_FIREBASE_ID_KEY, 0)
                    dataRef = database.collection(FIRESTORE_DATABASE_KEY).document(bookingId)
                    AppLogger.LOG.info("DriverPickupRouteLocationService UPDATE_LOCATION_WITH_API_UPDATE_TIME  with Booking ID $bookingId")
                    val mapUpdateKmId = intent.getIntExtra(MAP_UPDATE_KM_BOARDED_ID_KEY, 10)
                    val mapUpdateTimeId = intent.getIntExtra(MAP_UPDATE_TIME_BOARDED_ID_KEY, 600)
                    locationUpdateTime = TimeUnit.SECONDS.toMillis(mapUpdateTimeId.toLong())
                    // Defaults to false when the extra is missing, which leaves the pickup
                    // callback free to keep running.
                    isCustomerBoarded = intent.getBooleanExtra(IS_CUSTOMER_BOARDED, false)
                    if (locationCallbackBoarded == null) {
                        initializeLocationFusedClientWithMapUpdateTimeBoarded(
                            mapUpdateKmId.toLong(), mapUpdateTimeId.toLong(), mapUpdateFirebaseId
                        )
                        showForegroundServiceNotification()
                    }
                }

            }
        } catch (e: Exception) {
            val stackTrace = Log.getStackTraceString(e)
            AppLogger.LOG.info("DriverPickupRouteLocationService onStartCommand ${e.message} \n $stackTrace")
        }
        // START_STICKY asks the system to recreate the service after it is killed, and that path
        // arrives through handleWhenIntentIsNull.
        return START_STICKY
    }

    /**
     * Once true, the boarded callback stops the service on its next fix. Any post result handled
     * by the backup listener callbacks also stops it.
     */
    internal var destroyedServiceFlag = false

    /**
     * stopSelfResult may ignore an id that is not the latest, but the stopSelf() that follows
     * stops the service regardless.
     */
    internal fun stopLocationService() {
        stopForeground(true)
        stopSelfResult(startId ?: 0)
        stopSelf()
        AppLogger.LOG.info("DriverPickupRouteLocationService stop with Booking ID $bookingId")
    }

    /**
     * Accepts null and then does nothing. Removal runs asynchronously and its outcome is only
     * logged, so callers cannot wait for it, and exceptions are swallowed.
     */
    internal fun stopFusedLocationClient(locationCallback: LocationCallback?) {
        try {
            AppLogger.LOG.info("DriverPickupRouteLocationService stopFusedLocationClient locationCallback isNull ${locationCallback == null}")
            if (locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback).addOnSuccessListener {
                    AppLogger.LOG.info("DriverPickupRouteLocationService stopFusedLocationClient addOnSuccessListener $it")
                }.addOnFailureListener { e ->
                    val stackTrace = Log.getStackTraceString(e)
                    AppLogger.LOG.info("DriverPickupRouteLocationService stopFusedLocationClient addOnFailureListener ${e.message} \n $stackTrace")
                }
            }
        } catch (e: Exception) {
            val stackTrace = Log.getStackTraceString(e)
            AppLogger.LOG.info("DriverPickupRouteLocationService stopFusedLocationClient  error ${e.message} \n $stackTrace ")
        }
    }

    /**
     * Configures the boarded phase. The pickup callback is removed first, then a request is made
     * whose interval, fastest interval and max wait are all updateTime seconds; for example, 600
     * gives 600000 ms each.
     */
    private fun initializeLocationFusedClientWithMapUpdateTimeBoarded(
        updateKm: Long, updateTime: Long, mapUpdateFirebase: Int
    ) {
        AppLogger.LOG.info("DriverPickupRouteLocationService Boarded $updateTime sec $updateKm km mapUpdateFirebase $mapUpdateFirebase")
        stopFusedLocationClient(locationCallbackStarted)
        locationRequest = LocationRequest().also {
            it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            it.setInterval(TimeUnit.SECONDS.toMillis(updateTime))
            it.setFastestInterval(TimeUnit.SECONDS.toMillis(updateTime))
            it.setMaxWaitTime(TimeUnit.SECONDS.toMillis(updateTime))
            it.setSmallestDisplacement(updateKm.toFloat())
        }
        // Comparing against locationCallbackBoarded lets a callback that has been replaced or
        // nulled recognise itself as stale and shut down.
        locationCallbackBoarded = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                AppLogger.LOG.info("DriverPickupRouteLocationService onLocationResult Boarded $updateTime Called")
                if (!destroyedServiceFlag && (driverState == DriverState.END_TRIP || driverState == DriverState.CUSTOMER_BOARDED) && locationCallbackBoarded == this) {
                    // Only the first location of a batch is used. An empty result leaves latitude
                    // and longitude null in mLocation.
                    val location = locationResult?.locations?.getOrNull(0)
                    mLocation = Mlocation(location?.latitude, location?.longitude, getCurrentDateTime())
                    staticLat = location?.latitude
                    staticLong = location?.longitude
                    // A null coordinate becomes 0.0 in the row posted to the backend, while
                    // mLocation keeps the null.
                    val lat = mLocation?.lat ?: 0.0
                    val long = mLocation?.long ?: 0.0
                    val time = mLocation?.time ?: ""
                    val obLocationRow = LocationRow(lat, long, time)
                    // set overwrites the whole booking document, so Firestore holds only the
                    // latest point, not a history.
                    if (mapUpdateFirebase == 1) {
                        dataRef.set(mLocation!!).addOnSuccessListener {
                            AppLogger.LOG.info("DriverPickupRouteLocationService Boarded addOnSuccessListener")
                        }.addOnFailureListener { e ->
                            AppLogger.LOG.info("DriverPickupRouteLocationService Boarded addOnFailureListener ${e.message}")
                            handleFirebaseException(e as FirebaseFirestoreException)
                        }
                    }
                    // Builds a list with exactly one row, the current fix.
                    val list = ArrayList<LocationRow>(1)
                    for (index in 0..0) {
                        list.add(obLocationRow)
                    }

                    // Each boarded fix is posted immediately, with no throttling. The service is
                    // passed as listener, so success or failure comes back through the overrides
                    // below.
                    LocationUpdateRepo.postLocationUpdate(this@DriverRouteLocationService, list, bookingId, this@DriverRouteLocationService, true)
                } else {
                    // A fix that arrives after shutdown, after a phase change or through a stale
                    // callback unregisters the callback and stops the service.
                    stopFusedLocationClient(this)
                    stopLocationService()
                    AppLogger.LOG.info("DriverPickupRouteLocationService Boarded destroyedServiceFlag $destroyedServiceFlag driverState $driverState  == ${locationCallbackBoarded != this} return")
                }
            }
        }
        // Callbacks are delivered on the main looper, so both location callbacks run on the main
        // thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallbackBoarded, Looper.getMainLooper())
    }

    /**
     * Swiping the app's task away stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    /**
     * The most recent fix from either phase. It is the point saved to the local queue when a post
     * or Firestore write fails.
     */
    internal var mLocation: Mlocation? = null

    /**
     * Configures the pickup phase. Every fix goes to Firestore, while backend posts are throttled
     * by locationUpdateAfter10MinTimer.
     */
    private fun initializeLocationFusedClientWithMapUpdateStartTime(
        mapUpdateTimeStart: Int, mapUpdateKmStart: Int
    ) {
        AppLogger.LOG.info("DriverPickupRouteLocationService initializeLocationFusedClientWithMapUpdateStartTime $mapUpdateTimeStart sec $mapUpdateKmStart km called")
        locationRequest = LocationRequest.create().also {
            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            it.interval = TimeUnit.SECONDS.toMillis(mapUpdateTimeStart.toLong())
            it.fastestInterval = TimeUnit.SECONDS.toMillis(mapUpdateTimeStart.toLong())
            it.maxWaitTime = TimeUnit.SECONDS.toMillis(mapUpdateTimeStart.toLong())
            it.smallestDisplacement = mapUpdateKmStart.toFloat()
        }
        locationCallbackStarted = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                AppLogger.LOG.info("DriverPickupRouteLocationService with $mapUpdateTimeStart sec $mapUpdateKmStart km called")
                // Leaves only the callback when a fix no longer belongs to the pickup phase,
                // without stopping the service, because the boarded phase may take over.
                if (!isCustomerBoarded && driverState == DriverState.REACHED_PICKUP && locationCallbackStarted == this) {
                    val location = locationResult.locations.getOrNull(0)
                    mLocation = Mlocation(location?.latitude, location?.longitude, getCurrentDateTime())
                    staticLat = location?.latitude
                    staticLong = location?.longitude
                    val lat = mLocation?.lat ?: 0.0
                    val long = mLocation?.long ?: 0.0
                    val time = mLocation?.time ?: ""
                    val obLocationRow = LocationRow(lat, long, time)
                    dataRef.set(mLocation!!).addOnSuccessListener {
                        AppLogger.LOG.info("DriverPickupRouteLocationService withAPIUpdateTime addOnSuccessListener")
                    }.addOnFailureListener { e ->
                        AppLogger.LOG.info("DriverPickupRouteLocationService withAPIUpdateTime addOnFailureListener ${e.message}")
                        handleFirebaseException(e as FirebaseFirestoreException)
                    }
                    // Worked throttle example: with locationUpdateTime at 600000 ms, a fix at time
                    // T past the timer is posted and the timer moves to T + 600000. Fixes before
                    // that time update only Firestore.
                    if (locationUpdateAfter10MinTimer < System.currentTimeMillis()) {
                        AppLogger.LOG.info("DriverPickupRouteLocationService LocationCallback $locationUpdateAfter10MinTimer == ${System.currentTimeMillis()}")
                        val list = ArrayList<LocationRow>(1)
                        for (index in 0..0) {
                            list.add(obLocationRow)
                        }
                        LocationUpdateRepo.postLocationUpdate(
                            this@DriverRouteLocationService,
                            list,
                            bookingId,
                            this@DriverRouteLocationService,
                            true
                        )
                        locationUpdateAfter10MinTimer = System.currentTimeMillis() + locationUpdateTime
                    }
                } else {
                    AppLogger.LOG.info("DriverPickupRouteLocationService isCustomerBoarded $isCustomerBoarded $driverState == ${locationCallbackStarted != this} return")
                    stopFusedLocationClient(this)
                }
            }
        }
        fusedLocationClient.requestLocationUpdates(
            locationRequest!!, locationCallbackStarted, Looper.getMainLooper()
        )
    }

    /**
     * Promotes the service to the foreground with notification id 11, so repeated calls replace
     * the same notification. On API 26 and above, a channel must exist first, and re-creating an
     * existing channel id does not add a second channel.
     */
    private fun showForegroundServiceNotification() {
        val notification: Notification
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel
            channel = NotificationChannel(
                NotificationCreator.CHANNEL_ID,
                resources.getString(com.lorbera.driver.app.R.string.lorbera),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
            notification = Notification.Builder(this, NotificationCreator.CHANNEL_ID).setContentTitle(
                resources.getString(com.karumi.dexter.R.string.app_name)
            ).setContentText(resources.getString(com.lorbera.driver.app.R.string.searching_for_location_lable))
                .setSmallIcon(com.lorbera.driver.app.R.drawable.ic_notifications_icon)
                .setTicker(resources.getString(com.karumi.dexter.R.string.app_name)).build()
            startForeground(11, notification)
        } else {
            notification =
                NotificationCompat.Builder(this, NotificationCreator.CHANNEL_ID).setContentTitle(
                    resources.getString(com.karumi.dexter.R.string.app_name)
                ).setContentText(resources.getString(com.lorbera.driver.app.R.string.searching_for_location_lable))
                    .setSmallIcon(com.lorbera.driver.app.R.drawable.ic_notifications_icon)
                    .setTicker(resources.getString(com.karumi.dexter.R.string.app_name)).build()
            startForeground(11, notification)
        }
    }

    /**
     * UNAVAILABLE is ignored, so tracking continues while Firestore is unreachable. Every other
     * error code stops the service.
     */
    internal fun handleFirebaseException(e: FirebaseFirestoreException) {
        val stackTrace = Log.getStackTraceString(e)
        AppLogger.LOG.info("DriverPickupRouteLocationService handleFirebaseException ${e.code.value()}  $stackTrace")
        when (e.code) {

            FirebaseFirestoreException.Code.UNAVAILABLE -> {
            }

            FirebaseFirestoreException.Code.OUT_OF_RANGE -> {
                stopLocationService()
            }

            FirebaseFirestoreException.Code.RESOURCE_EXHAUSTED -> {
                stopLocationService()
            }

            else -> {
                stopLocationService()
            }
        }
    }

    /**
     * Reads every queued row on an IO coroutine and posts them as one batch, passing false as the
     * last argument. With an empty table, nothing is posted. Rows are deleted only when the result
     * returns status 101.
     */
    private fun postLocationUpdateToLorberaServer() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = ArrayList<LocationRow>()
            LocationUpdateRoomDatabase.getLocationUpdateDao(this@DriverRouteLocationService).getAllLocationUpdate().forEach {
                list.add(LocationUpdateRoomModel.getLocationRow(it))
            }
            AppLogger.LOG.info("DriverPickupRouteLocationService slowInternet postLocationUpdate $list")
            if (list.isNotEmpty()) {
                LocationUpdateRepo.postLocationUpdate(
                    this@DriverRouteLocationService,
                    list,
                    bookingId,
                    this@DriverRouteLocationService,
                    false
                )
            }
        }
    }

    /**
     * Only after boarding is the last fix queued locally. A null mLocation saves nothing.
     */
    private fun onFirebaseRequestGotFailed() {
        AppLogger.LOG.info("DriverPickupRouteLocationService isCustomerBoarded ${isCustomerBoarded}  ")
        if (isCustomerBoarded) {
            AppLogger.LOG.info("DriverPickupRouteLocationService onFirebaseRequestGotFailed isLocationsAvailableOnLocalDB $isLocationsAvailableOnLocalDB isCustomerBoarded $isCustomerBoarded")
            mLocation?.let {
                saveUnsentLocationPointToLocalDB(it)
            }
        }
    }

    /**
     * Inserts one row, with null coordinates stored as 0.0 and a null time as an empty string. A
     * positive returned row id means the insert happened, and the flag is then set on the main
     * thread.
     */
    private fun saveUnsentLocationPointToLocalDB(mLocation: Mlocation) {
        CoroutineScope(Dispatchers.IO).launch {
            val locationUpdateDao = LocationUpdateRoomDatabase.getLocationUpdateDao(
                this@DriverRouteLocationService
            )
            val locationUpdateRoomModel = LocationUpdateRoomModel(
                mLocation.lat ?: 0.0, mLocation.long ?: 0.0, mLocation.time ?: ""
            )
            val id = locationUpdateDao.insert(locationUpdateRoomModel)
            AppLogger.LOG.info("DriverPickupRouteLocationService saveLatLongToDB $id save")
            if (id > 0) {
                withContext(Dispatchers.Main) {
                    isLocationsAvailableOnLocalDB = true
                }
            }
        }
    }

    /**
     * Status 101 is treated as accepted: all queued rows are deleted and the flag is cleared. Any
     * other status keeps the rows for a later flush. In both cases, a pending shutdown completes
     * here.
     */
    override fun onPostLocationUpdateSuccessResponseFirebaseBackup(driverLocationPointsUpdateResponse: DriverLocationPointsUpdateResponse) {
        if (driverLocationPointsUpdateResponse.statusCode == 101) {
            CoroutineScope(Dispatchers.IO).launch {
                LocationUpdateRoomDatabase.getLocationUpdateDao(this@DriverRouteLocationService).deleteAll()
                AppLogger.LOG.info("DriverPickupRouteLocationService onResponse isSuccessful ")
                isLocationsAvailableOnLocalDB = false
                if (destroyedServiceFlag) {
                    stopLocationService()
                }
            }
        } else {
            AppLogger.LOG.info("DriverPickupRouteLocationService onPostLocationUpdateSuccessResponseFirebaseBackup ${driverLocationPointsUpdateResponse.statusCode}  message ${driverLocationPointsUpdateResponse.statusDescription} ${driverLocationPointsUpdateResponse.statusDetails}")
            if (destroyedServiceFlag) {
                stopLocationService()
            }
        }
    }

    /**
     * The queued rows stay in place, and a pending shutdown still completes, so those points are
     * left unsent.
     */
    override fun onPostLocationUpdateFailureResponseFirebaseBackup(message: String) {
        AppLogger.LOG.info("DriverPickupRouteLocationService onPostLocationUpdateFailureResponseFirebaseBackup $message")
        if (destroyedServiceFlag) {
            stopLocationService()
        }
    }

    /**
     * A successful live post triggers a flush of the backlog, so the queue drains once
     * connectivity returns.
     */
    override fun onPostLocationUpdateToServerSuccessResponse(driverLocationPointsUpdateResponse: DriverLocationPointsUpdateResponse) {
        AppLogger.LOG.info("DriverPickupRouteLocationService onPostLocationUpdateToServerSuccessResponse")
        if (isLocationsAvailableOnLocalDB) {
            postLocationUpdateToLorberaServer()
        }
    }

    /**
     * Queues the last fix. For example, a failed post stores one row, and the next successful post
     * triggers a flush that sends that row with any others.
     */
    override fun onPostLocationUpdateToServerFailureResponse(message: String) {
        AppLogger.LOG.info("DriverPickupRouteLocationService onPostLocationUpdateToServerFailureResponse $message")
        mLocation?.let {
            saveUnsentLocationPointToLocalDB(it)
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    /**
     * Formats one Date with both patterns, so the date and time parts match, giving "yyyy-MM-dd
     * HH:mm:ss" in the default locale and time zone.
     */
    internal fun getCurrentDateTime(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val now = Date()
        return dateFormat.format(now) + " " + timeFormat.format(now)
    }

    /**
     * Removes both callbacks and nulls them. Any fix still delivered afterwards then fails its
     * identity check and takes the stale path.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.LOG.info("DriverPickupRouteLocationService onDestroy")
        stopFusedLocationClient(locationCallbackStarted)
        stopFusedLocationClient(locationCallbackBoarded)
        locationCallbackStarted = null
        locationCallbackBoarded = null
    }
}
