/*
 * Gives PdfRenderer and its Page a JVM-side body under Robolectric. The constructor scans the
 * whole file once and keeps one width-height pair per page object, in file order. openPage builds
 * a real Page through its hidden constructor. That Page's shadow then copies its size from the
 * renderer's shadow by index. Page sizes are therefore fixed when the renderer is built, and
 * close() closes the descriptor the caller passed in.
 */
package mx.com.lormetro.eventtoapp.testing

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stands in for android.graphics.pdf.PdfRenderer, whose work is native code of Android's PDF library
 * that the host (Robolectric) lacks. It reads the file's page objects and their /MediaBox (A4 without
 * one); a page's render() draws nothing, leaving the bitmap as the caller prepared it.
 * Registered for every test in robolectric.properties.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {

    /**
     * Kept only so close() can close the descriptor given to the constructor.
     */
    private lateinit var input: ParcelFileDescriptor
    private lateinit var pageSizes: List<Pair<Int, Int>>

    @RealObject
    private lateinit var realRenderer: PdfRenderer

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        // ISO-8859-1 maps every byte to one char, so binary streams inside the PDF decode without
        // error and stay one char per byte.
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        // (?s) lets the dot cross line breaks, so an object spanning many lines matches; the lazy
        // .*? stops at the first endobj, so each match is exactly one object body.
        val objects = Regex("""(?s)\bobj\b(.*?)\bendobj\b""").findAll(text).map { it.groupValues[1] }
        // The \b after Page keeps the page-tree node /Type /Pages from being counted as a page.
        pageSizes = objects.filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.map { page ->
            val box = Regex("""/MediaBox\s*\[\s*(\S+)\s+(\S+)\s+(\S+)\s+(\S+)\s*]""").find(page)
                ?.groupValues?.drop(1)?.map { it.toFloat().toInt() } ?: listOf(0, 0, 595, 842)
            // Width is x2 minus x1 and height is y2 minus y1: [10 20 110 220] gives 100 to 200.
            // Each number is parsed as a float and truncated, so 595.28 becomes 595.
            box[2] - box[0] to box[3] - box[1]
        }.toList()
    }

    @Implementation
    protected fun getPageCount(): Int = pageSizes.size

    /**
     * The Page constructor runs ShadowPage's __constructor__, which does the size lookup; an index
     * past the page count throws there.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page =
        ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer), ClassParameter.from(Int::class.java, index))

    @Implementation
    protected fun close() = input.close()

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var size: Pair<Int, Int>

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // The size is read once, at page construction; an out-of-range index throws
            // IndexOutOfBoundsException from the list.
            size = Shadow.extract<ShadowPdfRenderer>(renderer).pageSizes[index]
        }

        @Implementation
        protected fun getWidth(): Int = size.first

        @Implementation
        protected fun getHeight(): Int = size.second

        // Empty: the destination bitmap keeps whatever the caller drew or cleared in it.
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}

        @Implementation
        protected fun close() {}
    }
}
