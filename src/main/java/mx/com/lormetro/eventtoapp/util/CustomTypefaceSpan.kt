/*
 * Overrides the font, text size and color of spanned text, each taken from an optional resource,
 * on the paint used for both measuring and drawing. A resource id of 0 leaves that attribute as
 * the paint already has it.
 */
package mx.com.lormetro.eventtoapp.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class CustomTypefaceSpan(context: Context,
                         @FontRes fontRes: Int = 0,
                         @DimenRes fontSize: Int = 0,
                         @ColorRes fontColor: Int = 0) : TypefaceSpan("") {

    private val newType: Typeface?
    private val textSize: Float
    private val fontColor: Int

    init {
        this.newType = if (fontRes == 0) null else ResourcesCompat.getFont(context, fontRes)
        this.textSize = if (fontSize == 0) 0f else context.resources.getDimension(fontSize)
        this.fontColor = if (fontColor == 0) 0 else ContextCompat.getColor(context, fontColor)
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint)
    }

    private fun applyCustomTypeFace(paint: Paint) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: 0

        // Style bits of the old typeface that newType lacks are faked. For example, old
        // BOLD_ITALIC over a regular newType gives fake = BOLD|ITALIC, so fake bold and a skew are
        // applied. With no newType, fake is 0.
        val fake = oldStyle and (if (newType != null) newType.style.inv() else 0)
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        if (newType != null) {
            paint.typeface = newType
        }

        if (textSize != 0f) {
            paint.textSize = textSize
        }

        // A resolved color of 0 is treated the same as no color resource and leaves the paint
        // color unchanged.
        if (fontColor != 0) {
            paint.color = fontColor
        }
    }
}
