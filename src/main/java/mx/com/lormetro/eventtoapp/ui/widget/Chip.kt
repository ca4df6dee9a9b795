package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import mx.com.lormetro.eventtoapp.R

/**
 * One chip of a [ChipCloud] (layout chip: a side color strip and a label), with an optional
 * android:foreground drawn over it.
 */
class Chip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ForegroundView)
        a.getDrawable(R.styleable.ForegroundView_android_foreground)?.let { foreground = it }
        a.recycle()
    }
}
