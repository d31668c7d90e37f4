/*
 * Runs a two-step camera flow: a car photo first, then a driver selfie. Each is taken through
 * ImagePicker and comes back in onActivityResult, where it is decoded to a bitmap,
 * JPEG-compressed, Base64-encoded and stored with its URI path in the view model's photoObjects
 * map. The bitmap is also posted to LiveData for the fragments. Submitting uploads both images
 * only when all four map entries exist; the upload observers then finish the activity on success
 * or show an error. Success, upload failure and capture errors each start ReportService, and
 * restoreActivityState picks the fragment from bitmaps the view model already holds.
 */
package com.dorleren.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.github.dhaval2404.imagepicker.ImagePicker
import com.lorbera.driver.app.R
import com.lorbera.driverapp.models.responses.UploadSuccessResponse
import com.lorbera.model.DriverSelfieSession
import com.lorbera.model.business.DriverState
import com.lorbera.sync.ReportService
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.dorleren.ui.fragments.DriverCarPhotoFragment
import com.dorleren.ui.fragments.DriverSelfieFragment
import com.dorleren.ui.listners.IOnDriverCameraListener
import com.dorleren.ui.viewmodel.DriverCameraViewModel
import java.io.ByteArrayOutputStream

/**
 * Implements IOnDriverCameraListener so the fragments' photo and button clicks reach this activity
 * through the view model's listener field.
 */
class DriverCameraActivity : AppCompatActivity(), IOnDriverCameraListener {

    companion object{
        private const val CAPTURE_CODE_1 = 101;
        private const val SANITIZER_BASE_IMG_KEY = "SELFIE_IMAGE_PATH"
        private const val SELFIE_BASE_IMG_KEY = "SELFIE_BASE_IMAGE"
        private const val CAPTURE_CODE_2 = 102
        private const val SELFIE_PATH_IMG_KEY = "SANITIZER_BASE_IMAGE"
        private const val SANITIZER_PATH_IMG_KEY = "SANITIZER_IMAGE_PATH"
    }

    /**
     * Shared with both fragments, which receive this same instance; its bitmaps and photoObjects
     * are what restoreActivityState reads after recreation.
     */
    private lateinit var driverCameraViewModel: DriverCameraViewModel

    /**
     * Scratch values from the latest capture; each capture overwrites all three before
     * onPhotoProccessed copies the strings into the map.
     */
    private var bitmap: Bitmap? = null
    private var imgString: String = ""
    private var imagePath: String  = ""
    /**
     * Set only when a submit finds all four images, and it selects the state prefix in
     * sendSelfieReport.
     */
    private var isDriverTakenpic = false
    var booking_id: String? = null
    var mToken: String? = null
    var driverSelfieSession: DriverSelfieSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_driver_camera_new_container)

        driverCameraViewModel = ViewModelProvider(this).get(DriverCameraViewModel::class.java)

        driverCameraViewModel.iOnDriverCameraListener = this

        // Get intent values
        intent.extras?.let {
            // Stays null when the extra is absent; it is still passed on to the session, the
            // report and the upload.
            booking_id = it.getString("BOOKING_ID")
        }

        initializeViews()

        driverSelfieSession = DriverSelfieSession(this)

        // Only the first response's statusCode is checked; 101 leads to the success path and
        // anything else to the failure path.
        driverCameraViewModel.uploadImageData.observe(this) {
            driverCameraViewModel.progressBarVisibility.set(false)
            
            val statusCode = it[0]?.statusCode

            if(statusCode == 101) {
                onSelfieUploadSuccess(it)
            } else {
                onSelfieUploadFailed(it)
            }
        }

        // Unlike a failed status code, an exception sends no report and leaves the activity open.
        driverCameraViewModel.uploadImageException.observe(this) {
            driverCameraViewModel.progressBarVisibility.set(false)
            AppLogger.LOG.info("Selfie image Upload failed $it")             
            driverCameraViewModel.errorMessageText.set("Upload failed! please try again.")
        }

        // Runs after the observers are registered, so the restored fragment receives the bitmaps
        // posted here.
        restoreActivityState()
    }


    private fun onSelfieUploadSuccess(it: List<UploadSuccessResponse>?) {
        Toast.makeText(applicationContext, it?.get(0)?.statusDetails, Toast.LENGTH_SHORT).show()
        AppLogger.LOG.info("Selfie image Upload Success $it")
        // The !! relies on onCreate having created the session before any upload result can
        // arrive.
        driverSelfieSession!!.createSelfieSession(booking_id)
        driverCameraViewModel.photoObjects.clear()
        sendSelfieReport("SUCCESS")
        finish()
    }

    private fun loadDriverCarPhotoFragment() {
        val fragment = DriverCarPhotoFragment()
        fragment.viewModel = driverCameraViewModel
        // replace keeps a single fragment in driver_camera_container, whichever step is shown.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.driver_camera_container, fragment)
            .commit()
    }

    private fun loadDriverSelfieFragment() {
        val fragment = DriverSelfieFragment()
        fragment.viewModel = driverCameraViewModel
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.driver_camera_container, fragment)
            .commit()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both request-code branches share the same steps and differ only in the view model fields
        // they fill and the code they hand to onPhotoProccessed.
        if (requestCode == CAPTURE_CODE_1 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data!!
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)

                val baos = ByteArrayOutputStream()
                // Quality 50 shrinks the payload, and Base64.DEFAULT inserts line breaks into the
                // encoded string.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val b = baos.toByteArray()
                imgString = Base64.encodeToString(b, Base64.DEFAULT)
                imagePath = "${uri.path}"
                driverCameraViewModel.driverSelfieBitmap = bitmap
                // postValue delivers the bitmap to the fragment observing this LiveData.
                driverCameraViewModel.driverSelfieLiveData.postValue(bitmap)
                onPhotoProccessed(101)
            } catch (e: Exception) {
                AppLogger.LOG.info("CAPTURE_CODE_1 failed SelfieCameraActivity.java " + e.localizedMessage)
                terminateSession("SELFIE_SESSION_TERMINATED")
            }
        }

        if (requestCode == CAPTURE_CODE_2 && resultCode == Activity.RESULT_OK) {
            val uri: Uri = data?.data!!
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                val baos = ByteArrayOutputStream()
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                val b = baos.toByteArray()
                imgString = Base64.encodeToString(b, Base64.DEFAULT)
                imagePath = "${uri.path}"
                driverCameraViewModel.carFrontBitmap = bitmap
                driverCameraViewModel.driverCarPhotoLiveData.postValue(bitmap)
                onPhotoProccessed(102)
            } catch (e: Exception) {
                AppLogger.LOG.info("CAPTURE_CODE_2 failed SelfieCameraActivity.java " + e.localizedMessage)
                terminateSession("SELFIE_SESSION_TERMINATED")
            }
        }
    }
    /**
     * A capture error still creates the selfie session and closes the activity, like a success,
     * but reports the given type.
     */
    private fun terminateSession(type: String){
        Toast.makeText(applicationContext, "Uploading failed", Toast.LENGTH_SHORT).show()
        driverSelfieSession!!.createSelfieSession(booking_id)
        sendSelfieReport(type)
        finish()
    }

    private fun onPhotoProccessed(captureCode: Int) {
        // The thread reads imgString and imagePath when it runs, not when it is started, so it
        // sees whatever the fields hold at that moment.
        val thread = Thread {
            if(captureCode == CAPTURE_CODE_1) {
                driverCameraViewModel.photoObjects[SELFIE_BASE_IMG_KEY] = imgString
                driverCameraViewModel.photoObjects[SELFIE_PATH_IMG_KEY] = imagePath
                AppLogger.LOG.info("Driver captured selfie image : $imagePath")
            } else if(captureCode == CAPTURE_CODE_2) {
                driverCameraViewModel.photoObjects[SANITIZER_BASE_IMG_KEY] = imgString
                driverCameraViewModel.photoObjects[SANITIZER_PATH_IMG_KEY] = imagePath
                AppLogger.LOG.info("Driver captured sanitizer image : $imagePath")
            }
        }
        thread.start()
    }

    /**
     * The activity stays open so the driver can submit again; only the report records the failure.
     */
    private fun onSelfieUploadFailed(it: List<UploadSuccessResponse>) {
        driverCameraViewModel.errorMessageText.set("Upload failed! please try again.")
        Toast.makeText(applicationContext, "Uploading failed", Toast.LENGTH_SHORT).show()
        AppLogger.LOG.info("Selfie image Upload failed with code ${it[0]?.statusCode}, ${it[0]?.statusDescription}, ${it[0]?.statusDetails}")
        sendSelfieReport("FAILED")
    }

    /**
     * Example: after a complete submit, type SUCCESS gives SELFIE_UPLOAD_SUCCESS; a capture error
     * before submitting gives SELFIE_UPLOAD_NOT_SUBMITTED_SELFIE_SESSION_TERMINATED.
     */
    private fun sendSelfieReport(type: String) {
        val reportService = Intent(this, ReportService::class.java)
        reportService.putExtra("report_type", "driver selfie upload report")
        reportService.putExtra("booking_id", booking_id)
        if(isDriverTakenpic) {
            reportService.putExtra(DriverState::class.java.simpleName, "SELFIE_UPLOAD_${type}")
        } else {
            reportService.putExtra(DriverState::class.java.simpleName, "SELFIE_UPLOAD_NOT_SUBMITTED_${type}")
        }
        startService(reportService)
    }

    /**
     * Camera button click.
     */
    override fun onDriverCarPhotoClick() {
        // The picker limits the result to 1020 by 1020 pixels and about 1024 KB, and returns it to
        // onActivityResult with CAPTURE_CODE_2.
        ImagePicker.with(this)
            .compress(1024)
            .cameraOnly()
            .maxResultSize(1020, 1020)
            .start(CAPTURE_CODE_2)
    }

    /**
     * Driver car photo fragment click.
     */
    override fun onDriverCarPhotoFragmentNextButtonClick() {
        loadDriverSelfieFragment()
    }

    /**
     * Driver selfie fragment click.
     */
    override fun onDriverSelfieFragmentSubmitButtonClick() {
        // The progress bar is shown before validation and is hidden again by the else branch or by
        // either upload observer.
        driverCameraViewModel.progressBarVisibility.set(true)

        // Get values
        val selfieBase64 = driverCameraViewModel.photoObjects[SELFIE_BASE_IMG_KEY] as String?
        val selfiePath = driverCameraViewModel.photoObjects[SELFIE_PATH_IMG_KEY] as String?
        val sanitizerBase64 = driverCameraViewModel.photoObjects[SANITIZER_BASE_IMG_KEY] as String?
        val sanitizerPath = driverCameraViewModel.photoObjects[SANITIZER_PATH_IMG_KEY] as String?

        mToken = AppConstants.getToken(this)?.token
        // Check all values are filled or not.
        if(selfieBase64 != null && selfiePath != null && sanitizerBase64 != null && sanitizerPath != null) {
            isDriverTakenpic = true
            driverCameraViewModel.uploadDriverImages(
                "35",
                booking_id,
                mToken,
                selfieBase64,
                sanitizerBase64,
                selfiePath,
                sanitizerPath
            )
        } else {
            driverCameraViewModel.progressBarVisibility.set(false)
            driverCameraViewModel.errorMessageText.set("Photos are not ready yet. Please try again.")
        }
    }

    /**
     * Camera button click.
     */
    override fun onDriverSelfiePhotoClick() {
        ImagePicker.with(this)
            .compress(1024)
            .cameraOnly()
            .maxResultSize(1020, 1020)
            .start(CAPTURE_CODE_1)
    }


    /**
     * Restore activity from in between values.
     */
    private fun restoreActivityState() {
        // Re-assigns the listener set in onCreate; the view model keeps whichever activity
        // instance assigned it last.
        driverCameraViewModel.iOnDriverCameraListener = this
        // A stored selfie bitmap means the car step was already passed, so the selfie fragment is
        // shown instead of starting over.
        if(driverCameraViewModel.driverSelfieBitmap != null) {
            loadDriverSelfieFragment()
            driverCameraViewModel.driverSelfieLiveData.postValue(driverCameraViewModel.driverSelfieBitmap)
        } else {
            loadDriverCarPhotoFragment()
        }
        // The car bitmap is reposted whichever fragment was chosen, so its LiveData observer
        // receives it after recreation.
        if(driverCameraViewModel.carFrontBitmap != null) {
            driverCameraViewModel.driverCarPhotoLiveData.postValue(driverCameraViewModel.carFrontBitmap)
        }
    }

    /**
     * Initialize the views.
     */
    private fun initializeViews() {
    }

}
