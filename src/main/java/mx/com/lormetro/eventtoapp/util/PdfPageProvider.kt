package mx.com.lormetro.eventtoapp.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Renders the pages of a PDF file as bitmaps. close() must be called when done.
 */
class PdfPageProvider(file: File) {

    private val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(descriptor)

    val pageCount: Int
        get() = renderer.pageCount

    /**
     * The page at the given width, its height keeping the page's proportions. PdfRenderer opens one
     * page at a time, hence the lock.
     */
    @Synchronized
    fun getPage(position: Int, width: Int): Bitmap =
        renderer.openPage(position).use { page ->
            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
            // Pages are transparent where nothing is drawn.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bitmap
        }

    @Synchronized
    fun close() {
        renderer.close()
        descriptor.close()
    }
}
