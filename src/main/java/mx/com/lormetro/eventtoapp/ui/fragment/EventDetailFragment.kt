/*
 * Shows the detail screen for one event, chosen by the event id and activity flag that newInstance
 * puts in the arguments. When the view is created it opens ObjectBox boxes from the application
 * and observes view-model LiveData for the event, its images and its social links, each tied to
 * the view lifecycle. The event observer fills in the dates, map marker, expandable description,
 * links and an enter button. If the event is not in storage yet, it asks the model to fetch events
 * once and binds nothing until an emission with results arrives. Entering opens MainActivity with
 * the event id, then calls finishAffinity, after subscribing to the event's topic for signed-in
 * users when notifications are on.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.objectbox.Box
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import java.time.ZoneId
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.EventSocialNetwork
import mx.com.lormetro.eventtoapp.data.model.RemoteConfigField
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.model.User_
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.EventsViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentEventDetailBinding
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.firebaseSubcribe
import mx.com.lormetro.eventtoapp.util.followLifecycle
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.launchMapsDirections
import timber.log.Timber

class EventDetailFragment : BaseLoadingFragment() {

    /**
     * Bundle.getLong returns 0 for a missing key, so the error is thrown only when no arguments
     * bundle is set at all; the value is read on first access in onViewCreated.
     */
    private val eventId: Long by lazy {
        arguments?.getLong(ARG_EVENT_ID) ?: error("Missing arguments!")
    }
    /**
     * The same rule applies: a bundle without this key yields false, which hides the enter button.
     */
    private val isActivity: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_ACTIVITY) ?: error("Missing arguments!")
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private var binding: FragmentEventDetailBinding by autoCleared()
    private val model: EventsViewModel by viewModels()

    private lateinit var userBox: Box<User>
    private lateinit var userQuery: Query<User>

    override fun requireModel(): BaseViewModel = model

    /**
     * This flag belongs to the fragment instance, not the view. The fetch therefore runs at most
     * once even if the view is recreated or the event query keeps emitting empty results.
     */
    private var requestedEventsSync = false

    companion object {
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_IS_ACTIVITY = "is_activity"
        /**
         * Both values go into the arguments bundle so eventId and isActivity can read them lazily
         * later.
         */
        fun newInstance(eventId: Long, isActivity: Boolean) =
            EventDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_EVENT_ID, eventId)
                    putBoolean(ARG_IS_ACTIVITY, isActivity)
                }
            }
    }

    /**
     * The extras reuse the event id key and set SKIP_FIRST_FILTER to true. startActivity runs
     * before finishAffinity so the new activity is launched before this activity and the ones
     * below it with the same affinity are finished.
     */
    private fun goToHomeActivity() {
        val bundle = Bundle()
        bundle.putLong(ARG_EVENT_ID, eventId)
        bundle.putBoolean("SKIP_FIRST_FILTER", true)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        requireActivity().finishAffinity()
    }

    private var titleFieldAvailable = false
    private var phoneFieldAvailable = false
    private var countryFieldAvailable = false
    private var genderFieldAvailable = false
    private var jobFieldAvailable = false
    private var companyFieldAvailable = false
    private var contactNameFieldAvailable = false
    private var contactPhoneFieldAvailable = false
    private var contactEmailFieldAvailable = false
    private var secondaryEmailFieldAvailable = false
    private var allergiesFieldAvailable = false
    private var specialNeedsAvailable = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentEventDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // userBox and userQuery are lateinit and set only here, so they can be used only after
        // onViewCreated has run.
        userBox = (requireContext().applicationContext as EventtoApplication)
            .boxStore
            .boxFor(User::class.java)
        userQuery = userBox.query {
            order(User_.id)
        }

        val remoteBox = (requireContext().applicationContext as EventtoApplication)
            .boxStore
            .boxFor(RemoteConfigField::class.java)

        model.getRemoteConfigSettings(remoteBox).observe(viewLifecycleOwner) {
        }

        // Only the first image of a non-empty list is loaded, and Glide falls back to
        // eventodefault_img if loading fails. A null or empty list leaves the image view as
        // inflated.
        model.getEventImages(requireContext(), eventId).observe(viewLifecycleOwner) {
            it?.run {
                if (isNotEmpty()) {
                    val eventImage = first()
                    Glide.with(this@EventDetailFragment).load(eventImage.image)
                        .error(R.drawable.eventodefault_img).into(binding.ivEventImage)
                }
            }
        }
        // A null list is skipped; a non-null list is passed whole to initSocialNetworks, which
        // only shows buttons and never hides them.
        model.getEventSocialNetworks(requireContext(), eventId).observe(viewLifecycleOwner) {
            it?.run {
                initSocialNetworks(this)
            }
        }

        // MapView needs its onCreate lifecycle call before getMapAsync, and the remaining
        // lifecycle calls follow the view lifecycle.
        val mapView = binding.mapView
        mapView.onCreate(savedInstanceState)
        mapView.followLifecycle(viewLifecycleOwner)

        // Shared by every emission for this view, so the arrow icon keeps matching the
        // description state when the event is rebound.
        var viewingMore = false

        model.getEventById(requireContext(), eventId).observe(viewLifecycleOwner) { results ->
            Timber.tag("SSO_DEBUG").d("EventDetailFragment eventId=$eventId results=${results?.size}")
            // Null and empty results take the same path: request a sync once, then wait for a
            // later emission without touching the views.
            if (results.isNullOrEmpty()) {
                if (!requestedEventsSync) {
                    requestedEventsSync = true
                    Timber.tag("SSO_DEBUG").d("EventDetailFragment: evento no está en DB, llamando fetchEvents()")
                    model.fetchEvents(requireContext())
                }
                return@observe
            }
            val event = results.first()

            // The map card is hidden when showMap is false, but the marker is still drawn below.
            binding.cvMap.visibility = if (event.showMap) View.VISIBLE else View.GONE

            binding.tvEventName.text = event.name

            // ZoneId.of throws for an invalid id when useTimezone is true; otherwise dates are
            // shown in the device's zone.
            val timezone = if (event.useTimezone) {
                ZoneId.of(event.timezone)
            } else {
                ZoneId.systemDefault()
            }

            // The return value is discarded and dateRangeParts is filled by the call, so these two
            // calls must stay in this order.
            TimeUtils.getDateRange(event.dateFrom, event.dateTo, timezone)

            val dateRangeParts = TimeUtils.dateRangeParts

            val (firstDate, secondDate) = dateRangeParts

            // A non-empty second part selects the two-line short layout, and an empty one selects
            // the long layout. Only the chosen wrapper is made visible; the other stays as
            // inflated.
            if (secondDate.isNotEmpty()) {
                binding.wrapperEventDateShort.visibility = View.VISIBLE
                binding.tvEventDateRangeShort.text = SpannedString(SpannableStringBuilder().apply {
                    append(firstDate)
                    val sizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.long_date_text_size))
                    // The span starts after the first date. For example, if firstDate has 6
                    // characters, start is 6, so the separator and the second date get
                    // long_date_text_size and the first line keeps its normal size.
                    val start = length
                    append(System.lineSeparator())
                    append(secondDate)
                    setSpan(sizeSpan, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })

                binding.tvEventTimeShort.text = TimeUtils.timeString(event.dateFrom, zoneId = timezone)
                binding.tvEventLocationShort.text = event.conventionCenter
            } else {
                binding.wrapperEventDateLong.visibility = View.VISIBLE
                binding.tvEventDateRangeLong.text = firstDate
                binding.tvEventTimeLong.text = TimeUtils.timeString(event.dateFrom, zoneId = timezone)
                binding.tvEventLocationLong.text = event.conventionCenter
            }

            binding.mapView.apply {
                // The map was created once in onViewCreated; each emission redraws its marker.
                getMapAsync { map ->
                    map.clear()
                    // The map is cleared just above, so repeated emissions leave only one pin at
                    // the event's coordinates.
                    map.addMarker(
                        MarkerOptions().position(LatLng(event.latitude, event.longitude)).icon(
                            BitmapDescriptorFactory.fromResource(
                                R.drawable.mapa_pin
                            )
                        )
                    )
                    // newLatLng moves the camera to the pin without changing the zoom level.
                    map.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                event.latitude, event.longitude
                            )
                        )
                    )
                    map.uiSettings.isMapToolbarEnabled = false
                }
            }

            binding.tvEventDescription.text = event.description
            // The listener is replaced on each emission. viewingMore is declared outside the
            // observer, so the arrow icon and the text toggle stay in step.
            binding.ivExpandEventDescription.setOnClickListener {
                viewingMore = !viewingMore
                binding.tvEventDescription.toggle()
                binding.ivExpandEventDescription.setImageResource(if (viewingMore) R.drawable.up_btn else R.drawable.down_btn)
            }
            // Retries until the description has been laid out, then shows the expand button if the text is truncated
            lateinit var toggleMoreButton: Runnable
            toggleMoreButton = Runnable {
                if (binding.tvEventDescription.layout == null) {
                    binding.tvEventDescription.post(toggleMoreButton)
                    return@Runnable
                }
                // The laid-out text is compared with the full description string, so any
                // difference, such as truncation, shows the expand button.
                binding.ivExpandEventDescription.visibility =
                    if (binding.tvEventDescription.layout.text.toString() != event.description) View.VISIBLE else View.GONE
            }
            binding.tvEventDescription.post(toggleMoreButton)

            // With an empty url the button keeps its inflated visibility and gets no click
            // listener.
            if (event.url.isNotEmpty()) {
                binding.btnWebpage.apply {
                    visibility = View.VISIBLE
                    text = event.url
                    setOnClickListener {
                        Utils.openWebsiteUrl(requireContext(), event.url)
                    }
                }
            }

            // The coordinates are captured from this emission, so the route always targets the
            // most recently bound event.
            binding.btnEventRoute.setOnClickListener {
                requireActivity().launchMapsDirections(event.latitude, event.longitude)
            }

            binding.btnEnterEvent.apply {
                // The enter button is shown only when the fragment was created with isActivity set
                // to true.
                visibility = if (isActivity) View.VISIBLE else View.GONE
                setOnClickListener {
                    // Guests skip the topic subscription; both paths then open MainActivity the
                    // same way.
                    if (!requireContext().isGuest()) {
                        /* Configure Firebase Topic */
                        if (event.notificationsEnabled) {
                            firebaseSubcribe(event.topic)
                        }
                        goToHomeActivity()
                    } else {
                        goToHomeActivity()
                    }
                }
            }
        }

    }

    private fun initSocialNetworks(socialNetworks: List<EventSocialNetwork>) {
        // Entries with a blank link or a type outside 1 to 5 are ignored. If two entries share a
        // type, the later one's listener replaces the earlier one's.
        if (socialNetworks.isNotEmpty()) {
            socialNetworks.forEach { socialNetwork ->
                if (socialNetwork.socialNetwork.isNotBlankOrEmpty()) {
                    // 1 Facebook, 2 Twitter, 3 Instagram, 4 YouTube, 5 LinkedIn
                    when (socialNetwork.type) {
                        1 -> {
                            binding.btnEventFacebook.visibility = View.VISIBLE
                            setSocialClick(binding.btnEventFacebook, socialNetwork)
                        }
                        2 -> {
                            binding.btnEventTwitter.visibility = View.VISIBLE
                            setSocialClick(binding.btnEventTwitter, socialNetwork)
                        }
                        3 -> {
                            binding.btnEventInstagram.visibility = View.VISIBLE
                            setSocialClick(binding.btnEventInstagram, socialNetwork)
                        }
                        4 -> {
                            binding.btnEventYoutube.visibility = View.VISIBLE
                            setSocialClick(binding.btnEventYoutube, socialNetwork)
                        }
                        5 -> {
                            binding.btnEventLinkedin.visibility = View.VISIBLE
                            setSocialClick(binding.btnEventLinkedin, socialNetwork)
                        }
                        else -> {}
                    }
                }

            }
        }
    }

    /**
     * The listener captures this entry, and each click opens its socialNetwork link through
     * Utils.openWebsiteUrl.
     */
    private fun setSocialClick(view: View, socialNetwork: EventSocialNetwork) {
        view.setOnClickListener {
            Utils.openWebsiteUrl(requireContext(), socialNetwork.socialNetwork)
        }
    }
}
