/*
 * Shows one speaker's detail screen for an event. It reads the event and speaker ids from the
 * launching intent, observes the view model's speaker, website and social-network LiveData, and
 * fills the bound layout as each emits. Tapping the rating bar opens a rate dialog whose accept
 * button passes the chosen rating to the view model, and an emission of setSpeakerRating then
 * clears the dialog-open flag. Tapping the photo opens a full-screen DialogFragment that receives
 * the photo URL through its arguments bundle. A blank email or phone hides its row, and an empty
 * social list hides its recycler.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.SpeakerSocialNetwork
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SpeakersViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivitySpeakerDetailBinding
import mx.com.lormetro.eventtoapp.databinding.DialogSpeakerImageBinding
import mx.com.lormetro.eventtoapp.ui.adapter.SocialNetworksAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.SpeakerWebAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.composeEmail
import mx.com.lormetro.eventtoapp.util.dialPhoneNumber
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.onItemClick
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class SpeakerDetailActivity : BaseLoadingActivity() {

    /**
     * Read lazily on first use in onCreate; a missing extras bundle yields 0L, and Bundle.getLong
     * also returns 0 for an absent key.
     */
    private val eventId by lazy { intent.extras?.getLong("event_id") ?: 0L }
    private val speakerId by lazy { intent.extras?.getLong("speaker_id") ?: 0L }
    private lateinit var binding: ActivitySpeakerDetailBinding
    /**
     * Handed to the base class through requireModel.
     */
    val model: SpeakersViewModel by viewModels()
    override fun requireModel(): BaseViewModel = model

    /**
     * Holds the rating last shown from the speaker LiveData; the rate dialog compares the accepted
     * rating against it to compute isDifferent.
     */
    internal var speakerRating: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeakerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /**ActionBar Toolbar*/
        setHomeAsUp()
        // Adds the navigation bar height as a bottom margin on the root.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        val context = this

        // Null or empty emissions are ignored and leave the previous content on screen; otherwise
        // only the first speaker in the list is used.
        model.getSpeakerbyId(context, eventId, speakerId).observe(this) { speaker ->
            if (speaker.isNullOrEmpty()) return@observe
            val speakerItem = speaker.first()

            binding.apply {
                tvSpeakerName.text =
                    getString(R.string.pair_text_format, speakerItem.name, speakerItem.lastName)
                tvSpeakerCompany.text = speakerItem.company
                tvSpeakerPosition.text = speakerItem.position
                rbRate.rating = speakerItem.rating.toFloat()
                // With a blank photo nothing is loaded and no click listener is set, so the image
                // keeps its layout default and opens no dialog.
                if (speakerItem.photo.isNotBlankOrEmpty()) {
                    Glide.with(this@SpeakerDetailActivity).load(speakerItem.photo)
                        .error(R.drawable.ic_ponente).into(ivSpeakerImage)
                    ivSpeakerImage.setOnClickListener {
                        showDialogSpeaker(speakerItem.photo)
                    }
                }
                tvSpeakerDescription.text = speakerItem.cv
                speakerRating = speakerItem.rating

                // A blank email hides both the button and its divider; the phone row below follows
                // the same rule.
                if (speakerItem.email.isNotBlankOrEmpty()) {
                    btnSpeakerEmail.apply {
                        text = speakerItem.email
                        setOnClickListener {
                            composeEmail(speakerItem.email)
                        }
                    }
                } else {
                    btnSpeakerEmail.visibility = View.GONE
                    dividerEmail.visibility = View.GONE
                }
                if (speakerItem.phone.isNotBlankOrEmpty()) {
                    btnSpeakerPhone.apply {
                        text = speakerItem.phone
                        setOnClickListener {
                            dialPhoneNumber(speakerItem.phone)
                        }
                    }
                } else {
                    btnSpeakerPhone.visibility = View.GONE
                    dividerPhone.visibility = View.GONE
                }
            }

            // A new adapter is created on every speaker emission, so the website list restarts
            // empty each time the speaker changes.
            val adapter = SpeakerWebAdapter()
            binding.recyclerSpeakerWebs.adapter = adapter
            // Removes this activity's observers from the returned LiveData before observing again,
            // so repeated speaker emissions don't stack observers, provided getSpeakerWebs returns
            // the same LiveData on each call.
            model.getSpeakerWebs(this, eventId, speakerId).removeObservers(this)
            model.getSpeakerWebs(this, eventId, speakerId).observe(this) {
                if (!it.isNullOrEmpty()) {
                    // Mutates the emitted list in place, dropping entries with an empty url; for
                    // example, [a with url "", b with url "x"] submits only [b]. If every entry is
                    // dropped, submitList is not called.
                    it.removeAll { website -> website.url.isEmpty() }
                    if (it.isNotEmpty()) {
                        adapter.submitList(it)
                    }
                }
            }

            // Returning true consumes every touch, so the bar cannot be dragged; only ACTION_UP
            // opens the dialog, seeded with the speaker's stored rating rather than the touched
            // position.
            binding.rbRate.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {
                        showDialogRateSpeaker(this, speakerItem, speakerItem.rating.toFloat())
                        view.performClick()
                    }
                }
                return@setOnTouchListener true
            }

            // The click maps the position to the adapter's current list, which is the filtered
            // list submitted above.
            binding.recyclerSpeakerWebs.onItemClick { position ->
                val siteUrl = adapter.getItem(position)
                Utils.openWebsiteUrl(this@SpeakerDetailActivity, siteUrl.url)
            }
        }
        /**Set Up Recycler Social*/
        val adapterSocial = SocialNetworksAdapter()
        binding.recyclerSocial.adapter = adapterSocial
        // Null emissions are skipped; an empty list hides the recycler and a non-empty one shows
        // it again.
        model.getSpeakerSocialNetworks(context, eventId, speakerId).observe(this) {
            if (it == null) return@observe
            if (it.isEmpty()) {
                binding.recyclerSocial.visibility = View.GONE
            } else {
                binding.recyclerSocial.visibility = View.VISIBLE
                // The items are copied into a List of Any for the adapter, which is why the click
                // handler below checks the item type.
                val items = mutableListOf<Any>()
                items.addAll(it)
                adapterSocial.submitList(items)
            }
        }
        binding.recyclerSocial.addItemDecoration(
            OffsetDecoration(
                context,
                R.dimen.chat_margin_horizontal, R.dimen.chat_margin_horizontal
            )
        )
        binding.recyclerSocial.onItemClick { position ->
            val selectedNetwork = adapterSocial.getItem(position)
            if (selectedNetwork is SpeakerSocialNetwork) {
                Utils.openWebsiteUrl(this, selectedNetwork.socialNetwork)
            }
        }
        // Any emission of the rating result resets the flag set when the rate dialog opens.
        model.setSpeakerRating.observe(this, {
            ratingDialogOpened = false
        })
    }

    /**
     * Set to true when the rate dialog is built and set back to false only by the setSpeakerRating
     * observer.
     */
    private var ratingDialogOpened = false
    /**
     * Builds a new dialog on each call and cannot be dismissed by touching outside it; the texts
     * and the image come from the speaker passed in.
     */
    private fun showDialogRateSpeaker(context: Context, speaker: Speaker, rating: Float) {
        ratingDialogOpened = true
        val dialog =
            MaterialDialog(context).customView(R.layout.dialog_rate_speaker)
                .cancelOnTouchOutside(false).negativeButton(R.string.cancel)
        val customView = dialog.getCustomView()
        /**Assign values*/
        dialog.findViewById<AppCompatTextView>(R.id.tv_speaker_name).apply {
            text = context.getString(R.string.format_space, speaker.name, speaker.lastName)
        }
        dialog.findViewById<AppCompatTextView>(R.id.tv_speaker_company).apply {
            text = speaker.company
        }
        dialog.findViewById<AppCompatTextView>(R.id.tv_speaker_position).apply {
            text = speaker.position
        }

        val ivSpeakerImage = dialog.findViewById<AppCompatImageView>(R.id.iv_speaker_image)
        // The rating bar is read from the custom view and prefilled with the rating argument.
        val ratingBar = customView.findViewById<RatingBar>(R.id.rating_speaker).also {
            it.rating = rating
        }

        dialog.positiveButton(R.string.accept) {
            val ratingReceived: Double = ratingBar.rating.toDouble()
            // Compared with the rating last shown, not with speaker.rating; for example,
            // speakerRating 3.0 and a chosen 4.5 give isDifferent true.
            val isDifferent: Boolean = ratingReceived != speakerRating
            model.rateSpeaker(context, speaker.eventId, speaker.id, ratingReceived, isDifferent)
        }
        // Cancel restores the screen's bar to the rating captured when the speaker emitted.
        dialog.negativeButton {
            binding.rbRate.rating = speaker.rating.toFloat()
        }
        /**Set Up Photo*/
        if (speaker.photo.isNotBlankOrEmpty()) {
            Glide.with(this).load(speaker.photo).error(R.drawable.ic_ponente).into(ivSpeakerImage)
        }

        dialog.show()
    }

    private fun showDialogSpeaker(speakerPhoto: String) {
        // newInstance both builds and shows the dialog, so nothing else is needed here.
        DialogSpeaker.newInstance(supportFragmentManager, speakerPhoto)
    }

    class DialogSpeaker : DialogFragment() {

        /**
         * The binding is released by autoCleared, so it is only valid between onCreateView and the
         * view's destruction.
         */
        private var binding by autoCleared<DialogSpeakerImageBinding>()

        companion object {
            private const val SPEAKER_PHOTO = "speaker_photo"
            // Passes the photo through arguments so the fragment can rebuild it after recreation;
            // it is shown with SPEAKER_PHOTO as its tag.
            fun newInstance(
                fragmentManager: FragmentManager,
                speakerPhoto: String
            ): DialogSpeaker {
                val dialog = DialogSpeaker()
                val args = Bundle()
                args.putString(SPEAKER_PHOTO, speakerPhoto)
                dialog.arguments = args
                dialog.show(fragmentManager, SPEAKER_PHOTO)
                return dialog
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Must run before the dialog is created for the theme to apply.
            setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = DialogSpeakerImageBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.toolbar.setNavigationOnClickListener {
                dismiss()
            }
            // A missing argument becomes an empty string, and the load is skipped.
            val speakerPhoto = arguments?.getString(SPEAKER_PHOTO) ?: ""
            if (speakerPhoto.isNotBlankOrEmpty()) {
                Glide.with(this).load(speakerPhoto).error(R.drawable.ic_ponente)
                    .into(binding.ivSpeakerImageDialog)
            }
        }

        override fun onStart() {
            super.onStart()
            val dialog = dialog
            // Runs in onStart because the dialog's window exists by then; it stretches the window
            // to full screen.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
