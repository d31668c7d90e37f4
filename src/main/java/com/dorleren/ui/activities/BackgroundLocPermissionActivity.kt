package com.dorleren.ui.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.lorbera.driver.app.databinding.LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding
import com.dorleren.utils.NewConstants

/**
 * Asks for background location (API 29+). A refusal shows the guideline with its video and the
 * button to the app's settings; once granted the screen closes with RESULT_OK for request 256.
 */
class BackgroundLocPermissionActivity : AppCompatActivity() {

    lateinit var binding: LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding

    companion object {
        val perm = arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        const val REQUEST_CODE = 256
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutPermissionGuidlineBackgroundLocationAndroid11AboveBinding.inflate(layoutInflater)
        binding.acceptAllPermissionVideoId = NewConstants.getBACKGROUND_LOCATION_PERMISSION_VIDEO_ID(this)
        setContentView(binding.root)
        binding.permissionGuidelineLayout.visibility = View.GONE
        if (!isGranted()) ActivityCompat.requestPermissions(this, perm, REQUEST_CODE)
    }

    /** Coming back from the settings page picks up a permission granted there. */
    override fun onStart() {
        super.onStart()
        if (isGranted()) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_OK)
            finish()
        } else {
            setResult(RESULT_CANCELED)
            binding.permissionGuidelineLayout.visibility = View.VISIBLE
        }
    }

    private fun isGranted() =
        ActivityCompat.checkSelfPermission(this, perm[0]) == PackageManager.PERMISSION_GRANTED
}
