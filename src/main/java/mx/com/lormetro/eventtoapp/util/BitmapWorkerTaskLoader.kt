package mx.com.lormetro.eventtoapp.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.loader.content.AsyncTaskLoader
import java.lang.ref.WeakReference
import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.exception.QRGenerationException

@Suppress("DEPRECATION")
class BitmapWorkerTaskLoader(private val code: String, imageView: ImageView, context: Context) :
        AsyncTaskLoader<Bitmap?>(context) {
    /**
     * Weak references keep the loader from holding the view once it is gone. The image is set only
     * if the view still exists.
     */
    private val imageViewReference = WeakReference(imageView)

    /**
     * Generates the QR code bitmap on a background thread.
     *
     * @return The QR code bitmap, or null if generation failed.
     */
    override fun loadInBackground(): Bitmap? = try {
        // Output is a fixed 800x800, whatever the view's size.
        QRCode.from(code).withSize(800, 800).bitmap()
    } catch (e: QRGenerationException) {
        null
    }

    /**
     * Delivers the result and shows it in the image view, if still available.
     *
     * @param data The result of the load
     */
    override fun deliverResult(data: Bitmap?) {
        super.deliverResult(data)
        // A failed generation leaves the current image untouched.
        if (data != null) {
            val imageView = imageViewReference.get()
            imageView?.setImageBitmap(data)
        }
    }

}
