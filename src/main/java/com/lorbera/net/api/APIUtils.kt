/*
 * Sends a driver app's login, trip, billing and device data to backend endpoints and turns the
 * JSON replies into response objects. Most calls follow one path. They take the token, either
 * passed in or read through AppConstants.getToken, and add it with device fields from
 * DeviceInfoDesk and MemoryInfoProvider to a form builder. They then post it with a new WebSession
 * to a URL carrying bid and ts query values, and parse the returned string with AppConstants.gson.
 * Replies to the signature, km entry, multi-location, batch and event uploads first pass through
 * verifyBillingInfo, which rewrites decimal billing figures as whole numbers in the raw text.
 * Failures mostly end in a log line and a null result, while some methods let NetIOException reach
 * the caller. Other helpers map driver states to action numbers, build a device information map,
 * or compute distances, one of them through a directions web request.
 */
package com.lorbera.net.api

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.lorbera.app.activities.WrapperApplication
import com.lorbera.db.TransactionDBManager
import com.lorbera.db.room.fcm_unsend_location.UnsendLocation
import com.lorbera.driver.app.R
import com.lorbera.model.CritEventRequest
import com.lorbera.model.DriverLocation
import com.lorbera.model.EventInfo
import com.lorbera.model.EventInfoRequest
import com.lorbera.model.HomeItem
import com.lorbera.model.LLEventRequest
import com.lorbera.model.OnTripDriverPhotoItems
import com.lorbera.model.ScanCopyRequestArrayItems
import com.lorbera.model.ScanCopyUploadResponse
import com.lorbera.model.TableColumnFactory
import com.lorbera.model.UserOtpToken
import com.lorbera.model.business.AppUpdate
import com.lorbera.model.business.Booking
import com.lorbera.model.business.DriverState
import com.lorbera.net.BookingAcceptedResponse
import com.lorbera.net.HttpResponse
import com.lorbera.net.MultiHttpResponse
import com.lorbera.net.NetIOException
import com.lorbera.net.NewBusinessResponse
import com.lorbera.net.SingleHttpResponse
import com.lorbera.net.WebSession
import com.lorbera.retrofit.GetDataServices
import com.lorbera.retrofit.RetrofitClientInstance
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.DeviceHarwareInfo
import com.lorbera.utils.DeviceInfoDesk
import com.lorbera.utils.HardwareInfoProvider
import com.lorbera.utils.MemoryInfoProvider
import com.lorbera.utils.NetworkInfoProvider
import com.lorbera.utils.OnDriverSelfieUploadCallback
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.Utils
import com.dorleren.ui.activities.NewTripActivity
import com.dorleren.utils.NewGlobalData
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.RequestBody
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.io.IOUtils
import org.apache.commons.lang.StringUtils
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no fields, so nothing is shared between calls. Every backend method builds its own
 * WebSession and form, and each one that parses a reply waits for postGzip or get to return the
 * reply text first.
 */
object APIUtils {

    /**
     * Uploads the bill signature image as a multipart form together with the booking id and the
     * kilometre total. The reply is cleaned by verifyBillingInfo and parsed as the type given by
     * BillSignatureType. NetIOException propagates to the caller. Any other IOException logs the
     * network_unreachable string and any remaining exception logs its message; both return null.
     * The finally log runs on every path.
     */
    @Throws(NetIOException::class)
    fun storeBillSignature(
        context: Context,
        bookingID: String,
        totalKm: String,
        file: File
    ): MultiHttpResponse<*, *>? {

        try {
            val session = WebSession()

            // The token may be null here. The form then receives token?.token as null instead of
            // failing at once, as the !! calls in other methods do.
            val token = AppConstants.getToken(context)
            AppLogger.LOG.info("storeBillSignature booking ID :  " + bookingID)

            // mimike like HTML form
            val builder: MultipartBuilder = MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("token", token?.token)
                .addFormDataPart("action_no", "27")
                .addFormDataPart(
                    "file", "signature.jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), file)
                )
                .addFormDataPart("booking_id", bookingID)
                .addFormDataPart("total_km", totalKm)

            val multi = builder.build()
            // The bid query value carries the booking id and ts the current epoch milliseconds, so
            // each request URL differs. Every APIUrl request in this object uses the same pair,
            // with bid 0 when no booking applies.
            val httpResponse =
                session.postImage(APIUrl.DRIVER_API.fullPath + "?bid=$bookingID&ts=" + Date().time, multi).let {
                    // let passes the raw reply straight into verifyBillingInfo, so gson only sees
                    // the text after decimal billing values were cut to whole numbers.
                    verifyBillingInfo(it)
                }
            AppLogger.LOG.info("storeBillSignature Reponse is " + httpResponse)


            // BillSignatureType's type value tells gson which parameterized MultiHttpResponse to
            // build, since a class literal alone carries no type arguments.
            return AppConstants.gson.fromJson<MultiHttpResponse<*, *>>(
                httpResponse,
                BillSignatureType().type
            )


        } catch (e: NetIOException) {
            // This clause sits before the IOException and Exception clauses, so a NetIOException
            // reaches the caller instead of being turned into null.
            throw e

        } catch (e: IOException) {
            // A plain IOException is treated as no network: only a message from resources is
            // logged and the caller gets null.
            AppLogger.LOG.error(context.resources.getString(R.string.network_unreachable))
            return null

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null

        } finally {
            AppLogger.LOG.info("end of sending km entry details")
        }


    }

    /**
     * Asks the OTP endpoint for a code for phoneNumber, sending device identifiers and traffic
     * counters with it. Every exception, network ones included, is caught. The message is logged,
     * the full stack trace is turned into text for a main-thread log, and the method returns null.
     */
    fun receiveOtp(context: Context, phoneNumber: String): SingleHttpResponse<*>? {

        try {
            val session = WebSession()


            val deviceInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            val formEncodingBuilder = FormEncodingBuilder().add("mobile_no", phoneNumber)
            formEncodingBuilder.add("udid", deviceInfo.uid)
            // receiveOtp, loginSuccessConfirm, authDriver and homeScreenData send av as 2.0.33,
            // while most other calls in this object send 133.
            formEncodingBuilder.add("av", "2.0.33")
            formEncodingBuilder.add("hardware_id", WrapperApplication.getUniqueID())
            formEncodingBuilder.add("play_store_email_id", Utils.getAccountMail(context))
            // Byte counters go out as the number followed by " KB" here and in most forms;
            // pingServer alone sends them without the suffix.
            formEncodingBuilder.add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
            formEncodingBuilder.add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")


            // The third argument to postGzip is the calling method's name, and every call in this
            // object follows that pattern.
            val response = session.postGzip(APIUrl.OTP_REQUEST_URL.fullPath + "?bid=0&ts=" + Date().time, formEncodingBuilder, "receiveOtp")




            AppLogger.LOG.info("receiveOtp response " + response)

            // Parsing with the raw SingleHttpResponse class gives gson no type argument for the
            // payload, unlike homeScreenData, which passes a TypeToken.
            return AppConstants.gson.fromJson(response, SingleHttpResponse::class.java)


        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            AppLogger.LOG.info(e.localizedMessage)
            // printStackTrace into a StringWriter captures the whole trace as one String, so it
            // can be handed to the main-thread log below.
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            val exception: String = stringWriter.toString()
            // log the stack trace from the main thread
            Handler(Looper.getMainLooper()).post(Runnable { AppLogger.LOG.info("OTP response error : " + exception) })

        }

        return null
    }

    /**
     * Confirms a completed OTP login by posting the jwt with confirm set to 1 to the same endpoint
     * receiveOtp uses, plus the device's SDK level. Error handling matches receiveOtp: every
     * exception is logged with its stack trace and the result is null.
     */
    fun loginSuccessConfirm(
        context: Context,
        phoneNumber: String,
        jwt: String
    ): SingleHttpResponse<*>? {

        try {
            val session = WebSession()


            val deviceInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            val formEncodingBuilder = FormEncodingBuilder().add("mobile_no", phoneNumber)
            formEncodingBuilder.add("jwt", jwt)
            formEncodingBuilder.add("confirm", "1")
            formEncodingBuilder.add("udid", deviceInfo.uid)
            formEncodingBuilder.add("av", "2.0.33")
            formEncodingBuilder.add("hardware_id", WrapperApplication.getUniqueID())
            formEncodingBuilder.add("play_store_email_id", Utils.getAccountMail(context))
            formEncodingBuilder.add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
            formEncodingBuilder.add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
            // SDK_INT is the integer API level, for example 30, sent as its decimal text.
            formEncodingBuilder.add("android_version", android.os.Build.VERSION.SDK_INT.toString())


            val response = session.postGzip(APIUrl.OTP_REQUEST_URL.fullPath + "?bid=0&ts=" + Date().time, formEncodingBuilder, "loginSuccessConfirm")

            return AppConstants.gson.fromJson(response, SingleHttpResponse::class.java)


        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            e.printStackTrace(printWriter)
            val exception: String = stringWriter.toString()
            // log the stack trace from the main thread
            Handler(Looper.getMainLooper()).post(Runnable { AppLogger.LOG.info("OTP response error : " + exception) })

        }

        return null
    }


    /**
     * Authenticates the driver with the token and phone at the authentication URL. Any exception,
     * NetIOException included, is logged and turned into null, so callers get the same null for a
     * network failure and for a reply gson cannot parse.
     */
    fun authDriver(context: Context, token: UserOtpToken): SingleHttpResponse<*>? {
        try {
            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
            val webSession = WebSession()
            val build = FormEncodingBuilder()
                .add("token", token.token)
                .add("mobile_no", token.phone)
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("av", "2.0.33")
                .add("udid", deviceHardwareInfo.uid)
                .add("hardware_id", WrapperApplication.getUniqueID())
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
            val httpResponse = webSession.postGzip(APIUrl.DRIVER_AUTHENTICATION.fullPath + "?bid=0&ts=" + Date().time, build, "authDriver")
            Log.d("Auth response",httpResponse)

            return AppConstants.gson.fromJson(
                httpResponse,
                SingleHttpResponse::class.java
            )
        } catch (e: Exception) {
            AppLogger.LOG.error("Exp auth : " + e.localizedMessage)
            return null
        }
    }

    /**
     * Fetches the home screen items with action 7, identifying the user by token, phone and
     * operatorType. NetIOException is rethrown. Any other exception, including a JSON mismatch
     * raised by gson, logs and returns null.
     */
    @Throws(NetIOException::class)
    fun homeScreenData(context: Context, token: UserOtpToken): SingleHttpResponse<ArrayList<HomeItem>>? {
        try {
            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
            val webSession = WebSession()
            val formEncodingBuilder = FormEncodingBuilder()
            formEncodingBuilder.add("token", token.token)
            formEncodingBuilder.add("action_no", "7")
            formEncodingBuilder.add("udid", deviceHardwareInfo.uid)
            formEncodingBuilder.add("hardware_id", WrapperApplication.getUniqueID())
            formEncodingBuilder.add("play_store_email_id", Utils.getAccountMail(context))
            formEncodingBuilder.add("av", "2.0.33")
            formEncodingBuilder.add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
            formEncodingBuilder.add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
            formEncodingBuilder.add("user_type", token.operatorType)
            formEncodingBuilder.add("mobile_no", token.phone)
            val httpResponse = webSession.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=0&ts=" + Date().time, formEncodingBuilder, "homeScreenData")
            AppLogger.LOG.debug("Response Home screen data (APIUtils.kt)")
            AppLogger.LOG.debug(httpResponse)
            // The anonymous TypeToken subclass keeps the full ArrayList<HomeItem> type at run
            // time, so the items come back as HomeItem objects rather than untyped values.
            return AppConstants.gson.fromJson<SingleHttpResponse<ArrayList<HomeItem>>>(
                    httpResponse, object : TypeToken<SingleHttpResponse<ArrayList<HomeItem>>>() {}.type) as SingleHttpResponse<ArrayList<HomeItem>>

        } catch (e: NetIOException) {
            throw e
        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null
        }

    }

    /**
     * Posts one tracked location for a booking, choosing action_no from the point's checkpoint
     * name through getActionNo(String). travelled_km and total_distance_travelled are "1" whenever
     * travelled is under 999 metres. Otherwise they are spanTravelled and travelled cut to whole
     * kilometres. For travelled 5400 and spanTravelled 2300 that gives "2" and "5", and travelled
     * 999.5 gives a total of 999/1000 = "0". total_time_taken is whole minutes plus one, so 150000
     * ms gives "3". Nothing is rethrown; every failure returns null.
     */
    fun sendLocationData(
        context: Context, token: UserOtpToken, location: DriverLocation,
        timeout: Int
    ): SingleHttpResponse<*>? {

        try {

            AppLogger.LOG.info("Start of sending LocationData (APIUtils.kt)")

            Log.d("APIUtils.kt","API sending location data")

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            // The caller's timeout becomes WebSession's first argument and 60 its second.
            // sendLocationBeforeTrip, sendDriverCurrentLoccation, sendDriverNullLocation and
            // resendUnsendLocationData use the same pair.
            val session = WebSession(timeout, 60)

            // trip_abandon_flag below is 0 only when checkpoint equals DriverState.ONGOING.name
            // exactly, while getActionNo matches names ignoring case. A checkpoint of "ongoing"
            // therefore gives action 9 with flag 1.
            val formEncodingBuilder = FormEncodingBuilder()
                .add("token", token.token)
                .add("action_no", getActionNo(location.checkpoint).toString())
                .add("lat", "" + location.latitude)
                .add("longitude", "" + location.longitude)


                .add("imei_no", deviceHardwareInfo.imeiNumber)
                .add("mobile_no", token.phone)
                .add("booking_id", location.bookingId)
                .add("udid", deviceHardwareInfo.uid)
                .add("device_id", deviceHardwareInfo.deviceId)
                .add("av", "133")
                .add("trip_abandon_flag", (if (location.checkpoint == DriverState.ONGOING.name) 0 else 1).toString())
                .add("db_version", "133")
                .add("db_version", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
                .add("accuracy", location.accuracy.toString())
                .add("location_id", location.id.toString())
                .add("valid", location.valid.toString())
                .add("gpssource", location.gpsSource.toString())
                .add("speed", location.speed.toString())
                .add(
                        "client_datetime",
                        DateTime(location.clientTime).toString("yyyy-MM-dd HH:mm:ss")
                )
                .add("day_no", "" + location.day)
                .add("travelled_km", if (location.travelled < 999) "1" else "" + location.spanTravelled.toInt() / 1000)
                .add("total_distance_travelled", if (location.travelled < 999) "1" else "" + location.travelled.toInt() / 1000)
                .add("total_time_taken", "${(location.travelledTime.toInt() / 60000) + 1}")

            val httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + location.bookingId + "&ts=" + Date().time, formEncodingBuilder, "sendLocationData")


            return AppConstants.gson.fromJson(
                httpResponse,
                SingleHttpResponse::class.java
            )


        } catch (e: IOException) {
            AppLogger.LOG.error(context.resources.getString(R.string.network_unreachable))
            return null

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null

        } finally {
            AppLogger.LOG.info("end of sending LocationData")
        }

    }

    /**
     * Formats metres as the location forms do below 999 metres, always "1", but above that it
     * keeps the fraction: 2500.0 gives "2.5" where the forms would send "2".
     */
    fun travelDistance(metres: Double): String {
        var trevelledKm = "1"
        if (metres < 999) {
            trevelledKm = "1"
        } else {
            trevelledKm = (metres / 1000).toString()
        }
        return trevelledKm
    }

    /**
     * Gives whole minutes plus one, matching total_time_taken in the forms: 59999 ms gives "1" and
     * 60000 ms gives "2". Only the integer part of time is used.
     */
    fun travelTime(time: Double): String {
        var travelTime = "${(time.toInt() / 60000) + 1}"
        return travelTime
    }

    @Throws(NetIOException::class)
    fun sendMultiLocationData(
        context: Context,
        bookingID: String,
        time_Key: String,
        isAbandonTrip: Boolean,
        batch_Id: String?,
        criticalPoints: List<DriverLocation>,
        llPoints: List<DriverLocation>?,
        timeout: Int,
        isItEvent:String
    ): MultiHttpResponse<*, *>? {
        AppLogger.LOG.info("*****TempCheck in sendMultiLocationData fun ********")
        try {
            lateinit var formEncodingBuilder:FormEncodingBuilder
            // token can be null. It is then left out of the form, but the token!!.phone below
            // throws, so no request is sent and the general catch returns null.
            val token = AppConstants.getToken(context)


            AppLogger.LOG.info("Start of sending MultiLocationData (APIUtils.kt)")

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
            formEncodingBuilder = FormEncodingBuilder()
            // getJsonFromCriticalList yields the crit_events JSON at index 0. Only when it has
            // exactly four entries do indexes 1 to 3 supply total_valid_points,
            // remaining_valid_points and total_invalid_points. An empty result makes get(0) throw,
            // which also ends in null.
            val crit_data = CritEventRequest.getJsonFromCriticalList(context,bookingID,time_Key,criticalPoints)
            AppLogger.LOG.info("***criticalPoints crit_events " + crit_data.get(0))
            formEncodingBuilder.add("crit_events", crit_data.get(0))
            if (crit_data.size == 4){
                AppLogger.LOG.info("***criticalPoints total_valid_points " + crit_data.get(1))
                AppLogger.LOG.info("***criticalPoints remaining_valid_points " + crit_data.get(2))
                AppLogger.LOG.info("***criticalPoints total_invalid_points " + crit_data.get(3))
                formEncodingBuilder.add("total_valid_points", crit_data.get(1))
                formEncodingBuilder.add("remaining_valid_points", crit_data.get(2))
                formEncodingBuilder.add("total_invalid_points", crit_data.get(3))
            }
            if (token!= null) {
                formEncodingBuilder.add("token", token.token)
            }
            formEncodingBuilder.add("action_no",  if (isAbandonTrip) "22" else "21")
                .add("imei_no", deviceHardwareInfo.imeiNumber)
                .add("mobile_no", token!!.phone)
                .add("booking_id", bookingID)
                .add("trip_abandon_flag", if (isAbandonTrip) "1" else "0")
                .add("udid", deviceHardwareInfo.uid)
                .add("device_id", deviceHardwareInfo.deviceId)
                .add("av", "133")
                .add("db_version", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
            // statusConfirmed is read from NewTripActivity's class-level value at the moment of
            // sending, so it carries whatever was last stored there.
            AppLogger.LOG.info("status_confirmed : " + NewTripActivity.statusConfirmed)
            formEncodingBuilder.add("status_confirmed", NewTripActivity.statusConfirmed)
                .add("is_it_event",isItEvent)

            // ll_events is added only for a non-null, non-empty list, so otherwise the server gets
            // no ll_events field at all.
            if (llPoints != null && !llPoints.isEmpty()) {
                val low_level_data =
                    LLEventRequest.getJsonFromLLList(time_Key, batch_Id, llPoints)
                formEncodingBuilder.add("ll_events", low_level_data)
            }

            // A timeout of 3 gets 60 as WebSession's second argument. Any other value is passed
            // twice; for example, 30 gives WebSession(30, 30).
            val timeoutVal = if (timeout == 3) 60 else timeout
            val session = WebSession(timeout, timeoutVal)
            var httpResponse = session.postGzip(
                APIUrl.DRIVER_API.fullPath + "?bid=" + bookingID + "&ts=" + Date().time,
                formEncodingBuilder, "sendMultiLocationData"
            )

            // The reply is rewritten before parsing, so gson receives the listed billing values as
            // whole numbers.
            httpResponse = verifyBillingInfo(httpResponse)
            AppLogger.LOG.info("***criticalPoints response " + httpResponse+"}")
            // Without a batch the lat-long status is read as a string, with one as an
            // HttpResponse.
            val multiHttpResponse =
                AppConstants.gson.fromJson<MultiHttpResponse<*, *>>(
                    httpResponse,
                    if (batch_Id == null)
                        MultiLocationStringType().type
                    else
                        MultiLocationHttpType().type
                )

            return multiHttpResponse
        } catch (e: NetIOException) {
            // NetIOException is caught here even though the method declares it, so callers see
            // null for every failure.
            AppLogger.LOG.info("sendMultiLocationData NetIOException (APIUtils.kt): " + e.message)
            return null
        } catch (e: IOException) {
            AppLogger.LOG.error("sendMultiLocationData IOException (APIUtils.kt):" + context.resources.getString(R.string.network_unreachable) + e.message)
            return null
        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null
        }finally {
            AppLogger.LOG.info("end of sending MultiLocationData (APIUtils.kt)")

        }
    }



    /**
     * Builds, but does not send, the km entry fields for action 25 as a HashMap keyed like the
     * other calls' form fields. Position, time and distance come from the booking's END_TRIP row,
     * or from the session's last checkpoint if reading that row throws. When both sources fail,
     * those four keys are absent. A missing token or any other failure returns null instead of a
     * partial map.
     */
    fun getKmEntryMap(context: Context, bookingId: String): HashMap<String, String>? {


        try {
            var formEncodingBuilder: HashMap<String, String>


            val token = AppConstants.getToken(context)

            AppLogger.LOG.info("Start of generating form encoding builder (APIUtils.kt)")

            formEncodingBuilder = HashMap<String, String>()

            //getting endTrip row Data directly from DB
            try {
                // A null result from getDriverState makes the field reads below throw, which also
                // moves to the fallback in the catch.
                val driverTrip = TransactionDBManager.getInstance(context).driverLocationDAO.getDriverState(bookingId, DriverState.END_TRIP.name)
                formEncodingBuilder.put("latitude", "" + driverTrip.latitude)
                formEncodingBuilder.put("longitude", "" + driverTrip.longitude)
                formEncodingBuilder.put("client_datetime", DateTime(driverTrip.clientTime).toString("yyyy-MM-dd HH:mm:ss"))
                // Same rule as the location forms: under 999 metres counts as "1", otherwise whole
                // kilometres, so 7350 metres gives "7".
                if (driverTrip.travelled < 999) {
                    formEncodingBuilder.put("total_distance_travelled", "1")
                } else {
                    formEncodingBuilder.put("total_distance_travelled", "" + driverTrip.travelled.toInt() / 1000)
                }
            }catch (e : Exception){

                AppLogger.LOG.info("NewBillingActivity APIUtils.getKmEntryMap error ${e.message}    ${e.stackTrace}")
                // bookingSession is reached through ?., so a missing session or checkpoint skips
                // the location keys rather than throwing.
                val lastCheckPoint = NewGlobalData.getInstance(context).bookingSession?.lastCheckPoint
                if (lastCheckPoint != null){
                    formEncodingBuilder.put("latitude", "" + lastCheckPoint.latitude)
                    formEncodingBuilder.put("longitude", "" + lastCheckPoint.longitude)
                    formEncodingBuilder.put("client_datetime", DateTime(lastCheckPoint.clientTime).toString("yyyy-MM-dd HH:mm:ss"))
                    if (lastCheckPoint.travelled < 999) {
                        formEncodingBuilder.put("total_distance_travelled", "1")
                    } else {
                        formEncodingBuilder.put("total_distance_travelled", "" + lastCheckPoint.travelled.toInt() / 1000)
                    }
                }
            }

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            // The token is checked for null here, yet token!!.phone two lines below throws for a
            // null token, and the outer catch then returns null.
            if(token!= null)
                formEncodingBuilder.put("token", token.token)
            formEncodingBuilder.put("action_no", "25")
            formEncodingBuilder.put("imei_no", deviceHardwareInfo.imeiNumber)
            formEncodingBuilder.put("mobile_no", token!!.phone)
            formEncodingBuilder.put("booking_id", bookingId)
            formEncodingBuilder.put("udid", deviceHardwareInfo.uid)
            formEncodingBuilder.put("device_id", deviceHardwareInfo.deviceId)
            formEncodingBuilder.put("av", "133")
            formEncodingBuilder.put("db_version", "133")
            formEncodingBuilder.put("play_store_email_id", Utils.getAccountMail(context))
            formEncodingBuilder.put("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
            formEncodingBuilder.put("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
            // send repeats the driver's phone, and dest is a fixed value taken as it stands.
            formEncodingBuilder.put("send", token.phone)
            formEncodingBuilder.put("dest", "9000000000")


            AppLogger.LOG.info("End of generating form encoding builder")

            return formEncodingBuilder

        }catch (i: Exception){
            // Any failure, a null token included, is logged here, and the method then returns
            // null.
            Log.d("TAG","CHECK KMENTRYMAP EXCEPTION : "+i.cause)
            AppLogger.LOG.info("NewBillingActivity APIUtils.getKmEntryMap error ${i.message}    ${i.stackTrace}")
        }
       return null
    }

    /**
     * Posts a caller-built km entry form with bid 0, cleans the reply with verifyBillingInfo and
     * parses it with KmEntryDataType. NetIOException is rethrown; other IOExceptions and
     * exceptions return null.
     */
    @Throws(NetIOException::class)
    fun sendKmEntryData(context: Context, formEncodingBuilder: FormEncodingBuilder): MultiHttpResponse<*, *>? {
        try {

            val session = WebSession()

            AppLogger.LOG.info("start of sending km entry details (APIUtils.kt)")

            var httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=0&ts=" + Date().time, formEncodingBuilder, "sendKmEntryData")

            httpResponse = verifyBillingInfo(httpResponse)


            val multiHttpResponse = AppConstants.gson.fromJson<MultiHttpResponse<*, *>>(
                httpResponse,
                KmEntryDataType().type
            )


            return multiHttpResponse


        } catch (e: NetIOException) {
            throw e

        } catch (e: IOException) {
            AppLogger.LOG.error(context.resources.getString(R.string.network_unreachable))
            return null

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null

        } finally {
            AppLogger.LOG.info("end of sending km entry details")
        }

    }



    /**
     * Uploads only low-level points with action 23, omitting ll_events when llPoints is null or
     * empty. Reply parsing mirrors sendMultiLocationData: SendBatchStringType when batch_Id is
     * null and SendBatchHttpType otherwise. Here, though, NetIOException reaches the caller. A
     * null token trips the !! below and ends in a null result.
     */
    @Throws(NetIOException::class)
    fun sendBatchData(
        context: Context,
        bookingID: String,
        time_Key : String,
        isAbandonTrip: Boolean,
        batch_Id: String?,
        llPoints: List<DriverLocation>?,
        timeout: Int
    ): MultiHttpResponse<*, *>? {

        try {
            val token = AppConstants.getToken(context)


            AppLogger.LOG.info("Start of sending BatchData (APIUtils.kt)")

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)


            val formEncodingBuilder = FormEncodingBuilder()


            if(token!= null)
                formEncodingBuilder.add("token", token.token)



            formEncodingBuilder.add("action_no", "23")
                .add("imei_no", deviceHardwareInfo.imeiNumber)
                .add("mobile_no", token!!.phone)
                .add("booking_id", bookingID)
                .add("trip_abandon_flag", if (isAbandonTrip) "1" else "0")
                .add("udid", deviceHardwareInfo.uid)
                .add("device_id", deviceHardwareInfo.deviceId)
                .add("av", "133")
                .add("db_version", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")



            if (llPoints != null && !llPoints.isEmpty()) {
                val low_level_data = LLEventRequest.getJsonFromLLList(time_Key, batch_Id, llPoints)
                formEncodingBuilder.add("ll_events", low_level_data)
            }

            // This WebSession gets only the timeout, unlike the location calls, which also pass a
            // second value.
            val session = WebSession(timeout)
            var httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + bookingID + "&ts=" + Date().time, formEncodingBuilder, "sendBatchData")

            httpResponse = verifyBillingInfo(httpResponse)


            val multiHttpResponse = AppConstants.gson.fromJson<MultiHttpResponse<*, *>>(
                httpResponse,
                if (batch_Id == null)
                    SendBatchStringType().type
                else
                    SendBatchHttpType().type
            )


            return multiHttpResponse

        } catch (e: NetIOException) {
            throw e

        } catch (e: IOException) {
            AppLogger.LOG.error(context.resources.getString(R.string.network_unreachable))
            return null

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null

        } finally {
            AppLogger.LOG.info("end of sending BatchData")
        }

    }




    /**
     * Uploads event rows for a booking with action 24. A null or empty list returns null at once
     * with no request. The rows go out as a column sequence from TableColumnFactory, a row count,
     * and a JSON array from EventInfoRequest. The reply is cleaned by verifyBillingInfo and parsed
     * as HttpResponse. NetIOException is rethrown and other failures give null. There is no
     * finally, so each exit path writes the end log itself.
     */
    @Throws(NetIOException::class)
    fun sendEventInfo(
        context: Context,
        bookingID: String,
        eventInfoList: MutableList<EventInfo>?
    ): HttpResponse? {


        if(eventInfoList == null || eventInfoList.isEmpty()){
            AppLogger.LOG.info("end of sending Event Info data")
            return null
        }

        try {
            val token = AppConstants.getToken(context)


            AppLogger.LOG.info("Start of sending Event Info Data (APIUtils.kt)")

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)



            val formEncodingBuilder = FormEncodingBuilder()
            if(token!= null)
                formEncodingBuilder.add("token", token.token)
            formEncodingBuilder.add("action_no", "24")
                .add("imei_no", deviceHardwareInfo.imeiNumber)
                .add("mobile_no", token!!.phone)
                .add("booking_id", bookingID)
                .add("udid", deviceHardwareInfo.uid)
                .add("device_id", deviceHardwareInfo.deviceId)
                .add("av", "133")
                .add("db_version", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")

            // The !! on the column string and on row_data throw when either is null, and the
            // general catch then returns null.
            val eventInfoTableColumnFactory = TableColumnFactory.getColumn(TableColumnFactory.EVENT_INFO)
            formEncodingBuilder.add("events_data_sequence", eventInfoTableColumnFactory!!)
            formEncodingBuilder.add("events_row_count", eventInfoList!!.size.toString())
            val row_data = EventInfoRequest.getJsonFromEventInfo(eventInfoList)
            formEncodingBuilder.add("events_data_array", row_data!!)


            val session = WebSession()
            var httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + bookingID + "&ts=" + Date().time, formEncodingBuilder,"sendEventInfo")

            httpResponse = verifyBillingInfo(httpResponse)


            val baseAPIResponse = AppConstants.gson.fromJson<HttpResponse>(httpResponse, object : TypeToken<HttpResponse>() {}.type)


            AppLogger.LOG.info("end of sending Event Info data")

            return baseAPIResponse

        } catch (e: NetIOException) {

            AppLogger.LOG.info("end of sending Event Info data")

            throw e

        } catch (e: IOException) {
            AppLogger.LOG.error(context.resources.getString(R.string.network_unreachable))
            AppLogger.LOG.info("end of sending Event Info data")
            return null

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            AppLogger.LOG.info("end of sending Event Info data")
            return null

        }

    }

    /**
     * Requests the bookings named in ids with action 8, using ids both as the bookingids field and
     * as the bid query value. BookingsResponseType supplies the List<Booking?> payload type to
     * gson. Every exception is logged with its trace, and control falls through to the null
     * return.
     */
    fun getBookingsResp(context: Context, token: UserOtpToken, ids: String): SingleHttpResponse<List<Booking?>?>? {

        try {
            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
            val webSession = WebSession()
            val builder = FormEncodingBuilder()
                .add("token", token.token)
                .add("action_no", "8")
                .add("udid", deviceHardwareInfo.uid)
                .add("device_id", deviceHardwareInfo.deviceId)
                .add("av", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")
                .add("user_type", token.operatorType)
                .add("imei_no", deviceHardwareInfo.imeiNumber)
                .add("mobile_no", token.phone)
                .add("bookingids", ids)


            val response = webSession.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + ids + "&ts=" + Date().time, builder, "getBookingsResp")
            AppLogger.LOG.debug("Resp" + response)

            return AppConstants.gson.fromJson<SingleHttpResponse<List<Booking?>?>>(response, BookingsResponseType().type)

        } catch (ioException: IOException) {
            AppLogger.LOG.info(ioException.message)
            ioException.printStackTrace()
        } catch (exception: Exception) {
            AppLogger.LOG.error(exception.localizedMessage)
            exception.printStackTrace()
        }

        return null
    }

    /**
     * Maps a checkpoint name to its action number by matching DriverState names without regard to
     * case, so "reached_pickup" gives REACHED_PICKUP and then 2. A name that matches no state
     * keeps the CONTINUE default, which the overload maps to 5.
     */
    fun getActionNo(checkPoint: String): Int {

        var driverState = DriverState.CONTINUE

        for (state in DriverState.values()) {
            if (StringUtils.equalsIgnoreCase(state.name, checkPoint)) {
                driverState = state
                break
            }
        }

        return getActionNo(driverState)
    }

    /**
     * END_TRIP and TRIP_OVER both give 6, AT_ONGOING and ONGOING both give 9, and every state not
     * listed, CONTINUE included, gives 5.
     */
    fun getActionNo(driverState: DriverState): Int {
        when (driverState) {
            DriverState.START_TRIP -> return 1
            DriverState.REACHED_PICKUP -> return 2
            DriverState.CUSTOMER_BOARDED -> return 3
            DriverState.END_DAY_TRIP -> return 4
            DriverState.END_TRIP -> return 6
            DriverState.TRIP_OVER -> return 6
            DriverState.AT_ONGOING -> return 9
            DriverState.ONGOING -> return 9
            DriverState.ABANDON_TRIP -> return 12
            else -> return 5
        }
    }


    /**
     * Collects device, memory, storage, battery and last network location details into a String
     * map without sending it. Numbers are formatted with the default locale, so the decimal
     * separator follows the device locale. Exceptions from the providers, from the battery
     * temperature !! or from the location lookup are not caught here and reach the caller.
     */
    fun getDeviceInfoMap(
        context: Context,
        deviceHarwareInfo: DeviceHarwareInfo,
        phone: String?
    ): Map<String, String> {

        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val dateFormat = SimpleDateFormat("yyyy_MM_dd HH:mm:ss", Locale.getDefault())
        val bluetoothVersion = ""
        var lastLocation: Location? = null
        var locationMode = 0
        try {
            locationMode = Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }


        val totalRAM = MemoryInfoProvider.getTotalMemory(context)

        val availableRAM = MemoryInfoProvider.getAvailableMemory(context)

        val totalStorage = MemoryInfoProvider.getTotalInternalStorageSize()

        val availableStorage = MemoryInfoProvider.getAvailableInternalStorageSize()

        val mIntentBattery = context.applicationContext.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        val infoMap = HashMap<String, String>()
        infoMap["app_name"] = context.resources.getString(R.string.app_name)
        infoMap["device_id"] = deviceHarwareInfo.deviceId
        infoMap["imei_number"] = deviceHarwareInfo.imeiNumber
        infoMap["model"] = deviceHarwareInfo.model
        infoMap["screen_height"] = "" + deviceHarwareInfo.screenHeight
        infoMap["screen_width"] = "" + deviceHarwareInfo.screenWidth
        infoMap["screen_pdi"] = "" + deviceHarwareInfo.dpi
        infoMap["bluetooth_enabled"] = (if (NetworkInfoProvider.getBluetoothStatus()) "1" else "0")
        infoMap["bluetooth_version"] = bluetoothVersion
        infoMap["brand"] = android.os.Build.BRAND
        infoMap["has_nfc"] = "" + deviceHarwareInfo.isNfsAvailable
        infoMap["has_telephone"] = if (!deviceHarwareInfo.isTelephoneAvailable) "0" else "1"
        infoMap["manufacturer"] = android.os.Build.MANUFACTURER
        infoMap["cpu_speed"] = "" + deviceHarwareInfo.cpuSpeed
        infoMap["received_bytes"] = MemoryInfoProvider.getReceivedBytes(context).toString() + " KB"
        infoMap["transmitted_bytes"] = MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB"
        // getBatteryTemperature's result is asserted non-null, and a null there throws out of this
        // method.
        infoMap["battery_temperature"] =
            DeviceHarwareInfo.getBatteryTemperature(context)!!
        infoMap["total_memory"] = String.format(Locale.getDefault(),"%.2f",totalRAM) + " MB"
        infoMap["available_memory"] = String.format(Locale.getDefault(),"%.2f",availableRAM) + " MB"
        // The percentage divides available by total: 1000 of 4000 MB gives "25.00%". A total of
        // zero gives a non-finite floating quotient, which %.2f prints as Infinity or NaN rather
        // than throwing.
        infoMap["available_memory_percentage"] =
            String.format(Locale.getDefault(),"%.2f",100 * availableRAM / totalRAM) + "%"
        infoMap["updated_time"] =
            MemoryInfoProvider.getUpdatedTime(context)
        infoMap["installed_time"] =
            MemoryInfoProvider.getInstallTime(context).toString()
        infoMap["total_storage"] = String.format(Locale.getDefault(),"%.2f",totalStorage) + " MB"
        infoMap["available_storage"] = String.format(Locale.getDefault(),"%.2f",availableStorage) + " MB"
        infoMap["available_storage_percentage"] =
            String.format(Locale.getDefault(),"%.2f",availableStorage * 100 / totalStorage ) + "%"
        infoMap["phone"] = phone ?: ""

        // The last known network-provider location can be null, for example when none has been
        // recorded. latitude and longitude are then left out, while city is always empty.
        lastLocation =
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (lastLocation != null) {
            infoMap["latitude"] = "" + lastLocation!!.getLatitude()
            infoMap["longitude"] = "" + lastLocation!!.getLongitude()


        }

        infoMap["city"] = ""

        return infoMap

    }


    /**
     * Posts the device profile to the device data collection URL with a WebSession given 3,
     * ignoring the reply. It is called only from isUpdateAvailable. Every exception is logged and
     * dropped, including the NullPointerException from context?.resources!! when context is null.
     */
    private fun sendDeviceDetails(context: Context?,deviceHardwareInfo: DeviceHarwareInfo, token: UserOtpToken) {
        try {
            AppLogger.LOG.info("start of App collector")
            val Session = WebSession(3)
            val totalRAM = MemoryInfoProvider.getTotalMemory(context)
            val totalStorage = MemoryInfoProvider.getTotalInternalStorageSize()
            val formEncodingBuilder = FormEncodingBuilder()
                .add("has_nfc",deviceHardwareInfo.isNfsAvailable.toString())
                .add("phone",token.phone)
                .add("bluetooth_enabled",if (NetworkInfoProvider.getBluetoothStatus()) "1" else "0")
                .add("model",deviceHardwareInfo.model)
                .add("app_version","133")
                .add("has_telephone", if (deviceHardwareInfo.isTelephoneAvailable) "1" else "0")
                .add("imei_number",deviceHardwareInfo.imeiNumber)
                .add("app_name",context?.resources!!.getString(R.string.app_name))
                .add("total_memory",String.format(Locale.getDefault(),"%.2f",totalRAM) + " MB")
                .add("screen_pdi",deviceHardwareInfo.dpi.toString())
                .add("operating_system",deviceHardwareInfo.operatingSystem)
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("total_storage",String.format(Locale.getDefault(),"%.2f",totalStorage) + " MB")
                .add("cpu_speed",deviceHardwareInfo.cpuSpeed.toString())
                .add("screen_width",deviceHardwareInfo.screenWidth.toString())
                .add("device_id",deviceHardwareInfo.deviceId)
                .add("os_version", Build.VERSION.RELEASE)
                .add("is_roaming", if (NetworkInfoProvider.isRoaming(context)) "1" else "0")
                .add("device_sensor",HardwareInfoProvider.getSensorList(context))
                .add("brand", android.os.Build.BRAND)
                .add("screen_height",deviceHardwareInfo.screenHeight.toString())


            Session.postGzip(APIUrl.DEVICE_DATA_COLLECTION.fullPath + "?bid=" + 0 + "&ts=" + Date().time, formEncodingBuilder, "sendDeviceDetails")
            AppLogger.LOG.info("End of App collector")

        } catch (e: Exception) {

            AppLogger.LOG.error(e.localizedMessage)
        }
    }

    /**
     * Asks the server with action 10 whether an update exists and parses the reply as AppUpdate. A
     * null token returns null without a request, and any exception returns null.
     */
    fun isUpdateAvailable(context: Context, token: UserOtpToken?): AppUpdate? {


        if (token == null) return null

        try {
            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)
            val webSession = WebSession()

            val builder = FormEncodingBuilder()
                .add("token", token.token)
                .add("action_no", "10")
                .add("mobile_no", token.phone)
                .add("udid", deviceHardwareInfo.uid)
                .add("hardware_id", WrapperApplication.getUniqueID())
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("av", "133")
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")


            val httpResponse = webSession.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + 0 + "&ts=" + Date().time, builder, "isUpdateAvailable")

            Log.d("isUpdate", "isUpdateAvailable: "+httpResponse)
            AppLogger.LOG.info("isUpdateAvailable API response: " + httpResponse)
            // The device details post runs here, between receiving and parsing the update reply,
            // so its time adds to this call's duration. Its own failures are caught inside and do
            // not change the result.
            sendDeviceDetails(context,deviceHardwareInfo,token)
            return AppConstants.gson.fromJson<AppUpdate>(httpResponse, AppUpdate::class.java)

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)

            return null
        }

    }

    /**
     * Reports whether a ping post with action 11 completed without throwing; the reply body is not
     * inspected. Without a stored token, token and cellphone go out as empty strings.
     */
    fun pingServer(context: Context): Boolean {
        var status: Boolean
        val token = AppConstants.getToken(context)
        var tokenStr = ""
        var phone = ""

        if (token != null) {
            tokenStr = token.token
            phone = token.phone
        }

        AppLogger.LOG.info("start of pingServer API ")

        // The form is built before the try, so an exception from the hardware or memory providers
        // propagates to the caller instead of producing false. This form names the phone field
        // cellphone and sends byte counters without " KB".
        val builder = FormEncodingBuilder()
            .add("token", tokenStr)
            .add("action_no", "11")
            .add("cellphone", phone)
            .add("device_id", HardwareInfoProvider.getDeviceId(context))
            .add("udid", HardwareInfoProvider.getUDid(context))
            .add("av", "133")
            .add("imei_no", HardwareInfoProvider.getImeiNumber(context))
            .add("play_store_email_id", Utils.getAccountMail(context))
            .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString())
            .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString())
            .add("msg", "" + System.currentTimeMillis())


        try {

            val session = WebSession(3,60)

            session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + 0 + "&ts=" + Date().time, builder, "pingServer")

            status = true

        } catch (e: Exception) {
            status = false
            AppLogger.LOG.error(e.message)
        } finally {
            AppLogger.LOG.info("end of pingServer API ")
        }

        return status
    }


    // Rewrites decimal billing values in the raw response as whole numbers
    private fun verifyBillingInfo(httpResponse: String): String {
        // The rewrite works on the raw text, so the result starts as the original reply and
        // changes only where a matching pattern is found.
        var verifiedResponse = httpResponse

        AppLogger.LOG.info("billing response verifyBillingInfo() (APIUtils.kt) : $httpResponse")

        try {
            // Only these billing_details keys are rewritten; other keys keep their decimals.
            val billingDetailsArray = listOf("extra_kms", "package_kms", "billed_days", "fb_extra_day_count", "total_travelled_km")
            val jsonHttpResponseObj = JSONObject(httpResponse)

            // isNull is true both for a missing key and for an explicit JSON null, so replies
            // without billing details come back unchanged.
            if (!jsonHttpResponseObj.isNull("billing_details") ){

                val billingDetailsObj = jsonHttpResponseObj.getJSONObject("billing_details")
                val billingDetailsIter = billingDetailsObj.keys()

                while (billingDetailsIter.hasNext()){
                    val key = billingDetailsIter.next() as String

                    if (billingDetailsArray.contains(key)){
                        val value: String = billingDetailsObj.getString(key)
                        // Values without a dot, such as "12", are left as they are.
                        if (value.contains(".")){

                            // The pattern includes the quotes, so it matches only a value written
                            // as a JSON string with no space after the colon, as in
                            // "extra_kms":"12.75". A bare number such as 12.75 is not matched and
                            // stays.
                            val orgFormat = "$key\":\"$value"
                            // The text before the first dot becomes the value: 12.75 becomes 12
                            // and -0.5 becomes 0. String.replace changes every occurrence of the
                            // pattern in the whole reply. A value like ".5" leaves an empty part,
                            // so toInt throws, and the catch keeps only the replacements made so
                            // far.
                            val intFormat = "$key\":\"${value.substring(0, value.indexOf(".")).toInt()}"
                            verifiedResponse = verifiedResponse.replace(orgFormat, intFormat)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // A reply that is not a JSON object, or whose billing_details is not an object, also
            // lands here, and the text is returned with whatever replacements were already made.
            AppLogger.LOG.info("verifyBillingInfo() JSON exception (APIUtils.kt) : ${e.message}")
        }

        return verifiedResponse
    }




    /**
     * Fetches one page of new business offers, five per page. It sends a GET whose query carries
     * the stored VENDOR_ID, the page number, the token and the phone, with an empty imei value. A
     * missing token or vendor id leaves its value empty, and any exception returns null.
     */
    fun getNewBusiness(context: Context, page: Int): NewBusinessResponse?{

        try {
            val Session = WebSession()

            val vendorId = PreferencesUtil.getString(context,"VENDOR_ID","")

            val token = AppConstants.getToken(context)
            var tokenValue = ""
            var mobileNumber = ""
            if (token != null) {
                tokenValue = token.token
                mobileNumber = token.phone
            }
            val url = "https://vendor.api.example/vendor/api/booking/v1/booking.php?action=getNewBusiness&vendor_id="+vendorId+ "&page="+page+"&size=5"+"&token="+tokenValue+"&imei_no="+""+"&cellphone="+mobileNumber
            // Only the part of the URL before &token= is logged, leaving out the token, imei and
            // phone values.
            AppLogger.LOG.info("getNewBusiness live url : " + url.substringBefore("&token="))
            val getNewBusiness = Session.get(url)

            AppLogger.LOG.info("DCO Response : "+getNewBusiness)
            System.out.print(getNewBusiness)

            return AppConstants.gson.fromJson(getNewBusiness, NewBusinessResponse::class.java)
        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null
        }
    }

    /**
     * Registers interest in a broadcast booking by a GET carrying the vendor id, the broadcast and
     * booking ids, the token, imei and phone, and parses the reply as BookingAcceptedResponse. A
     * missing token sends empty values, and any exception returns null.
     */
    fun acceptBooking(context: Context, broadCastId: String, bookingId: String): BookingAcceptedResponse?{

        var acceptBookingResponse: BookingAcceptedResponse?
        var tokenValue: String = ""
        var mobileNumber: String = ""
        try {

            var Session = WebSession()
            val vendorId = PreferencesUtil.getString(context,"VENDOR_ID","")
            val token = AppConstants.getToken(context)

            if (token != null) {
                tokenValue = token.token
                mobileNumber = token.phone
            }
            val imeiNumber = HardwareInfoProvider.getImeiNumber(context)

            val url = "https://vendor.beta.example/vendor/api/booking/v1/booking.php?action=postInterest&vendor_id="+vendorId+"&broadcast_id="+broadCastId+"&booking_id="+bookingId+"&token="+tokenValue+"&imei_no="+imeiNumber+"&cellphone="+mobileNumber
            val acceptBooking  = Session.get(url)
            acceptBookingResponse = AppConstants.gson.fromJson(acceptBooking, BookingAcceptedResponse::class.java)

            return acceptBookingResponse

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null
        }
    }

    /**
     * Registers the stored FCM_TOKEN preference with action 26, alongside the session token,
     * hardware id and phone, and logs the reply without parsing it. Missing stored values are sent
     * as empty strings. NetIOException is rethrown; other exceptions are only logged.
     */
    fun sendFCMToken(
        context: Context
    ){
        var tokenStr = ""
        var phone = ""
        try {
            val token = AppConstants.getToken(context)
            val fcmToken= PreferencesUtil.getString(context, "FCM_TOKEN", "")
            if (token != null) {
                tokenStr = token.token
                phone = token.phone
            }
            HardwareInfoProvider.getImeiNumber(context)

            val Session = WebSession()
            val formEncodingBuilder = FormEncodingBuilder()
            formEncodingBuilder.add("fcm_token", fcmToken)
            formEncodingBuilder.add("token", tokenStr)
            formEncodingBuilder.add("action_no", "26")
            formEncodingBuilder.add("hardware_id", WrapperApplication.getUniqueID())
            formEncodingBuilder.add("mobile_no", phone)

            val httpResponse = Session.postGzip(APIUrl.DRIVER_API.getFullPath() + "?bid=0&ts=" + Date().time, formEncodingBuilder, "sendFCMToken")

            AppLogger.LOG.debug("FCM Token Registered")
            AppLogger.LOG.debug(httpResponse)
        } catch (e: NetIOException) {
            throw e

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
        }
    }


    /**
     * Posts a location before the trip begins with action 0 and the same fields as
     * sendLocationData. The differences are that the abandon flag is always 0 and both distance
     * fields are fixed at "1". total_time_taken still uses whole minutes plus one, and failures
     * return null after logging.
     */
    fun sendLocationBeforeTrip(
        context: Context, token: UserOtpToken, location: DriverLocation,
        timeout: Int
    ): SingleHttpResponse<*>? {

        try {
            AppLogger.LOG.info("preTrip Data sent")
            Log.d("FCM TAG", "It's triggered")

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            val session = WebSession(timeout, 60)

            val formEncodingBuilder = FormEncodingBuilder()
                .add("token", token.token)
                .add("action_no","0")
                .add("lat", "" + location.latitude)
                .add("longitude", "" + location.longitude)


                .add("imei_no", deviceHardwareInfo.imeiNumber)
                .add("mobile_no", token.phone)
                .add("booking_id", location.bookingId)
                .add("udid", deviceHardwareInfo.uid)
                .add("device_id", deviceHardwareInfo.deviceId)
                .add("av", "133")
                .add("trip_abandon_flag", "0")
                .add("db_version", "133")
                .add("db_version", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")

                .add("accuracy", location.accuracy.toString())
                .add("location_id", location.id.toString())
                .add("valid", location.valid.toString())
                .add("gpssource", location.gpsSource.toString())
                .add("speed", location.speed.toString())
                .add(
                        "client_datetime",
                        DateTime(location.clientTime).toString("yyyy-MM-dd HH:mm:ss")
                )
                .add("day_no", "" + location.day)
                .add("travelled_km", "1")
                .add("total_distance_travelled", "1")
                .add("total_time_taken", "${(location.travelledTime.toInt() / 60000) + 1}")


            val httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=" + location.bookingId + "&ts=" + Date().time, formEncodingBuilder, "sendLocationBeforeTrip")
            return AppConstants.gson.fromJson(httpResponse, SingleHttpResponse::class.java)

        } catch (e: IOException) {
            AppLogger.LOG.error(context.resources.getString(R.string.network_unreachable))
            return null

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
            return null

        } finally {
            AppLogger.LOG.info("end of sending LocationData")
        }
    }

    /**
     * Posts the driver's current location with action 31 and the given fcm_action, mobile and
     * booking id. isLocationValid compares the point's time and the current time, both written as
     * dd/MM/yyyy HH:mm:ss. On IOException the point is passed to Utils.storeUnsendData with its
     * time, coordinates, booking and mobile, the same fields resendUnsendLocationData posts. Other
     * exceptions are only logged, and every failure returns null.
     */
    fun sendDriverCurrentLoccation(
        context: Context,
        token: UserOtpToken, booking_id: String, mobile_no: String,fcm_action: String, location: DriverLocation,
        timeout: Int
    ): SingleHttpResponse<*>? {

        try {

            AppLogger.LOG.info("current driver's location on sending process")
            lateinit var session :WebSession
            lateinit var formEncodingBuilder :FormEncodingBuilder
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val date = Date()
            // strDate is the current time in that pattern, used only for the isLocationValid
            // comparison.
            val strDate: String = dateFormat.format(date)

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            session = WebSession(timeout, 60)

            formEncodingBuilder = FormEncodingBuilder()
                .add("token", token.token)
                .add("action_no","31")
                .add("fcm_action","$fcm_action")
                .add("lat", "" + location.latitude)
                .add("longitude", "" + location.longitude)
                .add("mobile_no", mobile_no)
                .add("booking_id", booking_id)
                .add("udid", deviceHardwareInfo.uid)
                .add("av", "133")
                .add("trip_abandon_flag", "0")
                .add("db_version", "133")
                .add("db_version", "133")
                .add("play_store_email_id", Utils.getAccountMail(context))
                .add("received_bytes", MemoryInfoProvider.getReceivedBytes(context).toString() + " KB")
                .add("transmitted_bytes", MemoryInfoProvider.getTransmittedBytes(context).toString() + " KB")

                .add("accuracy", location.accuracy.toString())
                .add("location_id", location.id.toString())
                .add("valid", location.valid.toString())
                .add("gpssource", location.gpsSource.toString())
                .add("speed", location.speed.toString())
                .add("client_datetime", DateTime(location.clientTime).toString("yyyy-MM-dd HH:mm:ss"))
                .add("day_no", "" + location.day)
                .add("total_time_taken", "${(location.travelledTime.toInt() / 60000) + 1}")
                .add("isLocationValid", Utils.isLocationValid(DateTime(location.clientTime).toString("dd/MM/yyyy HH:mm:ss"),strDate).toString())



            // The booking_id argument, not location.bookingId, fills both the form field and the
            // bid value.
            val httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=$booking_id&ts=" + Date().time, formEncodingBuilder, "sendDriverCurrentLoccation")

            return AppConstants.gson.fromJson(httpResponse, SingleHttpResponse::class.java)

        } catch (i: IOException) {
            AppLogger.LOG.error("sending current location data catch-1 " + context.resources.getString(R.string.network_unreachable))
            try {
                AppLogger.LOG.info("usendLoc initiated")
                // A failure to store the point is only logged, and the call still returns null.
                Utils.storeUnsendData(context, DateTime(location.clientTime).toString("yyyy-MM-dd HH:mm:ss"),location.latitude.toString(),location.longitude.toString(),booking_id,mobile_no)
            }catch (i: Exception){
                AppLogger.LOG.info("Error usendLoc 01 :${i.message}")
            }
            return null

        } catch (e: Exception) {

            AppLogger.LOG.error("sending current location data catch-2 " + e.localizedMessage)
            return null

        } finally {
            AppLogger.LOG.info("current driver's location end of sending LocationData")
        }
    }

    /**
     * Reports with action 32 that no location could be fetched. It sends only the token,
     * fcm_action, state, mobile and booking id, with bid 0 in the URL. The reply is ignored,
     * failures are only logged, and nothing is returned.
     */
    fun sendDriverNullLocation(
        context: Context,
        token: UserOtpToken, booking_id: String, mobile_no: String,fcm_action: String,state: String,
        timeout: Int
    ) {
        AppLogger.LOG.info("NO LOCATION FETCH :$state")
        try {
            lateinit var session :WebSession
            lateinit var formEncodingBuilder :FormEncodingBuilder

            val deviceHardwareInfo = DeviceInfoDesk.getDeviceHardwareInfo(context)

            session = WebSession(timeout, 60)

            formEncodingBuilder = FormEncodingBuilder()
                .add("token", token.token)
                .add("action_no","32")
                .add("fcm_action","$fcm_action")
                .add("status","$state")
                .add("mobile_no", mobile_no)
                .add("booking_id", booking_id)

            session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=0&ts=" + Date().time, formEncodingBuilder, "sendDriverNullLocation")


        } catch (i: IOException) {
            AppLogger.LOG.error("sending null location catch-1 " +context.resources.getString(R.string.network_unreachable))

        } catch (e: Exception) {

            AppLogger.LOG.error("sending null location catch-2 " + e.localizedMessage)

        } finally {
            AppLogger.LOG.info("End of sending null location data")
        }
    }

    /**
     * The upload runs asynchronously through Retrofit's enqueue. The outcome reaches callback
     * through SelfieUploadCallback, not a return value.
     */
    fun callSelfieUploadApi(
        onTripDriverPhotoItems: OnTripDriverPhotoItems,
        callback: OnDriverSelfieUploadCallback
    ){
        // A new service proxy is created on every call, and the method returns before the upload
        // finishes.
        val RetrofitClientInstance = RetrofitClientInstance.getRetrofitInstance().create(GetDataServices::class.java)
        RetrofitClientInstance.driverSelfie(onTripDriverPhotoItems).enqueue(SelfieUploadCallback(callback))
    }


    /**
     * Uploads scanned copies for a booking with action 28, each list item becoming an indexed
     * amount and photo pair. With two items the form carries booking_files[0][amount],
     * booking_files[0][photo], booking_files[1][amount] and booking_files[1][photo]. An empty list
     * sends only the token, action and booking id. Any exception returns null.
     */
    fun uploadScanCopy(
        context: Context,
        booking_id : String,
        token: UserOtpToken,
        list: List<ScanCopyRequestArrayItems>
    ) : ScanCopyUploadResponse?{
       try {
           val session = WebSession()
           val formEncodingBuilder = FormEncodingBuilder()
           formEncodingBuilder.add("token", token.token)
           formEncodingBuilder.add("action_no", "28")
           formEncodingBuilder.add("booking_id",booking_id)
           Log.d("TAG","CHECK UPLOAD SCAN LIST SIZE : "+list.size)
           for(i in list.indices) {
               Log.d("TAG","CHECK UPLOAD SCAN PIC : "+list.get(i).amount)
               val name_photo = "booking_files[$i][photo]"
               formEncodingBuilder.add("booking_files[$i][amount]",list.get(i).amount)
               formEncodingBuilder.add(name_photo,list.get(i).photo)
           }
           Log.d("TAG","CHECK UPLOAD SCAN URL : "+APIUrl.DRIVER_API.fullPath)
           val httpResponse = session.postGzip(APIUrl.DRIVER_API.fullPath + "?bid=$booking_id&ts=" + Date().time, formEncodingBuilder, "uploadScanCopy")
           Log.d("TAG","CHECK UPLOAD SCAN RESPONSE: "+httpResponse)
           return AppConstants.gson.fromJson(httpResponse, ScanCopyUploadResponse::class.java)
       }catch (i : Exception){
           AppLogger.LOG.error("ERROR  uploadScanCopy APIUtils.kt: ${i.localizedMessage}")
           return null
       }
    }




    /**
     * Posts the given UnsendLocation points with action 33, each one as indexed fields such as
     * missed_location_data[0][lat]. The booking id and mobile come from the first point only, so
     * all points are sent under that booking. A null token throws at token!!, and an empty list
     * throws at pointsList[0]; both end in null.
     */
    fun resendUnsendLocationData( context: Context,
                                  pointsList : List<UnsendLocation>,timeout:Int
    ) : SingleHttpResponse<*>? {
        AppLogger.LOG.info("start of sending missed location data")
        try {

            lateinit var session :WebSession
            lateinit var formEncodingBuilder :FormEncodingBuilder

            session = WebSession(timeout, 60)

            formEncodingBuilder = FormEncodingBuilder()

            val offlineList = context.applicationContext

            // The token is read through the application context held in offlineList.
            val token = AppConstants.getToken(offlineList)

            formEncodingBuilder.add("action_no", "33")
            formEncodingBuilder.add("token", token!!.token)
            formEncodingBuilder.add("booking_id", pointsList[0].booking_id)
            formEncodingBuilder.add("mobile_no", pointsList[0].mobile_no)

            for (i in pointsList.indices) {
                val var_date = "missed_location_data[$i][client_datetime]"
                val var_lat = "missed_location_data[$i][lat]"
                val var_lng = "missed_location_data[$i][lng]"
                formEncodingBuilder.add(var_date, pointsList[i].client_datetime)
                formEncodingBuilder.add(var_lat, pointsList[i].lat)
                formEncodingBuilder.add(var_lng, pointsList[i].longitude)
            }

            val httpResponse = session.postGzip(
                APIUrl.DRIVER_API.fullPath + "?bid=${pointsList[0].booking_id}&ts=" + Date().time,
                formEncodingBuilder,
                "resendUnsendLocationData"
            )
            return AppConstants.gson.fromJson(httpResponse, SingleHttpResponse::class.java)

        } catch (i: IOException) {
            AppLogger.LOG.error("sending missed location catch-1 " + context.resources.getString(R.string.network_unreachable))
            return null

        } catch (e: Exception) {

            AppLogger.LOG.error("sending missed location catch-2 " + e.localizedMessage)
            return null

        } finally {

            AppLogger.LOG.info("End of sending missed location data")

        }

    }


    /**
     * Asks the directions service for the driving distance between two points and returns the
     * first route's first leg distance value, in metres, or null on failure. The request runs on a
     * new thread that the caller then joins, so the calling thread still waits for the reply. join
     * also makes the worker's write to distance visible to the return below.
     */
    fun getDistanceByDirectionApi(lat1 : Double, lon1 : Double, lat2 : Double, lon2 : Double, API_KEY: String)  : Double?{
        var distance: Double? = null
        val thread = Thread {
            val url: URL
            try {
                url = URL("https://maps.googleapis.com/maps/api/directions/json?origin=" + lat1 + "," + lon1 + "&destination=" + lat2 + "," + lon2 + "&sensor=false&units=metric&mode=driving"+ "&key=" + API_KEY)
                Log.d("TAG","CHECK DISTANCE URL " + "https://maps.googleapis.com/maps/api/directions/json?origin=" + lat1 + "," + lon1 + "&destination=" + lat2 + "," + lon2 + "&sensor=false&units=metric&mode=driving")
                val newUrl = URL("http://maps.googleapis.com/maps/api/directions/json?origin=" + lat1 + "," + lon1 + "&destination=" + lat2 + "," + lon2 + "&sensor=false&units=metric&mode=driving")

                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "POST"
                val result = try {
                    BufferedInputStream(urlConnection.inputStream).use { IOUtils.toString(it, "UTF-8") }
                } finally {
                    urlConnection.disconnect()
                }
                Log.d("TAG","CHECK DISTANCE RESULT: " + result)
                // Missing or empty routes or legs throw JSONException, which is caught, so
                // distance stays null.
                val jsonObject = JSONObject(result)
                val array_routes = jsonObject.getJSONArray("routes")
                val routes = array_routes.getJSONObject(0)
                val array_legs = routes.getJSONArray("legs")
                val legs = array_legs.getJSONObject(0)
                val distanceObj = legs.getJSONObject("distance")
                distance = distanceObj.getDouble("value")
            } catch (e: ProtocolException) {
                Log.d("TAG","CHECK DISTANCE: " + e.message)
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                Log.d("TAG","CHECK DISTANCE: " + e.message)
                e.printStackTrace()
            } catch (e: IOException) {
                Log.d("TAG","CHECK DISTANCE: " + e.message)
                e.printStackTrace()
            } catch (e: JSONException) {
                Log.d("TAG","CHECK DISTANCE: " + e.message)
                e.printStackTrace()
            }
        }

        // An InterruptedException during join is only printed, and the return then reads distance
        // without waiting further, so the result may still be null.
        thread.start()
        try {
            thread.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return distance
    }


    /**
     * Computes the haversine distance between two latitude/longitude points with the earth radius
     * in miles, then converts to metres at 1609 per mile. One degree of latitude at equal
     * longitude gives about 69.09 miles, so roughly 111170 metres; identical points give 0.
     */
    fun getStraightLineDistance(lat_a: Double, lng_a: Double, lat_b: Double, lng_b: Double,): Double {
        val earthRadius = 3958.75
        val latDiff = Math.toRadians(lat_b - lat_a)
        val lngDiff = Math.toRadians(lng_b - lng_a)
        val a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) +
                Math.cos(Math.toRadians(lat_a)) * Math.cos(Math.toRadians(lat_b)) *
                Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2)
        // c is the central angle in radians, and multiplying it by the radius gives the arc length
        // in miles.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        val distance = earthRadius * c
        val meterConversion = 1609
        return distance * meterConversion
    }

}
