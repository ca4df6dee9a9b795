/*
 * Configures an Insetter DSL with a single inset type, whose handling is delegated to
 * SessionDetailTypeMarginInsets.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import dev.chrisbanes.insetter.InsetterDsl

object SessionDetailApplyInsetter : (InsetterDsl) -> Unit {
    override fun invoke(dsl: InsetterDsl) {
        dsl.type(false, true, false, false, false, false, false, false, SessionDetailTypeMarginInsets)
    }
}
