/*
 * Shows the places of interest for one event in a list, with an empty-state label when there are
 * none. The event id comes from the "event_id" argument that newInstance writes, and the same id
 * is passed to the view model for both observing and fetching. onViewCreated attaches the adapter,
 * subscribes to the places, adds the divider and only then calls fetchPlacesOfInterest, so the
 * observer is in place before the fetch starts. Taps come back from PlacesAdapter through
 * onItemClicked, which opens a detail screen, and onPlaceRouteClicked, which asks for directions.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.PlaceOfInterest
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.PlacesViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentPlacesBinding
import mx.com.lormetro.eventtoapp.ui.activity.PlaceInterestDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.PlacesAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.launchMapsDirections

class PlacesFragment : BaseLoadingFragment(), PlacesAdapter.OnPlaceRouteClickListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: FragmentPlacesBinding by autoCleared()

    private val model: PlacesViewModel by viewModels()

    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them; a missing
     * bundle or key gives 0L.
     */
    val eventId: Long by lazy {
        arguments?.getLong("event_id") ?: 0L
    }

    /**
     * Gives BaseLoadingFragment this fragment's PlacesViewModel.
     */
    override fun requireModel(): BaseViewModel = model

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val placesAdapter = PlacesAdapter(this)
        binding.recyclerPlaces.adapter = placesAdapter

        // Observar lugares de interés
        model.getPlaces(context, eventId).observe(viewLifecycleOwner) { places ->
            if (places != null && places.isNotEmpty()) {
                // A null or empty list shows the empty-state view and clears the adapter.
                binding.tvEmptyPlaces.visibility = View.GONE
                placesAdapter.submitList(places)
            } else {
                binding.tvEmptyPlaces.visibility = View.VISIBLE
                placesAdapter.submitList(emptyList())
            }
        }

        // Divider personalizado
        context.let {
            val dividerItemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            val dividerDrawable = ContextCompat.getDrawable(it, R.drawable.divider_line)
            // The divider decoration is added only when the drawable resolves; if it is null, the
            // list gets no divider.
            dividerDrawable?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
                binding.recyclerPlaces.addItemDecoration(dividerItemDecoration)
            }
        }

        // Fetch lugares de interés
        model.fetchPlacesOfInterest(requireContext(), eventId)
    }

    override fun onItemClicked(placeOfInterest: PlaceOfInterest) {

        val bundle = Bundle().apply {
            // Uses the same "event_id" key that newInstance uses, plus the tapped place's pointId
            // under "place_id".
            putLong("event_id", eventId)
            putLong("place_id", placeOfInterest.pointId)
        }
        val intent = Intent(context, PlaceInterestDetailActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun onPlaceRouteClicked(placeOfInterest: PlaceOfInterest) {
        // Hands the place's latitude and longitude to the activity's directions launcher.
        requireActivity().launchMapsDirections(
            placeOfInterest.latitude,
            placeOfInterest.longitude,
        )
    }
    companion object {
        /**
         * Stores eventId under "event_id", the key that the lazy eventId reads back.
         */
        fun newInstance(eventId: Long): PlacesFragment {
            val fragment = PlacesFragment()
            val args = Bundle().apply {
                putLong("event_id", eventId)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
