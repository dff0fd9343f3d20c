/*
 * Downscales and recompresses an image file on disk: it decodes the file with BitmapFactory and
 * writes a JPEG at quality 80 over the same path.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a captured photo before upload.
 */
object ImageUtils {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * Rewrites the image in place as a JPEG whose longer side is at most MAX_SIDE pixels and returns
     * the same file; a file that is not a readable image is returned unchanged.
     */
    @JvmStatic
    fun compress(file: File): File {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        val longer = maxOf(bitmap.width, bitmap.height)
        // The scale keeps the aspect ratio: a 4000x3000 photo gets ratio 0.32 and becomes
        // 1280x960, while a 1000x800 photo is written at its own size.
        val scaled = if (longer > MAX_SIDE) {
            val ratio = MAX_SIDE.toFloat() / longer
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
        } else {
            bitmap
        }
        // FileOutputStream truncates the original before writing, and use closes the stream even
        // when compress throws.
        FileOutputStream(file).use { out -> scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) }
        return file
    }
}
