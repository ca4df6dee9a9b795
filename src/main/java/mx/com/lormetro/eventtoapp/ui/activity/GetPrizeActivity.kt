/*
 * Shows the prize tied to one trivia, given by a Long id passed in the launching intent. After the
 * layout is inflated and inset for the system bars, a coroutine looks up the first ObjectBox Prize
 * whose triviaId matches. If one is found, it fills in the name and image and, when the prize has
 * a QR string, renders that string as a QR bitmap. The companion's starterIntent writes the id
 * under the same key that triviaId reads.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Prize
import mx.com.lormetro.eventtoapp.data.model.Prize_
import mx.com.lormetro.eventtoapp.databinding.ActivityGetPrizeBinding
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.glide.GlideApp
import mx.com.lormetro.eventtoapp.util.toDp
import net.glxn.qrgen.android.QRCode

class GetPrizeActivity : AppCompatActivity() {

    /**
     * Read lazily on first use, inside the coroutine. With no extras this falls back to 0L, which
     * matches only prizes stored with triviaId 0.
     */
    private val triviaId by lazyFast {
        intent.extras?.getLong(EXTRA_TRIVIA_ID) ?: 0L
    }
    private lateinit var binding: ActivityGetPrizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetPrizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bottom margin follows the navigation bar inset and the toolbar's top margin follows
        // the status bar inset, so content stays clear of both bars.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        binding.toolbar.applyInsetter {
            type(statusBars = true) {
                margin(top = true)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }


        // lifecycleScope cancels this work when the activity is destroyed, so the views are not
        // touched after that. The query runs on IO, and findFirst yields one match or null.
        lifecycleScope.launch {
            val prize = withContext(Dispatchers.IO) {
                (applicationContext as EventtoApplication).boxStore.boxFor(Prize::class.java)
                    .query { equal(Prize_.triviaId, triviaId) }.findFirst()
            }
            // When no prize matches, the screen keeps its layout defaults.
            if (prize != null) {
                binding.prizeDescription.setText(prize.name)
                GlideApp.with(this@GetPrizeActivity)
                    .load(prize.image)
                    .error(R.drawable.img_gift)
                    .into(binding.prizeImage)
                // When the qr string fails isNotBlankOrEmpty, binding.qr keeps its default
                // content.
                if (prize.qr.isNotBlankOrEmpty()) {
                    val qrSize = resources.toDp(156)
                    val qrOnColor = ContextCompat.getColor(this@GetPrizeActivity, R.color.qr_on_color)
                    val qrOffColor = ContextCompat.getColor(this@GetPrizeActivity, R.color.qr_off_color)
                    // The QR code is encoded off the main thread. withContext then resumes on the
                    // main dispatcher, so setImageBitmap runs on the UI thread.
                    val qrBitmap = withContext(Dispatchers.IO) {
                        QRCode.from(prize.qr)
                            .withSize(qrSize, qrSize)
                            .withColor(qrOnColor, qrOffColor)
                            .bitmap()
                    }
                    binding.qr.setImageBitmap(qrBitmap)
                }
            }
        }
    }

    companion object {

        private const val EXTRA_TRIVIA_ID = "extra.TRIVIA_ID"

        /**
         * Use this to launch the screen, so the id lands under EXTRA_TRIVIA_ID, where triviaId
         * looks for it.
         */
        fun starterIntent(context: Context, triviaId: Long): Intent {
            return Intent(context, GetPrizeActivity::class.java).apply {
                putExtra(EXTRA_TRIVIA_ID, triviaId)
            }
        }
    }
}
