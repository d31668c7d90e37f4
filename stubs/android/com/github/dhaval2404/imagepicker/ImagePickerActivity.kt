// Stand-in for com.github.dhaval2404 ImagePickerActivity: with no camera or gallery here, it writes a small JPEG (within the size limits asked) to the cache dir and returns it.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        try {
            val file = writeImage()
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra(ImagePicker.EXTRA_FILE_PATH, file.absolutePath))
        } catch (e: Exception) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra("extra.error", e.message))
        }
        finish()
    }

    private fun writeImage(): File {
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        val width = if (maxWidth > 0) minOf(maxWidth, 640) else 640
        val height = if (maxHeight > 0) minOf(maxHeight, 480) else 480
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(0x60, 0x7d, 0x8b))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xff, 0xc1, 0x07) }
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 4f, paint)

        // Quality steps down until the file fits the size asked with compress(), as the real picker does.
        val maxSize = intent.getLongExtra(ImagePicker.EXTRA_IMAGE_MAX_SIZE, 0L)
        var quality = 90
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (maxSize > 0 && bytes.size > maxSize && quality > 10)

        val dir = File(cacheDir, "image_picker").apply { mkdirs() }
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        return file
    }
}
