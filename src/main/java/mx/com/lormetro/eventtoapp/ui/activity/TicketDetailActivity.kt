/*
 * Shows one ticket's name, description, redemption date and QR image. The ticket is observed from
 * TicketsViewModel by the id in the launching intent. Each non-empty emission fills the text
 * views, and the first one also requests the ticket token. Whenever the ticket carries a non-blank
 * token, loader 0 is restarted with a BitmapWorkerTaskLoader that is given the token and the QR
 * view. The loader callbacks switch between the progress bar and the QR view through
 * setLoadingStatus, so binding must be set before any loader starts.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import dev.chrisbanes.insetter.applyInsetter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.TicketsViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityTicketDetailBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.BitmapWorkerTaskLoader
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class TicketDetailActivity : BaseLoadingActivity(), LoaderManager.LoaderCallbacks<Bitmap?> {
    lateinit var binding: ActivityTicketDetailBinding
    private val model: TicketsViewModel by viewModels()

    override fun requireModel(): BaseViewModel = model

    /**
     * Evaluated on first use in onCreate, and a missing extras bundle yields 0.
     */
    private val ticketId: Long by lazy {
        intent?.extras?.getLong("ticket_id") ?: 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        // The progress bar stays visible and the QR view hidden until a loader finishes.
        setLoadingStatus()

        // Adds the navigation bar height as a bottom margin so the content is not drawn beneath
        // it.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // The observer's closure holds this value across emissions. It stays 0 until a ticket has
        // been read, which limits the token fetch to the first non-empty emission.
        var eventId = 0L
        model.getTicketById(this, ticketId).observe(this) {
            if (!it.isNullOrEmpty()) {
                val ticket = it.first()
                // The token is fetched once the ticket, and so its event, has been read.
                if (eventId == 0L) model.fetchTicketToken(this, ticket.eventId, ticketId)
                eventId = ticket.eventId
                binding.tvName.text = ticket.name
                binding.tvDescription.text = ticket.description
                // A positive scannedDate marks the ticket as redeemed, and Date reads it as epoch
                // milliseconds.
                if (ticket.scannedDate > 0) {
                    var simpleDateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
                    // Spanish locales get a long form with the month name spelled out, and all
                    // other locales get a numeric month-day-year.
                    if (Locale.getDefault().language == Locale("es").language) simpleDateFormat =
                        SimpleDateFormat("'el' dd 'de' MMMM 'del' yyyy", Locale.getDefault())
                    binding.tvRedeemedDate.text = getString(R.string.ticket_status_redeemed) + " " + simpleDateFormat.format(Date(ticket.scannedDate))
                    binding.ivCheck.visibility = View.VISIBLE
                    binding.tvRedeemedDate.visibility = View.VISIBLE
                }

                // The QR bitmap is rendered by a loader once the ticket has a token
                if (ticket.token.isNotBlankOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("ticket_token", ticket.token)
                    // Loader id 0 is fixed. On later emissions restartLoader replaces the existing
                    // loader so the new bundle is used, and forceLoad starts it.
                    LoaderManager.getInstance(this).restartLoader(0, bundle, this).forceLoad()
                }
            }
        }
    }

    /**
     * The default of true shows the spinner and hides the QR image, while false swaps the two.
     */
    private fun setLoadingStatus(isLoading: Boolean = true) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.ivQr.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.ivQr.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on each restartLoader call, so every new token first puts the screen back into the
     * loading state.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Bitmap?> {
        setLoadingStatus()
        // A null bundle or a missing token falls back to an empty string.
        val token = args?.getString("ticket_token", "") ?: ""
        return BitmapWorkerTaskLoader(token, binding.ivQr, this)
    }

    /**
     * Only visibility changes here, and the returned bitmap is ignored, even when it is null.
     */
    override fun onLoadFinished(loader: Loader<Bitmap?>, data: Bitmap?) {
        setLoadingStatus(false)
    }

    /**
     * Returns the screen to the loading state when the loader is discarded.
     */
    override fun onLoaderReset(loader: Loader<Bitmap?>) {
        setLoadingStatus()
    }
}
