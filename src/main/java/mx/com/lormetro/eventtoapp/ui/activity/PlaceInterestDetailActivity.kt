/*
 * Shows one point of interest of an event: its details, a map pin, a photo pager and its opening
 * hours. onCreate reads the event and place ids from the launching intent. It then observes three
 * model queries keyed by those ids, and each query fills its own part of the screen whenever its
 * data arrives or changes. The MapView is created here with the saved state, and onLowMemory is
 * forwarded to it by hand.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.PoIViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityPlaceInterestDetailBinding
import mx.com.lormetro.eventtoapp.ui.adapter.ImagePagerAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.dialPhoneNumber
import mx.com.lormetro.eventtoapp.util.followLifecycle
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.launchMapsDirections
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class PlaceInterestDetailActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityPlaceInterestDetailBinding
    private val model: PoIViewModel by viewModels()

    /**
     * Missing extras read as 0, which matches no place.
     */
    private val eventId: Long by lazy { intent.extras?.getLong("event_id") ?: 0L }
    private val placeId: Long by lazy { intent.extras?.getLong("place_id") ?: 0L }

    override fun requireModel(): BaseViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceInterestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // MapView must receive onCreate with the saved state before getMapAsync is called further
        // down.
        binding.mapPoi.onCreate(savedInstanceState)
        binding.mapPoi.followLifecycle(this)

        // Only the first place returned is shown; a null or empty list leaves the screen as it
        // was.
        model.getPoiById(this, eventId, placeId).observe(this) { places ->
            val place = places?.firstOrNull() ?: return@observe
            binding.tvPoiName.text = place.name
            binding.tvPoiCategory.text = place.category
            binding.tvPoiAddress.text = place.address
            binding.tvPoiRating.text = place.rating.toString()

            // The phone button and its divider show and hide together; the text and click listener
            // are set even when they are hidden.
            val hasPhone = place.phone.isNotBlankOrEmpty()
            binding.btnPoiPhone.isVisible = hasPhone
            binding.dividerPhone.isVisible = hasPhone
            binding.btnPoiPhone.text = place.phone
            binding.btnPoiPhone.setOnClickListener { dialPhoneNumber(place.phone) }

            binding.btnPoiWeb.isVisible = place.url.isNotBlankOrEmpty()
            binding.btnPoiWeb.text = place.url
            binding.btnPoiWeb.setOnClickListener { Utils.openWebsiteUrl(this, place.url) }

            binding.btnPoiRoute.setOnClickListener { launchMapsDirections(place.latitude, place.longitude) }

            // Without the map renderer this callback never runs and the map stays blank.
            binding.mapPoi.getMapAsync { map ->
                val location = LatLng(place.latitude, place.longitude)
                // Removes the marker from an earlier emission, so repeated updates leave a single
                // pin.
                map.clear()
                map.addMarker(
                    MarkerOptions().position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.mapa_pin))
                )
                map.animateCamera(CameraUpdateFactory.newLatLng(location))
                map.uiSettings.isMapToolbarEnabled = false
            }
        }

        // Each image record is reduced to its url; when there are none the pager is hidden and
        // keeps any adapter it had before.
        model.getPoiImages(this, eventId, placeId).observe(this) { images ->
            val urls = images.orEmpty().map { it.image }
            binding.pagerPoi.isVisible = urls.isNotEmpty()
            // Every non-empty emission installs a new adapter, backed by supportFragmentManager.
            if (urls.isNotEmpty()) binding.pagerPoi.adapter = ImagePagerAdapter(supportFragmentManager, urls)
        }

        // One line per timetable row: the day in one column, its hours in the other.
        model.getPoiTimeTable(this, eventId, placeId).observe(this) { hours ->
            binding.wrapperDays.removeAllViews()
            // Both columns are cleared first, so a new emission replaces the rows instead of
            // adding to them; row i of each column comes from the same entry.
            binding.wrapperTime.removeAllViews()
            hours.orEmpty().forEach {
                binding.wrapperDays.addView(TextView(this).apply { text = it.day })
                binding.wrapperTime.addView(TextView(this).apply { text = "${it.open} - ${it.close}" })
            }
            // The title and divider hide when there are no hours; an empty list leaves no rows and
            // no title to tap.
            binding.tvPoiSchedule.isVisible = !hours.isNullOrEmpty()
            binding.dividerSchedule.isVisible = !hours.isNullOrEmpty()
        }

        // The hours start folded; tapping the schedule title unfolds or folds them.
        binding.tvPoiSchedule.setOnClickListener { binding.expandable.toggle() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // MapView does not receive this callback by itself, so it is forwarded here to let the map
        // release memory.
        binding.mapPoi.onLowMemory()
    }
}
