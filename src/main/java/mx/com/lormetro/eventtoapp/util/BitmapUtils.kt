/*
 * Decodes an image file into a bitmap and turns it upright by its EXIF orientation. The file is
 * read twice: first for its dimensions only, then fully, in RGB_565 and downsampled by a power of
 * two when a side exceeds MAX_DIM. rotate draws the result onto a new bitmap and recycles the
 * source, so only the returned bitmap may be used. A SecurityException in the first pass, or any
 * exception while rotating, returns null.
 */
package mx.com.lormetro.eventtoapp.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

object BitmapUtils {

    private const val MAX_DIM = 1024

    @Throws(IOException::class)
    fun decodeSampledBitmapFromFile(photoFile: File): Bitmap? {
        val photoFilePath = photoFile.absolutePath
        // Use the BitmapFactory.Options to just infer the size
        // of the image in the file, by setting inJustDecodeBounds to
        // true
        val ops = BitmapFactory.Options()
        // With bounds only, no pixels are allocated; only outWidth and outHeight are filled.
        ops.inJustDecodeBounds = true
        try {
            BitmapFactory.decodeFile(photoFilePath, ops)
        } catch (e: SecurityException) {
            return null
        }

        // The inSampleSize is always a power of 2
        var scaleFactor = 1
        var srcWidth = ops.outWidth
        var srcHeight = ops.outHeight

        ops.inJustDecodeBounds = false
        ops.inScaled = false
        ops.inDither = true
        ops.inPreferredConfig = Bitmap.Config.RGB_565

        if (srcWidth > MAX_DIM || srcHeight > MAX_DIM) {
            // Each halving that still leaves a side at or above MAX_DIM doubles scaleFactor, and
            // the halving that brings both sides under stops the loop without doubling. For
            // example, 3000x2000 becomes 1500x1000, so the factor doubles to 2; 750x500 then stops
            // the loop, giving an inSampleSize of 2.
            while (true) {
                srcWidth /= 2
                srcHeight /= 2
                if (srcWidth < MAX_DIM && srcHeight < MAX_DIM) {
                    break
                }
                scaleFactor *= 2
            }
            ops.inSampleSize = scaleFactor
        }

        val sampledBitmap = BitmapFactory.decodeFile(photoFilePath, ops)
        val exif = ExifInterface(photoFilePath!!)
        // Only the 90, 180 and 270 rotations are mapped. Flipped or transposed orientations fall
        // to 0 and are returned as decoded.
        val angleRotate = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return rotate(sampledBitmap, angleRotate)
    }

    private fun rotate(originalBitmap: Bitmap, degreesRotated: Int): Bitmap? {
        try {
            if (degreesRotated % 360 == 0) {
                return originalBitmap
            }
            val isSwitchWidthAndHeight = degreesRotated == 90 || degreesRotated == 270
            val inWidth = originalBitmap.width
            val inHeight = originalBitmap.height
            val outWidth: Int
            val outHeight: Int
            if (isSwitchWidthAndHeight) {
                outWidth = inHeight
                outHeight = inWidth
            } else {
                outWidth = inWidth
                outHeight = inHeight
            }
            val outputBitmap = Bitmap.createBitmap(outWidth, outHeight, originalBitmap.config!!)
            val canvas = Canvas(outputBitmap)
            val matrix = Matrix()
            // Shifting by half the size difference centres the source on the output's centre, so
            // rotating about that point keeps it in frame. For example, 400x300 turned 90 degrees
            // gives a 300x400 output and a shift of (-50, 50).
            matrix.preTranslate((outWidth - inWidth) / 2f, (outHeight - inHeight) / 2f)
            matrix.postRotate(degreesRotated.toFloat(), outputBitmap.width / 2f, outputBitmap.height / 2f)
            canvas.drawBitmap(originalBitmap, matrix, null)
            originalBitmap.recycle()
            return outputBitmap
        } catch (ex: Exception) {
            return null
        }
    }

}
