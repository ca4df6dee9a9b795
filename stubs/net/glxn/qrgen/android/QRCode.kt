// Stands in for QRCode of QRGen's Android module (net.glxn.qrgen:android), which no Maven repository
// serves. Built on the served QRGen core (AbstractQRCode) and ZXing; only what the app calls:
// QRCode.from(text).withSize(w, h).withColor(on, off).bitmap().
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.WriterException
import java.io.File
import java.io.OutputStream
import net.glxn.qrgen.core.AbstractQRCode
import net.glxn.qrgen.core.exception.QRGenerationException

class QRCode private constructor(private val text: String) : AbstractQRCode() {

    private var onColor = Color.BLACK
    private var offColor = Color.WHITE

    override fun withSize(width: Int, height: Int): QRCode = apply { super.withSize(width, height) }

    fun withColor(onColor: Int, offColor: Int): QRCode = apply {
        this.onColor = onColor
        this.offColor = offColor
    }

    /**
     * The code at the requested size, dark modules in onColor and the rest in offColor.
     */
    fun bitmap(): Bitmap {
        val matrix = try {
            createMatrix(text)
        } catch (e: WriterException) {
            throw QRGenerationException("Failed to create QR image from text due to underlying exception", e)
        }
        val w = matrix.width
        val h = matrix.height
        val pixels = IntArray(w * h) { if (matrix.get(it % w, it / w)) onColor else offColor }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    override fun file(): File = createTempFile().also { file -> file.outputStream().use { writeToStream(it) } }

    override fun file(name: String): File = createTempFile(name).also { file -> file.outputStream().use { writeToStream(it) } }

    override fun writeToStream(stream: OutputStream) {
        bitmap().compress(Bitmap.CompressFormat.PNG, 100, stream)
    }

    companion object {
        @JvmStatic
        fun from(text: String): QRCode = QRCode(text)
    }
}
