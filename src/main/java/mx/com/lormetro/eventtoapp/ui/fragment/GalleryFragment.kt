/*
 * Shows an event's photos in a two-column grid and lets the user flip a photo's favorite state
 * through GalleryViewModel. newInstance packs the event id and a recent flag into the arguments,
 * which are read lazily. Once the view reaches STARTED, the event is loaded from the box store on
 * the IO dispatcher to get its upload limit and remaining count. The photo flow is then collected,
 * and each emission is reordered, given an upload banner entry and submitted to the adapter.
 * Collection stops below STARTED and restarts from the event lookup each time.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.rubensousa.decorator.GridSpanMarginDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.data.viewmodel.GalleryViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentGalleryBinding
import mx.com.lormetro.eventtoapp.ui.adapter.GalleryAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.toDp

class GalleryFragment : BaseLoadingFragment() {
    private val viewModel: GalleryViewModel by viewModels()
    override fun requireModel(): GalleryViewModel = viewModel

    private var binding by autoCleared<FragmentGalleryBinding>()
    /**
     * requireArguments throws if the fragment has no arguments, so instances are expected to come
     * from newInstance.
     */
    private val eventId by lazyFast { requireArguments().getLong(ARG_EVENT_ID) }
    private val fromRecent by lazyFast { requireArguments().getBoolean(ARG_RECENT) }

    /**
     * Refreshed from the event each time the view starts; any non-zero value makes the list
     * include the banner entry.
     */
    var remainingPhotos = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // The tap handler sends the inverse of the photo's current favorite flag.
        val adapter = GalleryAdapter { photo ->
            viewModel.setPhotoFavorite(requireContext(), eventId, photo.id, !photo.isFavorite)
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The banner row takes both columns of the grid, and every other item takes one.
            override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) == R.layout.item_upload_photos_banner) 2 else 1
        }
        binding.photoGrid.apply {
            this.adapter = adapter
            this.layoutManager = gridLayoutManager
            addItemDecoration(GridSpanMarginDecoration.create(resources.toDp(16), gridLayoutManager))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event is looked up by id off the main thread and fetched again after every
                // restart.
                val event = withContext(Dispatchers.IO) {
                    (requireContext().applicationContext as EventtoApplication).boxStore.boxFor(Event::class.java)[eventId]
                }
                val canUpload = event.photosLimit
                remainingPhotos = event.remainingPhotos
                // The adapter gets the limit and remaining count before the first list is
                // submitted.
                adapter.limitInfo = Pair(canUpload,remainingPhotos)
                viewModel.getObservablePhotos(requireContext(),eventId).collect { photos ->
                    val remaining = photos.size
                    val items = photos.toMutableList().apply {
                        // Unless opened as recent, photos are reordered by likesCount, highest
                        // first; otherwise the flow's order is kept.
                        if (!fromRecent) {
                            clear()
                            addAll(photos.sortedByDescending { it.likesCount })
                        }
                        // The upload banner goes after the first four photos
                        if (remainingPhotos != 0) {
                            // With fewer than four photos the banner goes last, for example at
                            // index 3 after three photos.
                            if (remaining < 4) {
                                add(GalleryPhoto(-1))
                            } else {
                                // A copy is needed because the list is cleared next; six photos
                                // become four photos, the banner at index 4, then the remaining
                                // two.
                                val origin = ArrayList(this)
                                clear()
                                addAll(origin.slice(0..3))
                                add(GalleryPhoto(-1))
                                // With exactly four photos, nothing follows the banner.
                                if (remaining > 4) {
                                    addAll(origin.slice(4 until origin.size))
                                }
                            }
                        }
                    }
                    // Scrolling to the top runs only after the adapter has applied the new list.
                    adapter.submitList(items) { binding.photoGrid.smoothScrollToPosition(0) }
                }
            }
        }
    }

    companion object {
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_RECENT = "arg.RECENT"
        /**
         * recent defaults to false, so by default the gallery is sorted by likes.
         */
        fun newInstance(eventId: Long, recent: Boolean = false): GalleryFragment =
            GalleryFragment().apply {
                arguments = bundleOf(ARG_EVENT_ID to eventId, ARG_RECENT to recent)
            }
    }
}
