/*
 * Provides two data-binding click adapters: one opens a video id through the vnd.youtube URI
 * scheme, the other opens system settings for this app's own package.
 */
package com.dorleren.ui.bindingAdatper

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.databinding.BindingAdapter

object PermissionBindingAdapter {

    @BindingAdapter("app:playVideoOnYoutubeListener")
    @JvmStatic
    fun View.playVideoOnYoutube(videoId: String) {
        setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("vnd.youtube:$videoId")
            )
            intent.putExtra("VIDEO_ID", videoId)
            context.startActivity(intent)

        }
    }

    @BindingAdapter("app:navigateToAppSettingsListener")
    @JvmStatic
    fun View.navigateToAppSettings(dummy: Any?) {
        setOnClickListener {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Yields package:<own package name>, the form the details-settings screen expects.
                val uri = Uri.fromParts("package", context.packageName, null)
                data = uri
            }
            context.startActivity(intent)

        }
    }
}
