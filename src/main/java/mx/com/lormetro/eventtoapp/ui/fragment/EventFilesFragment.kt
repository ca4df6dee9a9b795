/*
 * Shows an event's files in a list, with a category spinner that filters them and
 * swipe-to-refresh. The event id comes from the fragment arguments. The view model's full file
 * list fills the spinner and, until a filter is chosen, the list. Each spinner selection switches
 * the list to a filtered query from the view model. A swipe or the first load in onViewCreated
 * calls fetchEventFiles, and any emission of the fetch flag stops the refresh spinner; all
 * observers are attached before that first fetch.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.EventFilesViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentEventFilesBinding
import mx.com.lormetro.eventtoapp.ui.activity.FileViewerActivity
import mx.com.lormetro.eventtoapp.ui.adapter.EventFilesAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.FileCategoriesAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.ItemClickSupport
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class EventFilesFragment : BaseLoadingFragment() {
    companion object {
        /**
         * Stores the id under "event_id", the same key eventId reads, so the two keys must stay in
         * sync.
         */
        fun newInstance(eventId: Long): EventFilesFragment {
            val fragment = EventFilesFragment()
            val args = Bundle().apply {
                putLong("event_id", eventId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentEventFilesBinding by autoCleared()

    /**
     * Read once on first access; with no arguments it falls back to 0L, and Bundle.getLong also
     * yields 0 when the key is absent.
     */
    val eventId: Long by lazy {
        arguments?.getLong("event_id") ?: 0L
    }

    private val model: EventFilesViewModel by viewModels()

    /**
     * Hands this fragment's view model to the base loading fragment.
     */
    override fun requireModel(): BaseViewModel {
        return model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventFilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // RecyclerView
        val adapter = EventFilesAdapter()
        binding.recyclerEventFiles.adapter = adapter

        // Spinner
        val spinnerAdapter = FileCategoriesAdapter(requireContext())
        binding.spinnerEventFileTypes.adapter = spinnerAdapter

        // Holds the LiveData of the current spinner filter; it stays null until the first
        // selection, and while it is non-null, updates to the full list no longer replace the
        // recycler contents.
        var filteredFiles: LiveData<*>? = null

        // Bind model with UI
        model.getEventFiles(context, eventId).observe(viewLifecycleOwner, Observer { files ->
            if (files != null) {
                // An empty list hides the spinner, clears the recycler and shows the empty-files
                // label.
                if (!files.isEmpty()) {
                    binding.wrapperSpinner.visibility = View.VISIBLE
                    binding.tvEmptyFiles.visibility = View.GONE
                    // Populate adapters
                    spinnerAdapter.swapItems(context, files)
                    // Once a filter is active, a new full list only refreshes the spinner
                    // categories, so the recycler keeps showing the filtered result.
                    if (filteredFiles == null) {
                        adapter.submitList(files)
                    }
                } else {
                    binding.wrapperSpinner.visibility = View.GONE
                    binding.tvEmptyFiles.visibility = View.VISIBLE
                    adapter.submitList(files)
                }
            }
        })

        // Bind spinner with recycler filter
        binding.spinnerEventFileTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 sends an empty string as the filter instead of an adapter item; for
                // later positions a null item skips the block, so the previous filter stays in
                // place.
                val selected = if (position == 0) "" else spinnerAdapter.getItem(position)
                selected?.apply {
                    // Each selection replaces the previous selection's observation, and its
                    // result replaces the whole list.
                    filteredFiles?.removeObservers(viewLifecycleOwner)
                    // Stored so that the next selection can detach this observer, and so that the
                    // full-list observer can tell a filter is active.
                    filteredFiles = model.getFilesFiltered(requireContext(), eventId, this)
                        .also { filtered ->
                            filtered.observe(viewLifecycleOwner, Observer { files ->
                                adapter.submitList(files)
                            })
                        }
                }
            }

            // Leaving the selection empty keeps the current list and filter as they are.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        // Item decorations
        val padding = OffsetDecoration(
            context,
            R.dimen.sessions_padding_horizontal,
            R.dimen.sessions_padding_vertical
        )
        binding.recyclerEventFiles.addItemDecoration(padding)
        val dividerItemDecoration = DividerItemDecoration(context,
            DividerItemDecoration.VERTICAL
        )
        // The divider is added only if the drawable resolves; otherwise the list gets just the
        // padding offsets.
        val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_line)
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
            binding.recyclerEventFiles.addItemDecoration(dividerItemDecoration)
        }

        // Bind item click
        ItemClickSupport.addTo(binding.recyclerEventFiles)
            .onItemClick { position ->
                val file = adapter.getItem(position)
                // Clicks on files with a blank URL do nothing, so the viewer activity is only
                // started with a real URL.
                if (file.fileURL.isNotBlankOrEmpty()) {
                    val intent = FileViewerActivity.starterIntent(requireContext(), file.name, file.fileURL)
                    startActivity(intent)
                }
            }

        // Swipe to refresh
        binding.swipeRefreshDocuments.setOnRefreshListener {
            // The swipe indicator is cleared by the fetchEventFiles observer below, not here.
            model.fetchEventFiles(context, eventId)
        }

        // Bind refresh flag with refresh layout
        model.fetchEventFiles.observe(viewLifecycleOwner, Observer {
            // Any emission clears the indicator, whatever its value, so a finished fetch stops the
            // spinner whether or not it succeeded.
            binding.swipeRefreshDocuments.isRefreshing = false
        })

        // Fetch data
        model.fetchEventFiles(requireContext(), eventId)
    }
}
