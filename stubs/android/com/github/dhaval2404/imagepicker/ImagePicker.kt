// Stand-in for com.github.dhaval2404 ImagePicker: the builder starts ImagePickerActivity, which returns an image file as the real picker does.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64
        const val EXTRA_FILE_PATH = "extra.file_path"
        internal const val EXTRA_IMAGE_PROVIDER = "extra.image_provider"
        internal const val EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var imageProvider = "BOTH"
        private var maxSize = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        fun cameraOnly(): Builder = apply { imageProvider = "CAMERA" }

        fun galleryOnly(): Builder = apply { imageProvider = "GALLERY" }

        /** Largest file size in KB. */
        fun compress(maxSize: Int): Builder = apply { this.maxSize = maxSize * 1024L }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun start() = start(REQUEST_CODE)

        fun start(reqCode: Int) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_IMAGE_PROVIDER, imageProvider)
                .putExtra(EXTRA_IMAGE_MAX_SIZE, maxSize)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
