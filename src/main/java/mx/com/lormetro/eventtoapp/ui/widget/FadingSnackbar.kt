package mx.com.lormetro.eventtoapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import mx.com.lormetro.eventtoapp.databinding.FadingSnackbarLayoutBinding

/**
 * A message bar kept in the screen's layout: it fades in with a text, stays a few seconds and
 * fades out again.
 */
class FadingSnackbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = FadingSnackbarLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val hide = Runnable {
        animate().alpha(0f).setDuration(FADE_DURATION).withEndAction { visibility = GONE }
    }

    init {
        visibility = GONE
    }

    /**
     * Shows messageText, or the string messageId when no text is given. A new message replaces
     * the one on screen and restarts its time.
     */
    fun show(@StringRes messageId: Int = 0, messageText: CharSequence? = null) {
        binding.snackbarText.text = messageText ?: context.getText(messageId)
        binding.snackbarAction.visibility = GONE
        removeCallbacks(hide)
        animate().cancel()
        if (visibility != VISIBLE) {
            alpha = 0f
            visibility = VISIBLE
        }
        animate().alpha(1f).setDuration(FADE_DURATION)
        postDelayed(hide, SHOW_DURATION)
    }

    companion object {
        private const val FADE_DURATION = 250L
        private const val SHOW_DURATION = 4000L
    }
}
