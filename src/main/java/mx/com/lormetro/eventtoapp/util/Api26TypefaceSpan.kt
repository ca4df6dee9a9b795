/*
 * Sets a fixed Typeface on the paint of the text it spans, both when the text is measured and when
 * it is drawn.
 */
package mx.com.lormetro.eventtoapp.util

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class Api26TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        updateTypeface(ds)
    }

    /**
     * Measuring with the same typeface used for drawing keeps layout widths consistent with the
     * glyphs drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        updateTypeface(paint)
    }

    private fun updateTypeface(paint: Paint) {
        paint.typeface = typeface
    }
}
