// Stands in for QRCode of QRGen's android module (net.glxn.qrgen:android), which no Maven
// repository serves; it builds on the served net.glxn.qrgen:core and com.google.zxing:core.
// Only the members the app calls, and those AbstractQRCode requires.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import net.glxn.qrgen.core.AbstractQRCode
import net.glxn.qrgen.core.exception.QRGenerationException

class QRCode private constructor(private val text: String) : AbstractQRCode() {

    private var onColor = Color.BLACK
    private var offColor = Color.WHITE

    init {
        qrWriter = QRCodeWriter()
    }

    override fun withSize(width: Int, height: Int): QRCode = apply { super.withSize(width, height) }

    /** onColor paints the code's dark modules, offColor the rest. */
    fun withColor(onColor: Int, offColor: Int): QRCode = apply {
        this.onColor = onColor
        this.offColor = offColor
    }

    /** The code as a width x height bitmap; throws QRGenerationException if it can't be made. */
    fun bitmap(): Bitmap {
        val matrix = try {
            createMatrix(text)
        } catch (e: WriterException) {
            throw QRGenerationException("No se pudo generar el código QR", e)
        }
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) onColor else offColor
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    override fun writeToStream(stream: OutputStream) {
        bitmap().compress(Bitmap.CompressFormat.PNG, 100, stream)
    }

    override fun file(): File = writeToFile(createTempFile())

    override fun file(name: String): File = writeToFile(createTempFile(name))

    private fun writeToFile(file: File): File {
        FileOutputStream(file).use { writeTo(it) }
        return file
    }

    companion object {
        fun from(text: String) = QRCode(text)
    }
}
