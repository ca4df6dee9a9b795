package mx.com.lormetro.eventtoapp.ui.activity

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * All other flags stay false, so only one margin edge follows the inset.
 */
object SessionDetailTypeMarginInsets : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(dsl: InsetterApplyTypeDsl) {
        /**
         * Edit the margins using the [MarginLayoutParams] values. This sets the bottom inset to the
         * bottom margin.
         */
        dsl.margin(false, false, false, true, false, false, false)
    }
}
