/*
 * Shows one contact's details: the event and contact ids come from the launching intent,
 * ContactViewModel returns the matching contacts as LiveData, and each emission fills the layout
 * from the first contact. The photo, phone, cellphone, email and address fields each either get
 * their text (and, except the address, a tap action) or are hidden along with their divider.
 * Tapping the photo opens the nested DialogPhoto, which gets the photo URL through its fragment
 * arguments and shows it full screen with Glide.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.ContactViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityContactDetailBinding
import mx.com.lormetro.eventtoapp.databinding.DialogSpeakerImageBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.composeEmail
import mx.com.lormetro.eventtoapp.util.dialPhoneNumber
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class ContactDetailActivity : BaseLoadingActivity() {

    companion object {
        const val KEY_CONTACT_ID = "contact_id"
    }

    private val model: ContactViewModel by viewModels()
    private lateinit var binding: ActivityContactDetailBinding
    /**
     * Falls back to 0 when the intent has no extras, and Bundle.getLong also gives 0 when the key
     * is absent; lazy defers reading the intent until first use in onCreate.
     */
    private val eventId: Long by lazy { intent.extras?.getLong("event_id") ?: 0 }
    private val contactId: Long by lazy { intent.extras?.getLong(KEY_CONTACT_ID) ?: 0 }

    /**
     * Hands this screen's ContactViewModel to BaseLoadingActivity, which asks for it through this
     * override.
     */
    override fun requireModel(): BaseViewModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setHomeAsUp()
        // Adds a bottom margin equal to the navigation bar inset so the content is not drawn under
        // the system bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // The observer runs on each emission; a null or empty list returns early and leaves the
        // views as they were, and only the first contact in the list is shown.
        model.getSpeakerbyId(this, eventId, contactId).observe(this, { contacts ->
            if (contacts.isNullOrEmpty()) return@observe
            val contact = contacts.first()
            // Without a photo no click listener is set, so the image cannot open the dialog.
            if (contact.photo.isNotBlankOrEmpty()) {
                binding.ivContactImage.setOnClickListener {
                    DialogPhoto.newInstance(supportFragmentManager, contact.photo)
                }
                Glide.with(this).load(contact.photo).into(binding.ivContactImage)
            }
            binding.tvContactName.text = getString(
                R.string.format_space, contact.name,
                contact.lastName,
            )
            binding.tvContactCategory.text = contact.category
            binding.tvContactDescription.text = contact.description

            if (contact.phone.isNotBlankOrEmpty()) {
                binding.btnContactPhone.text = contact.phone
                binding.btnContactPhone.setOnClickListener {
                    this.dialPhoneNumber(contact.phone)
                }
            } else {
                binding.btnContactPhone.visibility = View.GONE
                // dividerPhone is shared by both numbers, so it is hidden when either the phone or
                // the cellphone is missing, even if the other is shown.
                binding.dividerPhone.visibility = View.GONE
            }
            if (contact.cellphone.isNotBlankOrEmpty()) {
                binding.btnContactMobile.text = contact.cellphone
                binding.btnContactMobile.setOnClickListener {
                    this.dialPhoneNumber(contact.cellphone)
                }
            } else {
                binding.btnContactMobile.visibility = View.GONE
                binding.dividerPhone.visibility = View.GONE
            }
            if (contact.email.isNotBlankOrEmpty()) {
                binding.btnContactEmail.text = contact.email
                binding.btnContactEmail.setOnClickListener {
                    this.composeEmail(contact.email)
                }
            } else {
                binding.btnContactEmail.visibility = View.GONE
                // dividerEmail is shared with the address row: a missing email or a missing
                // address hides it.
                binding.dividerEmail.visibility = View.GONE
            }
            if (contact.address.isNotBlankOrEmpty()) {
                binding.btnContactLocation.text = contact.address
            } else {
                binding.btnContactLocation.visibility = View.GONE
                binding.dividerEmail.visibility = View.GONE
            }
        })
    }

    class DialogPhoto : DialogFragment() {

        companion object {
            private const val PHOTO = "photo"
            /**
             * Also shows the dialog, using the argument key as the fragment tag, so callers do not
             * call show themselves.
             */
            fun newInstance(fragmentManager: FragmentManager, speakerPhoto: String): DialogPhoto {
                val dialog = DialogPhoto()
                val args = Bundle()
                args.putString(PHOTO, speakerPhoto)
                dialog.arguments = args
                dialog.show(fragmentManager, PHOTO)
                return dialog
            }
        }

        private var binding: DialogSpeakerImageBinding by autoCleared()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // setStyle takes effect only before the dialog is built, which is why it is called in
            // onCreate rather than later.
            setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            binding = DialogSpeakerImageBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            super.onViewCreated(view, savedInstanceState)
            binding.toolbar.setNavigationOnClickListener { dismiss() }

            // A missing argument falls back to an empty string before the check, and Glide is only
            // called when the check passes.
            val speakerPhoto = arguments?.getString(PHOTO) ?: ""
            if (speakerPhoto.isNotBlankOrEmpty()) {
                Glide.with(this)
                    .load(speakerPhoto)
                    .error(R.drawable.ic_ponente)
                    .into(binding.ivSpeakerImageDialog)
            }
        }

        override fun onStart() {
            super.onStart()
            // The dialog's window exists by onStart, so resizing it here makes the photo dialog
            // fill the screen instead of wrapping its content.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
