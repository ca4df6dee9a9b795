/*
 * Shows one itinerary item (a flight, a hotel stay or a ground transfer), chosen by an int type
 * and a record id taken from the launching intent's extras. onCreate asks the nested view model
 * for a live ObjectBox query on the matching entity box. Each emission fills the same shared
 * views: type image, name, time, date, two helper lines and observations. Views are switched to
 * VISIBLE only when their data is present. Hotel and transfer items also call setMap, which sets
 * up the embedded MapView once per activity instance, drops a single pin and wires the directions
 * button. The view model caches each query's live data, so repeated calls return the same object
 * instead of building a new query.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.android.ObjectBoxLiveData
import java.time.Duration
import java.time.ZoneId
import java.util.Locale
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Flight_
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Hotel_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.Transport_
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityItineraryDetailBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.CustomTypefaceSpan
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.followLifecycle
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.launchMapsDirections
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

/**
 * Rendering happens only inside the observers registered in onCreate; this code never hides a
 * view, it only switches views to VISIBLE, so anything not shown starts from the layout's own
 * visibility.
 */
class ItineraryDetailActivity : BaseLoadingActivity() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and keeps the
     * cached query live data across them.
     */
    private val model : ItineraryDetailViewModel by viewModels()

    /**
     * Lazy because resources can only be read once the activity is attached; the pixel size is
     * applied to the second line of each date block.
     */
    private val dateTextSize by lazy { resources.getDimensionPixelSize(R.dimen.long_date_text_size) }

    private lateinit var binding : ActivityItineraryDetailBinding

    /**
     * Guards setMap so that mapView.onCreate and the lifecycle hookup run once, even though the
     * hotel and transfer observers can fire many times.
     */
    private var mapCreated = false

    /**
     * Hands the activity-scoped view model to the base loading activity.
     */
    override fun requireModel(): ItineraryDetailViewModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any observer touches its
        // views.
        binding = ActivityItineraryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()
        // Adds a bottom margin matching the navigation bar inset so the content is not drawn under
        // the navigation bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        // Without extras nothing is observed and the screen keeps the layout defaults.
        intent.extras?.let { extra ->
            val type = extra.getInt("itinerary_type")
            val itineraryId =extra.getLong("itineary_id")
            // Bundle.getInt returns 0 for a missing key, so 3 selects a flight, 2 a hotel, and
            // every other value (including a missing type) falls through to the transport branch.
            when (type) {
                3 -> {
                    // The observer runs again whenever the stored flight with this id changes; an
                    // empty result (unknown or deleted id) returns early and leaves whatever was
                    // shown before.
                    model.getFlight(this, itineraryId).observe(this) { flights ->
                        if (flights.isNullOrEmpty()) return@observe
                        val itinerary = flights.first()
                        // Index 1 is used for type 1 and index 2 for every other type, so
                        // R.array.flight_types needs at least three entries.
                        val type = resources.getStringArray(R.array.flight_types)
                        // ZoneId.of throws if the stored timezone is not a valid zone id, so every
                        // time formatted below depends on that field being valid.
                        val zone = ZoneId.of(itinerary.timezone)
                        supportActionBar?.title = if (itinerary.type == 1) type[1] else type[2]
                        binding.ivItineraryType.setImageResource(if (itinerary.type == 1) R.drawable.vuelo_ida_img else R.drawable.vuelo_regreso_img)
                        binding.tvItineraryName.text = getString(R.string.format_flight_cities, itinerary.departureCity, itinerary.arrivalCity)
                        binding.tvItineraryLocation.text = itinerary.airline
                        binding.tvItineraryTime.text = TimeUtils.timeString(itinerary.departureDate, zoneId = zone)
                        // The first date part is appended in the view's normal size. The second
                        // part, when non-empty, goes on a new line at dateTextSize. The result is
                        // frozen into an immutable SpannedString.
                        binding.tvItineraryDate.text = SpannedString(SpannableStringBuilder().apply {
                            // getDateRange fills TimeUtils.dateRangeParts
                            TimeUtils.getDateRange(itinerary.departureDate, zoneId = zone)
                            append(TimeUtils.dateRangeParts[0])
                            val dateEnd: CharSequence = TimeUtils.dateRangeParts[1]
                            if (dateEnd.isNotEmpty()) {
                                append(System.lineSeparator())
                                val spanSize = AbsoluteSizeSpan(dateTextSize)
                                // The start offset is captured before the append, so the size span
                                // covers exactly the second date part.
                                val spanStart = length
                                append(dateEnd)
                                setSpan(spanSize, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        })
                        // Both ends are converted with the same zone before Duration.between. An
                        // arrival earlier than the departure gives a negative duration, which
                        // formatDuration renders as "--".
                        val utcDeparture = TimeUtils.zonedTime(itinerary.departureDate, zone)
                        val utcArrival = TimeUtils.zonedTime(itinerary.arrivalDate, zone)
                        val std = Duration.between(utcDeparture, utcArrival)
                        // The label keeps the view's default font and only the appended duration
                        // gets the gotham_medium span.
                        binding.tvItineraryHelper.text = SpannableStringBuilder(getString(R.string.itinerary_flight_duration)).apply {
                            val spanTitle = CustomTypefaceSpan(this@ItineraryDetailActivity, R.font.gotham_medium)
                            val spanStart = length
                            append(formatDuration(std))
                            setSpan(spanTitle, spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // Built once and reused, both in the confirmation text and as an argument
                        // to the boarding-pass viewer.
                        val flightNumber = getString(R.string.flight_number_format, itinerary.flightNumber)
                        // Label in the default font, the confirmation value in gotham_medium, then
                        // the flight number on its own line in gotham_light.
                        binding.tvItineraryHelperSecondary.text = SpannableStringBuilder(getString(R.string.itinerary_confirmation)).apply {
                            val spanTitle = CustomTypefaceSpan(this@ItineraryDetailActivity, R.font.gotham_medium)
                            val spanStart = length
                            append(itinerary.confirmation)
                            setSpan(spanTitle, spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val spanValue = CustomTypefaceSpan(this@ItineraryDetailActivity, R.font.gotham_light)
                            val valueStart = length
                            append("\n$flightNumber")
                            setSpan(spanValue, valueStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // A zero arrival date is treated as unset, and in that case the duration
                        // line stays hidden.
                        if (itinerary.arrivalDate != 0L) binding.tvItineraryHelper.visibility = View.VISIBLE
                        if (itinerary.confirmation.isNotBlankOrEmpty()) binding.tvItineraryHelperSecondary.visibility = View.VISIBLE
                        if (binding.tvItineraryHelperSecondary.text.isNotBlankOrEmpty()) binding.tvItineraryHelperSecondary.visibility = View.VISIBLE
                        if (itinerary.observationTitle.isNotBlankOrEmpty()) binding.tvObservationsTitle.visibility = View.VISIBLE
                        binding.tvObservationsTitle.text = itinerary.observationTitle
                        if (itinerary.observationDescription.isNotBlankOrEmpty()) binding.tvObservationsDescription.visibility = View.VISIBLE
                        binding.tvObservationsDescription.text = itinerary.observationDescription
                        // A null or empty URL leaves the boarding-pass button hidden. Otherwise a
                        // tap opens FileViewerActivity with a title, the URL and the flight
                        // number.
                        itinerary.boardingPassUrl?.let { url ->
                            if (url.isEmpty()) return@let
                            binding.boardingPassButton.let { button ->
                                button.visibility = View.VISIBLE
                                button.setOnClickListener {
                                    startActivity(
                                        FileViewerActivity.starterIntent(
                                            this@ItineraryDetailActivity,
                                            getString(R.string.title_boarding_pass),
                                            url,
                                            flightNumber
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                2 -> {
                    // Same flow as the flight branch, but reading the hotel box; an empty result
                    // again leaves the screen unchanged.
                    model.getHotel(this, itineraryId).observe(this) { hotels ->
                        if (hotels.isNullOrEmpty()) return@observe
                        val itinerary = hotels.first()
                        val zone = ZoneId.of(itinerary.timezone)
                        // The hotel type is used directly as an array index, so a type outside
                        // R.array.hotel_types throws. Type 2 selects check-in (image and time),
                        // and any other type selects check-out.
                        val type = resources.getStringArray(R.array.hotel_types)[itinerary.type]
                        // The type label is lowercased with the device's default locale and placed
                        // after a fixed prefix.
                        supportActionBar?.title = "Hotel ${type.lowercase(Locale.getDefault())}"
                        // Called on every emission. Only the first call initialises the MapView;
                        // later calls just move the pin and refresh the route target.
                        setMap(savedInstanceState, itinerary.latitude, itinerary.longitude)
                        binding.ivItineraryType.setImageResource(if (itinerary.type == 2) R.drawable.hotel_checkin_img else R.drawable.hotel_checkout_img)
                        if (itinerary.observationTitle.isNotBlankOrEmpty()) binding.tvObservationsTitle.visibility = View.VISIBLE
                        binding.tvObservationsTitle.text = itinerary.observationTitle
                        if (itinerary.observationDescription.isNotBlankOrEmpty()) binding.tvObservationsDescription.visibility = View.VISIBLE
                        binding.tvObservationsDescription.text = itinerary.observationDescription
                        binding.tvItineraryName.text = itinerary.name
                        // For example, type 2 shows the checkin value for both time and date,
                        // while type 1 shows checkout for both.
                        val time = if (itinerary.type == 2) itinerary.checkin else itinerary.checkout
                        binding.tvItineraryTime.text = TimeUtils.timeString(time, zoneId = zone)
                        val date = if (itinerary.type == 2) itinerary.checkin else itinerary.checkout
                        binding.tvItineraryDate.text = SpannedString(SpannableStringBuilder().apply {
                            // getDateRange fills TimeUtils.dateRangeParts
                            TimeUtils.getDateRange(date, zoneId = zone)
                            append(TimeUtils.dateRangeParts[0])
                            val dateEnd: CharSequence = TimeUtils.dateRangeParts[1]
                            if (dateEnd.isNotEmpty()) {
                                append(System.lineSeparator())
                                val spanSize = AbsoluteSizeSpan(dateTextSize)
                                val spanStart = length
                                append(dateEnd)
                                setSpan(spanSize, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        })
                        binding.tvItineraryHelper.text = SpannableStringBuilder(getString(R.string.itinerary_confirmation)).apply {
                            val spanTitle = CustomTypefaceSpan(this@ItineraryDetailActivity, R.font.gotham_medium)
                            val spanStart = length
                            append(itinerary.confirmationNumber)
                            setSpan(spanTitle, spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // The phone number is drawn in gotham_medium and tinted with
                        // R.color.button_background, unlike the other helper values.
                        binding.tvItineraryHelperSecondary.text = SpannableStringBuilder(getString(R.string.itinerary_phone)).apply {
                            val spanTitle = CustomTypefaceSpan(
                                this@ItineraryDetailActivity,
                                R.font.gotham_medium,
                                fontColor = R.color.button_background)
                            val spanStart = length
                            append(itinerary.phone)
                            setSpan(spanTitle, spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // Each helper line appears only when its own value is non-blank, even
                        // though both texts are always assigned.
                        if (itinerary.confirmationNumber.isNotBlankOrEmpty()) binding.tvItineraryHelper.visibility = View.VISIBLE
                        if (itinerary.phone.isNotBlankOrEmpty()) binding.tvItineraryHelperSecondary.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Transport records are read the same way; an empty result returns without
                    // touching the views.
                    model.getTransport(this, itineraryId).observe(this) { transports ->
                        if (transports.isNullOrEmpty()) return@observe
                        val itinerary = transports.first()
                        val zone = ZoneId.of(itinerary.timezone)
                        // Customer-specific title
                        if ("globex" == "acme") {
                            supportActionBar?.setTitle(R.string.itinerary_location)
                        } else {
                            supportActionBar?.setTitle(R.string.itinerary_transport)
                        }
                        setMap(savedInstanceState, itinerary.latitude, itinerary.longitude)
                        binding.ivItineraryType.setImageResource(R.drawable.traslado_img)
                        if (itinerary.observationTitle.isNotBlankOrEmpty()) binding.tvObservationsTitle.visibility = View.VISIBLE
                        binding.tvObservationsTitle.text = itinerary.observationTitle
                        if (itinerary.observationDescription.isNotBlankOrEmpty()) binding.tvObservationsDescription.visibility = View.VISIBLE
                        binding.tvObservationsDescription.text = itinerary.observationDescription
                        // Reuses the flight city-pair format to show the transfer's departure and
                        // arrival places.
                        binding.tvItineraryName.text = getString(R.string.format_flight_cities, itinerary.departure, itinerary.arrival)
                        binding.tvItineraryTime.text = TimeUtils.timeString(itinerary.date, zoneId = zone)
                        binding.tvItineraryDate.text = SpannedString(SpannableStringBuilder().apply {
                            // getDateRange fills TimeUtils.dateRangeParts
                            TimeUtils.getDateRange(itinerary.date, zoneId = zone)
                            append(TimeUtils.dateRangeParts[0])
                            val dateEnd: CharSequence = TimeUtils.dateRangeParts[1]
                            if (dateEnd.isNotEmpty()) {
                                append(System.lineSeparator())
                                val spanSize = AbsoluteSizeSpan(dateTextSize)
                                val spanStart = length
                                append(dateEnd)
                                setSpan(spanSize, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        })
                        // Vehicle and registration are joined through R.string.format_space into
                        // one bold value after the label.
                        binding.tvItineraryHelper.text = SpannableStringBuilder(getString(R.string.itinerary_vehicle)).apply {
                            val spanTitle = CustomTypefaceSpan(
                                this@ItineraryDetailActivity,
                                R.font.gotham_medium)
                            val spanStart = length
                            append(getString(R.string.format_space, itinerary.vehicle, itinerary.registration))
                            setSpan(spanTitle, spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // Visibility depends only on the registration, so a vehicle without a
                        // registration stays hidden.
                        if (itinerary.registration.isNotBlankOrEmpty()) binding.tvItineraryHelper.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Makes the map area visible, sets up the MapView once, then on every call re-centres a single
     * pin on the given coordinates and points the route button at them.
     */
    private fun setMap(savedInstanceState: Bundle?, latitude: Double, longitude: Double) {
        binding.wrapperItineraryMap.visibility = View.VISIBLE
        binding.mapView.let { mapView ->
            // Initialise the MapView once; it then follows the activity's lifecycle
            if (!mapCreated) {
                mapView.onCreate(savedInstanceState)
                mapView.followLifecycle(this)
                mapCreated = true
            }
            // Set the map ready callback to receive the GoogleMap object
            mapView.getMapAsync { map ->
                // Replace any earlier pin with one at the location and move the camera there
                map.clear()
                map.addMarker(
                    MarkerOptions()
                        .position(LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.mapa_pin))
                )
                map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
                // Turns off the built-in map toolbar that appears on marker taps; directions come
                // from btnItineraryRoute instead.
                map.uiSettings.isMapToolbarEnabled = false
            }
        }
        // The listener is replaced on each call, so the route always targets the latest
        // coordinates passed in.
        binding.btnItineraryRoute.setOnClickListener {
            launchMapsDirections(latitude, longitude)
        }
    }

    /**
     * Formats a duration as hours and minutes; any remaining seconds are dropped. For example,
     * 2h05m gives "2h 5m", exactly 2h gives "2h", 45m gives "45m", 30s gives "0m", and any
     * negative duration gives "--".
     */
    private fun formatDuration(duration: Duration): String =
        StringBuilder().apply {
            if (duration.isNegative) {
                append("--")
                return@apply
            }
            val durationHours = duration.toHours()
            // Subtracting the whole hours first leaves only the 0..59 leftover minutes; 125
            // minutes becomes 2 hours and 5 minutes.
            val durationMinutes = duration.minusHours(durationHours).toMinutes()
            if (durationHours >= 1) {
                append("${durationHours}h")
                if (durationMinutes >= 1) append(" ${durationMinutes}m")
            } else {
                append("${durationMinutes}m")
            }
        }.toString()

    /**
     * Holds one cached live query per entity kind, so re-subscribing after a configuration change
     * does not build a new query.
     */
    class ItineraryDetailViewModel : BaseViewModel() {

        private var flightLiveData : ObjectBoxLiveData<Flight>? = null
        private var hotelLiveData : ObjectBoxLiveData<Hotel>? = null
        private var transportLiveData : ObjectBoxLiveData<Transport>? = null

        fun getFlight(context: Context, itineraryId : Long): ObjectBoxLiveData<Flight> {
            // The query is built only on the first call. Later calls return the cached live data
            // even if they pass a different itineraryId.
            if (flightLiveData == null) {
                // The application object must be an EventtoApplication, otherwise this cast
                // throws; its boxStore supplies the box to query.
                val boxStore = (context.applicationContext as EventtoApplication).boxStore
                flightLiveData = flightLiveData ?: ObjectBoxLiveData(
                    boxStore.boxFor(Flight::class.java).query()
                        .equal(Flight_.id, itineraryId)
                        .build()
                )
            }
            // Non-null here because the branch above assigned the field whenever it was still
            // null.
            return flightLiveData!!
        }

        // Same caching rule as getFlight, applied to the hotel box: the first id passed fixes the
        // query.
        fun getHotel(context: Context, itineraryId : Long): ObjectBoxLiveData<Hotel> {
            if (hotelLiveData == null) {
                val boxStore = (context.applicationContext as EventtoApplication).boxStore
                hotelLiveData = hotelLiveData ?: ObjectBoxLiveData(
                    boxStore.boxFor(Hotel::class.java).query()
                        .equal(Hotel_.id, itineraryId)
                        .build()
                )
            }
            return hotelLiveData!!
        }

        // Same caching rule as getFlight, applied to the transport box: the first id passed fixes
        // the query.
        fun getTransport(context: Context, itineraryId : Long): ObjectBoxLiveData<Transport> {
            if (transportLiveData == null) {
                val boxStore = (context.applicationContext as EventtoApplication).boxStore
                transportLiveData = transportLiveData ?: ObjectBoxLiveData(
                    boxStore.boxFor(Transport::class.java).query()
                        .equal(Transport_.id, itineraryId)
                        .build()
                )
            }
            return transportLiveData!!
        }

    }

}
