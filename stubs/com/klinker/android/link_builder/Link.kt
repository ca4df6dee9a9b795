// Stands in for Link and applyLinks of Klinker's link builder (com.klinker.android:link_builder),
// which no Maven repository serves: only the members the app calls.
package com.klinker.android.link_builder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.view.View
import android.widget.TextView

/** A piece of text to turn into a link wherever it appears in a TextView. */
class Link(internal val text: String) {
    internal var color = 0
    internal var font: Typeface? = null
    internal var onClick: ((clickedText: String) -> Unit)? = null

    fun setTextColor(color: Int) = apply { this.color = color }

    fun setTypeface(typeface: Typeface) = apply { font = typeface }

    fun setOnClickListener(listener: (clickedText: String) -> Unit) = apply { onClick = listener }
}

/** Makes every occurrence of each link's text in this TextView a clickable, styled span. */
fun TextView.applyLinks(vararg links: Link) {
    val spannable = SpannableString(text)
    for (link in links) {
        if (link.text.isEmpty()) continue
        var start = spannable.indexOf(link.text)
        while (start >= 0) {
            val end = start + link.text.length
            spannable.setSpan(LinkSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            link.font?.let { spannable.setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            start = spannable.indexOf(link.text, end)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}

private class LinkSpan(private val link: Link) : ClickableSpan() {
    override fun onClick(widget: View) {
        link.onClick?.invoke(link.text)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (link.color != 0) ds.color = link.color
    }
}

private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
