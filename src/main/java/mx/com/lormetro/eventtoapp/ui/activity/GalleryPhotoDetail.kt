/*
 * Shows one gallery photo with its publisher, like count, like state and time, for an event and
 * photo id read from the launching intent. Callers build that intent with starterIntent, whose
 * extras the lazy eventId and photoId read back. onCreate observes the view model's photo
 * LiveData, then asks it to load the photo, and each emitted photo refills the views. Tapping the
 * like icon sends the toggled favorite state back to the view model.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dev.chrisbanes.insetter.applyInsetter
import java.time.format.DateTimeFormatter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.GalleryViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityGalleryPhotoDetailBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.glide.GlideApp
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class GalleryPhotoDetail : BaseLoadingActivity() {

    private lateinit var binding: ActivityGalleryPhotoDetailBinding

    private val viewModel by viewModels<GalleryViewModel>()
    override fun requireModel(): GalleryViewModel = viewModel

    /**
     * The "event_id" literal must match the key written in starterIntent. requireNotNull throws if
     * the activity was started with no extras, and a missing key reads as 0.
     */
    private val eventId by lazyFast { requireNotNull(intent.extras).getLong("event_id") }
    private val photoId by lazyFast { requireNotNull(intent.extras).getLong(EXTRA_PHOTO_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryPhotoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setHomeAsUp()

        // Adds a bottom margin equal to the navigation bar inset, so content is not drawn under
        // it.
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

        // Registered before getPhotoById runs, so the result is observed. A null photo leaves the
        // views unchanged.
        viewModel.photoByIdLiveData.observe(this) { photo ->
            photo?.run {
                binding.publisherName.text = publisherName
                binding.photoLikeCount.text = likesCount.toString()
                binding.photoLike.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@GalleryPhotoDetail,
                        if (isFavorite) R.drawable.ic_gallery_likes_on else R.drawable.ic_gallery_likes_off
                    )
                )
                // For example, a photo taken March 5 at 14:30 shows as "05/Mar/2021 14:30". The
                // month text follows the default locale.
                binding.timestamp.text =
                    DateTimeFormatter.ofPattern("dd/MMM/yyyy HH:mm").format(TimeUtils.zonedTime(timestamp))

                GlideApp.with(this@GalleryPhotoDetail)
                    .load(photoUrl)
                    .into(binding.photo)

                // Replaced on each emission and captures that photo's isFavorite, so a tap
                // requests the opposite of the state last shown.
                binding.photoLike.setOnClickListener {
                    viewModel.setPhotoFavorite(
                        this@GalleryPhotoDetail,
                        eventId,
                        photoId,
                        !isFavorite
                    )
                }
            }
        }

        viewModel.getPhotoById(
            this,
            eventId,
            photoId
        )
    }

    companion object {
        private const val EXTRA_PHOTO_ID = "extra.PHOTO_ID"

        fun starterIntent(context: Context, eventId: Long, photoId: Long): Intent {
            return Intent(context, GalleryPhotoDetail::class.java).apply {
                putExtra("event_id", eventId)
                putExtra(EXTRA_PHOTO_ID, photoId)
            }
        }
    }
}
