/*
 * Shows one sponsor's detail screen for the sponsor_id extra, filling it from three LiveData
 * streams that SponsorViewModel returns: sponsor info, files and social networks. Each stream has
 * its own observer, so the sections fill in independently and in any order. The first non-empty
 * sponsor emission also records a visit. A flag in the saved-state bundle carries that across
 * recreation. Contact rows whose field is blank are hidden together with their divider.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SponsorSocialNetwork
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SponsorViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivitySponsorDetailBinding
import mx.com.lormetro.eventtoapp.ui.adapter.SocialNetworksAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.SponsorFileAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.composeEmail
import mx.com.lormetro.eventtoapp.util.dialPhoneNumber
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.onItemClick
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class SponsorDetailActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivitySponsorDetailBinding
    private val model: SponsorViewModel by viewModels()
    /**
     * Set once the visit call is made, and written to and read from the instance-state bundle, so
     * a rotation does not record a second visit.
     */
    private var visitRecorded = false

    /**
     * Read lazily on first use. A missing extras bundle yields 0L, and Bundle.getLong also returns
     * 0L when the key is absent, so a missing id is looked up as 0.
     */
    val sponsorId: Long by lazy {
        intent?.extras?.getLong("sponsor_id") ?: 0L
    }

    override fun requireModel(): BaseViewModel = model

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("visit_recorded", visitRecorded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any observer is registered, so the first emission after recreation
        // already sees the flag as true.
        visitRecorded = savedInstanceState?.getBoolean("visit_recorded") ?: false
        binding = ActivitySponsorDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setHomeAsUp()

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        val context: Context = this

        // This can fire more than once. Empty or null results are skipped, and only the first
        // element of the list is used.
        model.getSponsorById(context, sponsorId).observe(this) { sponsors ->
            if (sponsors.isNullOrEmpty()) return@observe
            val sponsor = sponsors.first()

            // The visit is recorded once, on the first non-empty emission.
            if (!visitRecorded) {
                visitRecorded = true
                // The event id comes from the loaded sponsor, which is why the call waits for data
                // instead of running directly in onCreate.
                model.setSponsorVisit(context, sponsor.eventId, sponsorId)
            }

            if (sponsor.logo.isNotBlankOrEmpty()) {
                Glide.with(context).load(sponsor.logo).into(binding.ivSponsorLogo)
            }
            if (sponsor.banner.isNotBlankOrEmpty()) {
                Glide.with(context).load(sponsor.banner).into(binding.ivSponsorBanner)
                // The banner view is only ever made visible here, when a banner URL is present.
                binding.ivSponsorBanner.isVisible = true
            }
            binding.tvSponsorName.text = sponsor.name
            // The category is inserted into a string resource format rather than shown raw.
            binding.tvSponsorCategory.text = getString(R.string.sponsor_text_format, sponsor.category)
            binding.tvSponsorDescription.text = sponsor.description

            if (sponsor.email.isNotBlankOrEmpty()) {
                binding.btnSponsorEmail.text = sponsor.email
                binding.btnSponsorEmail.setOnClickListener {
                    composeEmail(sponsor.email)
                }
            } else {
                // The button and its divider are hidden together so the row leaves no stray
                // separator; the phone and web blocks below follow the same pattern.
                binding.btnSponsorEmail.isGone = true
                binding.dividerEmail.isGone = true
            }

            if (sponsor.phone.isNotBlankOrEmpty()) {
                binding.btnSponsorPhone.text = sponsor.phone
                binding.btnSponsorPhone.setOnClickListener {
                    dialPhoneNumber(sponsor.phone)
                }
            } else {
                binding.btnSponsorPhone.isGone = true
                binding.dividerPhone.isGone = true
            }

            if (sponsor.webPage.isNotBlankOrEmpty()) {
                binding.btnSponsorWeb.text = sponsor.webPage
                binding.btnSponsorWeb.setOnClickListener {
                    Utils.openWebsiteUrl(this, sponsor.webPage)
                }
            } else {
                binding.btnSponsorWeb.isGone = true
                binding.dividerWeb.isGone = true
            }
        }

        val sponsorDocumentsAdapter = SponsorFileAdapter()
        binding.recyclerSponsorDocuments.adapter = sponsorDocumentsAdapter
        model.getSponsorFiles(context, sponsorId).observe(this) { files ->
            if (files.isNullOrEmpty()) return@observe
            // The documents section is shown only once at least one file arrives. An empty or null
            // list leaves it as the layout defines it.
            binding.wrapperDocuments.isVisible = true
            sponsorDocumentsAdapter.submitList(files)
        }
        binding.recyclerSponsorDocuments.onItemClick { position ->
            val file = sponsorDocumentsAdapter.getItem(position)
            // The click position is mapped back to the adapter item to get the file's name and URL
            // for the viewer.
            startActivity(FileViewerActivity.starterIntent(this, file.fileName, file.fileURL))
        }

        val sponsorSocialAdapter = SocialNetworksAdapter()
        binding.recyclerSocial.apply {
            adapter = sponsorSocialAdapter
            // The same dimension resource is passed for both offsets.
            addItemDecoration(OffsetDecoration(this@SponsorDetailActivity, R.dimen.chat_margin_horizontal, R.dimen.chat_margin_horizontal))
            onItemClick { position ->
                val socialNetwork = (sponsorSocialAdapter.getItem(position) as? SponsorSocialNetwork) ?: return@onItemClick
                Utils.openWebsiteUrl(this@SponsorDetailActivity, socialNetwork.socialNetwork)
            }
        }
        model.getSponsorSocialNetworks(context, sponsorId).observe(this) { socialNetworks ->
            if (socialNetworks == null) return@observe
            // Unlike documents, an empty social list actively hides the list view, while null is
            // simply ignored.
            if (socialNetworks.isEmpty()) {
                binding.recyclerSocial.isGone = true
                return@observe
            }
            binding.recyclerSocial.isVisible = true
            // The list is copied into a new ArrayList<Any>, which is why the click handler above
            // must cast items back.
            sponsorSocialAdapter.submitList(ArrayList<Any>().apply { addAll(socialNetworks) })
        }
    }
}
