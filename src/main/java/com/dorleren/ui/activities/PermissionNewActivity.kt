package com.dorleren.ui.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.lorbera.app.activities.Android11AbovePermissionGuideActivity
import com.lorbera.driver.app.R
import com.lorbera.driver.app.databinding.LayoutPermissionGuidlineBinding
import com.lorbera.utils.AutoStartPermissionHelper
import com.lorbera.utils.Utils
import com.dorleren.utils.NewConstants

/**
 * Activity that manages runtime permissions and displays a permission guideline
 * UI. Uses Dexter library for permission requests. Supports granting permissions
 * for location, camera, phone state, and storage. On API 29 and above it hands
 * over to Android11AbovePermissionGuideActivity.
 */
class PermissionNewActivity : AppCompatActivity() {

    /**
     * Dexter permission builder.
     */
    var permission: DexterBuilder.Permission? = null

    /**
     * View binding for the layout.
     */
    lateinit var binding: LayoutPermissionGuidlineBinding

    /**
     * These fields live for the whole process and outlive any single activity instance, so the
     * retry count and the autostart flag carry across recreations.
     */
    companion object {

        /**
         * Flag to track if autostart permission has been requested.
         */
        var isAutoStartPermissionRequested = false

        /**
         * Counter of permission request attempts.
         * Used to limit the number of permission dialog retries.
         */
        var activityRecreatedCount = 1

        /**
         * Permissions required for Android 10 (API 29) and above.
         */
        val permission1 = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
        )

        /**
         * Permissions required for Android 9 (API 28) and below.
         */
        val permission2 = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
        )

        /**
         * The required permissions based on the current Android version.
         */
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permission2 else permission1

        /**
         * Checks if all required permissions are granted.
         *
         * @param context The application context.
         * @return true if all required permissions are granted, false otherwise.
         */
        fun hasAllRequiredPerms(context: Context?): Boolean {
            // permissions is fixed once, when the companion is initialised, by the device SDK
            // level.
            for (perm in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Stops at the first missing permission; context must be non-null or this
                    // throws.
                    return false
                }
            }
            return true
        }

        /**
         * Checks if all permissions except background location are granted.
         * Useful to determine if user has granted non-background permissions.
         *
         * @param context The application context.
         * @return true if all non-background permissions are granted, false otherwise.
         */
        fun hasAllRequiredPermsWithoutLocationPer(context: Context?): Boolean {
            // permission2 leaves out background location, so this passes on API 29+ even when only
            // background location is missing.
            for (perm in permission2) {
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutPermissionGuidlineBinding.inflate(layoutInflater)
        binding.acceptAllPermissionVideoId = NewConstants.getACCEPT_ALL_PERMISSION_VIDEO_ID(this)
        setContentView(binding.root)
        permission = Dexter.withContext(this)
        showPermissionDialogs()
        // The guideline only shows once the counter has passed 1, i.e. after at least one denied
        // round in this process.
        if (activityRecreatedCount > 1) {
            binding.permissionGuidelineLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Runs when the user comes back, e.g. from app settings or the video, so permissions granted
     * outside the dialog are picked up.
     */
    override fun onRestart() {
        super.onRestart()
        if (hasAllRequiredPermsWithoutLocationPer(this)) {
            binding.permissionGuidelineLayout.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivity(Intent(this, Android11AbovePermissionGuideActivity::class.java))
                finish()
            } else {
                // If the autostart prompt was already accepted, the app is not asked about it a
                // second time.
                if (isAutoStartPermissionRequested) {
                    finish()
                } else {
                    moveToNext()
                }
            }
        }
    }

    /**
     * Displays a system dialog to request all required permissions at once using Dexter.
     * If all permissions are granted, proceeds to the next step (may navigate to autostart or background location guidance).
     */
    fun showPermissionDialogs() {
        // Normally set in onCreate; this guards calls made before that.
        if (permission == null) {
            permission = Dexter.withContext(this)
        }
        // This list matches permission2, so background location is never asked here; on API 29+
        // that step is handed to Android11AbovePermissionGuideActivity.
        permission!!
            .withPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report is ignored and leaves the screen as it is.
                    report?.let {
                        if (report.areAllPermissionsGranted()) {
                            binding.permissionGuidelineLayout.visibility = View.GONE
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                startActivity(
                                    Intent(
                                        this@PermissionNewActivity,
                                        Android11AbovePermissionGuideActivity::class.java
                                    )
                                )
                                finish()
                            } else {
                                moveToNext()
                            }
                        } else {
                            binding.permissionGuidelineLayout.visibility = View.VISIBLE
                            // The counter starts at 1 and is only raised by the log call below, so
                            // the dialog is re-shown while it is 1 or 2 and then stops.
                            if (activityRecreatedCount <= 2) {
                                showPermissionDialogs()
                            }
                            // The ++ inside this string is the only place the counter grows;
                            // dropping or moving this log removes the retry limit.
                            Log.d(
                                "Permisssion!!11",
                                "requsting permisssion count ${activityRecreatedCount++}"
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token shows the system dialog again instead of a custom
                    // rationale.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { error ->
                Toast.makeText(this, error.name, Toast.LENGTH_SHORT).show()
            }
            .check()
    }

    /**
     * Checks if autostart permission is required and requests it if needed.
     * Otherwise, finishes the activity.
     */
    fun moveToNext() {
        // The prompt cannot be cancelled, so the activity finishes only after the user presses OK.
        if (AutoStartPermissionHelper.getInstance().isAutoStartPermissionNeeded()) {
            Utils.showNonCancelablePrompt(this@PermissionNewActivity,
                getString(R.string.permission),
                getString(R.string.grant_auto_start_permission),
                { _, _ ->
                        AutoStartPermissionHelper.getInstance()
                            .getAutoStartPermission(applicationContext)
                        // Set before finish so a later onRestart finishes without prompting again.
                        isAutoStartPermissionRequested = true
                        finish()
                    },
                resources.getString(R.string.alert_ok)
            )
        } else {
            finish()
        }
    }
}
