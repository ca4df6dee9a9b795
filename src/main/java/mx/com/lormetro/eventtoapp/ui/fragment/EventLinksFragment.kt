/*
 * Shows an event's links in a list that can be pulled to refresh, and passes a tapped link's URL
 * to Utils.openWebsiteUrl. The event id is stored in the fragment arguments by newInstance and
 * read lazily through eventId. onViewCreated sets up the adapter, observers, decorations and
 * listeners, then starts a fetch. The list follows the LiveData from getEventLinks, while the
 * separate fetchEventLinks LiveData only signals that a fetch has finished so the refresh spinner
 * can stop.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.EventLinksViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentEventLinksBinding
import mx.com.lormetro.eventtoapp.ui.adapter.EventLinksAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.ItemClickSupport
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

/**
 * Fragment to show the links associated with an event.
 */
class EventLinksFragment : BaseLoadingFragment() {

    /**
     * Assigned in onCreateView, and every read below happens after that, from onViewCreated or
     * from callbacks it registers.
     */
    private var binding by autoCleared<FragmentEventLinksBinding>()
    private val model: EventLinksViewModel by viewModels()

    /**
     * Gives the base loading fragment this fragment's view model.
     */
    override fun requireModel(): BaseViewModel = model

    /**
     * Computed once on first access. A missing arguments bundle yields 0, and so does a bundle
     * without the key, because Bundle.getLong defaults to 0.
     */
    val eventId: Long by lazy {
        arguments?.getLong(ARG_EVENT_ID) ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventLinksBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on each view creation, so every new view attaches its observers first and then triggers
     * a fresh fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // A new adapter is made for each view, so list contents are rebuilt from the LiveData
        // rather than kept across view recreation.
        val adapter = EventLinksAdapter()
        binding.recyclerLinks.adapter = adapter
        // A non-empty result hides the empty label and replaces the list; a null or empty one
        // shows the label and clears the list.
        model.getEventLinks(context, eventId).observe(viewLifecycleOwner) { result ->
            if (result != null && result.isNotEmpty()) {
                binding.tvEmptyLinks.visibility = View.GONE
                adapter.submitList(result)
            } else {
                binding.tvEmptyLinks.visibility = View.VISIBLE
                adapter.submitList(emptyList())
            }
        }
        // Add a decoration to the recycler view.
        binding.recyclerLinks.addItemDecoration(
            OffsetDecoration(
                context,
                R.dimen.sessions_padding_horizontal,
                R.dimen.sessions_padding_vertical
            )
        )
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider is added only when the drawable resolves; otherwise the list keeps just the
        // offset decoration.
        ContextCompat.getDrawable(context, R.drawable.divider_line)?.let {
            dividerItemDecoration.setDrawable(it)
            binding.recyclerLinks.addItemDecoration(dividerItemDecoration)
        }
        ItemClickSupport.addTo(binding.recyclerLinks).onItemClick {
            // it is the tapped adapter position; links whose URL is blank or empty do nothing on
            // tap.
            val item = adapter.getItem(it)
            if (item.url.isNotBlankOrEmpty()) {
                Utils.openWebsiteUrl(requireContext(), item.url)
            }
        }
        // Set up the SwipeRefreshLayout to fetch data on pull-refresh gesture.
        binding.swipeRefreshLinks.setOnRefreshListener {
            // Reuses the context captured when the view was created.
            model.fetchEventLinks(context, eventId)
        }
        // Any emission ends the pull-to-refresh spinner, whether the fetch succeeded or failed;
        // the emitted value itself is ignored.
        model.fetchEventLinks.observe(viewLifecycleOwner) {
            binding.swipeRefreshLinks.isRefreshing = false
        }
        // Start loading.
        model.fetchEventLinks(requireContext(), eventId)
    }

    companion object {

        private const val ARG_EVENT_ID = "event_id"

        /**
         * Returns a new instance of this fragment.
         */
        fun newInstance(eventId: Long) =
            EventLinksFragment().apply {
                // Keeping the id in arguments lets it survive fragment recreation, where eventId
                // reads it back.
                arguments = bundleOf(ARG_EVENT_ID to eventId)
            }
    }
}
