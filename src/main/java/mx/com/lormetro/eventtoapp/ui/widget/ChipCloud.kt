/*
 * Builds a view group of chips that are inflated from the chip layout, styled from ChipCloud
 * attributes and laid out in wrapping rows. addChip gives each chip a two-layer TransitionDrawable
 * background and a click listener. A click goes through chipClicked, which applies mode, reports
 * to the listener and calls setChipState. setChipState animates the background and restyles the
 * label through style. Each chip's isSelected flag is the only record of selection. onMeasure and
 * onLayout both split the children into rows with rows(), each using the width it is given.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.databinding.ChipBinding
import kotlin.math.max

/**
 * Chips laid out in rows that wrap, each row placed by gravity (Gravity.LEFT, RIGHT or
 * CENTER_HORIZONTAL). The user selects chips according to [mode]; only the user's clicks reach
 * the [ChipListener], changes made in code do not.
 */
class ChipCloud @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /** selectMode in the layout: multi = 0, single = 1, none = 2. */
    enum class Mode { MULTI, SINGLE, NONE }

    /** NONE deselects every chip and ignores clicks. */
    var mode: Mode = Mode.MULTI
        set(value) {
            field = value
            // In init, mode is set before any chip exists, so this loop only has work when mode
            // changes later.
            if (value == Mode.NONE) for (i in 0 until childCount) setChipState(i, false)
        }

    private var chipListener: ChipListener? = null
    private var selectedTypeface: Typeface? = null
    private var unselectedTypeface: Typeface? = null
    private val allCaps: Boolean
    private val textSize: Float
    private val selectedColor: Int?
    private val deselectedColor: Int?
    private val selectedFontColor: Int?
    private val deselectedFontColor: Int?
    private val selectTransitionMS: Int
    private val deselectTransitionMS: Int
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    private val gravity: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChipCloud)
        // Null means the attribute is absent; background and style then leave the drawable or
        // label as it is.
        fun color(index: Int) = if (a.hasValue(index)) a.getColor(index, 0) else null
        // A resource id of 0 means no font was given.
        fun font(index: Int) = a.getResourceId(index, 0).takeIf { it != 0 }
            ?.let { ResourcesCompat.getFont(context, it) }
        allCaps = a.getBoolean(R.styleable.ChipCloud_allCaps, false)
        textSize = a.getDimension(R.styleable.ChipCloud_textSize, 0f)
        selectedColor = color(R.styleable.ChipCloud_selectedColor)
        deselectedColor = color(R.styleable.ChipCloud_deselectedColor)
        selectedFontColor = color(R.styleable.ChipCloud_selectedFontColor)
        deselectedFontColor = color(R.styleable.ChipCloud_deselectedFontColor)
        selectTransitionMS = a.getInt(R.styleable.ChipCloud_selectTransitionMS, 500)
        deselectTransitionMS = a.getInt(R.styleable.ChipCloud_deselectTransitionMS, 500)
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.ChipCloud_minHorizontalSpacing, 0)
        verticalSpacing = a.getDimensionPixelSize(R.styleable.ChipCloud_verticalSpacing, 0)
        gravity = a.getInt(R.styleable.ChipCloud_gravity, Gravity.LEFT)
        selectedTypeface = font(R.styleable.ChipCloud_typefaceSelected)
        unselectedTypeface = font(R.styleable.ChipCloud_typefaceUnselected)
        // The layout's int indexes Mode.entries: 0 MULTI, 1 SINGLE, 2 NONE.
        mode = Mode.entries[a.getInt(R.styleable.ChipCloud_selectMode, 0)]
        val labels = a.getTextArray(R.styleable.ChipCloud_labels)
        a.recycle()
        // Chips are added last, because addChip uses every field set above.
        labels?.forEach { addChip(it.toString()) }
    }

    /** Adds an unselected chip at the end; color ("#rrggbb") tints its side strip. */
    fun addChip(label: String, color: String? = null) {
        // Inflated without attaching, so that addView below is the single place it joins the
        // group.
        val binding = ChipBinding.inflate(LayoutInflater.from(context), this, false)
        binding.tvChip.text = label
        binding.tvChip.isAllCaps = allCaps
        // A textSize of 0 keeps the size from the chip layout.
        if (textSize > 0f) binding.tvChip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (color != null) {
            val sideColor = Color.parseColor(color)
            // A strip without a background gets a plain color. One with a drawable is tinted
            // instead, which keeps that drawable's shape.
            if (binding.sideColor.background == null) binding.sideColor.setBackgroundColor(sideColor)
            else binding.sideColor.backgroundTintList = ColorStateList.valueOf(sideColor)
        }
        // Layer 0 is the unselected look and layer 1 the selected one. startTransition fades
        // toward layer 1, and reverseTransition fades back.
        binding.root.background = TransitionDrawable(
            arrayOf(
                background(R.drawable.chip_unselected, deselectedColor),
                background(R.drawable.chip_selected, selectedColor)
            )
        ).apply { isCrossFadeEnabled = true }
        // The index is looked up at click time, so it is the chip's position when tapped.
        binding.root.setOnClickListener { chipClicked(indexOfChild(it)) }
        addView(binding.root)
        // Styled after addView; a new chip is unselected, so it takes the unselected typeface and
        // font color.
        style(binding.root)
    }

    /**
     * Never calls the listener. In SINGLE it clears every other chip first; in MULTI it adds to
     * the current selection.
     */
    fun setSelectedChip(index: Int) {
        if (mode == Mode.NONE) return
        if (mode == Mode.SINGLE) for (i in 0 until childCount) if (i != index) setChipState(i, false)
        setChipState(index, true)
    }

    fun setChipListener(listener: ChipListener) {
        chipListener = listener
    }

    fun setSelectedTypeface(typeface: Typeface) {
        selectedTypeface = typeface
        for (i in 0 until childCount) style(getChildAt(i))
    }

    fun setUnselectedTypeface(typeface: Typeface) {
        unselectedTypeface = typeface
        for (i in 0 until childCount) style(getChildAt(i))
    }

    private fun background(drawableId: Int, tint: Int?): Drawable {
        // mutate gives each chip its own drawable state, so tinting one chip's background does not
        // change the others.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!.mutate()
        if (tint != null) drawable.setTint(tint)
        return drawable
    }

    private fun chipClicked(index: Int) {
        if (mode == Mode.NONE) return
        // A click flips the chip: a selected chip is deselected, in either mode. In SINGLE this
        // can leave no chip selected.
        val select = !getChildAt(index).isSelected
        // Other chips are cleared and reported as deselected before the clicked chip is reported
        // as selected.
        if (select && mode == Mode.SINGLE) {
            for (i in 0 until childCount) {
                if (i != index && getChildAt(i).isSelected) {
                    setChipState(i, false)
                    chipListener?.chipDeselected(i)
                }
            }
        }
        setChipState(index, select)
        if (select) chipListener?.chipSelected(index) else chipListener?.chipDeselected(index)
    }

    private fun setChipState(index: Int, selected: Boolean) {
        val chip = getChildAt(index)
        // Returning early avoids restarting the transition on a chip already in that state.
        if (chip.isSelected == selected) return
        chip.isSelected = selected
        (chip.background as? TransitionDrawable)?.let {
            if (selected) it.startTransition(selectTransitionMS) else it.reverseTransition(deselectTransitionMS)
        }
        style(chip)
    }

    private fun style(chip: View) {
        val label = ChipBinding.bind(chip).tvChip
        // A null typeface or color leaves the label's current value untouched.
        val typeface = if (chip.isSelected) selectedTypeface else unselectedTypeface
        if (typeface != null) label.typeface = typeface
        val fontColor = if (chip.isSelected) selectedFontColor else deselectedFontColor
        if (fontColor != null) label.setTextColor(fontColor)
    }

    /** The visible children split into rows that fit in maxWidth. */
    private fun rows(maxWidth: Int): List<List<View>> {
        val rows = mutableListOf<MutableList<View>>()
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The x > 0 test means a chip wider than maxWidth still gets a row of its own.
            // Example: maxWidth 300, spacing 10 and three 100 px chips. The first two fit (x
            // reaches 220), and 220 + 100 = 320 > 300 starts a second row.
            if (rows.isEmpty() || x > 0 && x + child.measuredWidth > maxWidth) {
                rows.add(mutableListOf())
                x = 0
            }
            rows.last().add(child)
            x += child.measuredWidth + horizontalSpacing
        }
        return rows
    }

    /**
     * rows() never produces an empty row, so size - 1 is at least 0.
     */
    private fun rowWidth(row: List<View>) =
        row.sumOf { it.measuredWidth } + horizontalSpacing * (row.size - 1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With no width limit, every visible chip ends up in one row.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val rows = rows(maxWidth)
        var width = 0
        var height = 0
        rows.forEach { row ->
            width = max(width, rowWidth(row))
            height += row.maxOf { it.measuredHeight }
        }
        // Spacing goes only between rows, not after the last one.
        if (rows.size > 1) height += verticalSpacing * (rows.size - 1)
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val available = r - l - paddingLeft - paddingRight
        val horizontalGravity =
            Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        var y = paddingTop
        rows(available).forEach { row ->
            var x = paddingLeft + when (horizontalGravity) {
                // Example: with 300 px available and a 210 px row, RIGHT starts at 90 and
                // CENTER_HORIZONTAL at 45, both after paddingLeft.
                Gravity.RIGHT -> available - rowWidth(row)
                Gravity.CENTER_HORIZONTAL -> (available - rowWidth(row)) / 2
                else -> 0
            }
            // Chips are top-aligned in their row, and the next row starts below the tallest one.
            val rowHeight = row.maxOf { it.measuredHeight }
            row.forEach {
                it.layout(x, y, x + it.measuredWidth, y + it.measuredHeight)
                x += it.measuredWidth + horizontalSpacing
            }
            y += rowHeight + verticalSpacing
        }
    }
}
