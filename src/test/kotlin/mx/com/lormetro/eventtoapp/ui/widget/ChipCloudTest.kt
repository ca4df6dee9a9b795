/*
 * Checks ChipCloud's three selection modes on three chips. Each chipSelected or chipDeselected
 * callback is recorded as "+i" or "-i", so a test can assert both which chips end up selected and
 * the exact order of the callbacks. SINGLE keeps one chip, MULTI toggles each chip independently,
 * and NONE clears the selection and ignores input.
 */
package mx.com.lormetro.eventtoapp.ui.widget

import android.view.ContextThemeWrapper
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ChipCloudTest {

    /**
     * Shared by every cloud built through cloud(), so a test clears it before building or checking
     * another cloud.
     */
    private val events = mutableListOf<String>()

    private fun cloud(mode: ChipCloud.Mode) = ChipCloud(ContextThemeWrapper(app, R.style.CoreAppTheme)).apply {
        listOf("Salud", "Tecnología", "Finanzas").forEach { addChip(it, "#ff0000") }
        this.mode = mode
        setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) { events += "+$index" }
            override fun chipDeselected(index: Int) { events += "-$index" }
        })
    }

    /**
     * Clicks go through the child views, which assumes the chips are the cloud's children in the
     * order they were added.
     */
    private fun ChipCloud.click(vararg indices: Int) = indices.forEach { getChildAt(it).performClick() }

    private fun ChipCloud.selected() = (0 until childCount).filter { getChildAt(it).isSelected }

    @Test
    fun singleModeKeepsOneChipWhileMultiKeepsSeveral() {
        val single = cloud(ChipCloud.Mode.SINGLE)
        single.click(0, 2)
        assertEquals(listOf(2), single.selected())
        // setSelectedChip moves the selection without any callback; events still holds only the
        // three click entries.
        single.setSelectedChip(1)
        assertEquals(listOf(1), single.selected())
        assertEquals(listOf("+0", "-0", "+2"), events)

        events.clear()
        val multi = cloud(ChipCloud.Mode.MULTI)
        // The second click on chip 0 deselects it in MULTI, adding "-0" and leaving chips 1 and 2
        // selected.
        multi.click(0, 2, 1, 0)
        assertEquals(listOf(1, 2), multi.selected())
        assertEquals(listOf("+0", "+2", "+1", "-0"), events)
    }

    @Test
    fun noneModeClearsTheSelectionAndIgnoresClicks() {
        val cloud = cloud(ChipCloud.Mode.MULTI)
        cloud.click(0, 1)
        events.clear()
        // Switching to NONE clears chips 0 and 1 without deselect callbacks, since events stays
        // empty.
        cloud.mode = ChipCloud.Mode.NONE
        cloud.click(2)
        cloud.setSelectedChip(0)
        assertEquals(emptyList<Int>(), cloud.selected())
        assertEquals(emptyList<String>(), events)
    }
}
