/*
 * Lists an event's sponsors in a two-column grid with full-width sticky headers, backed by
 * SponsorViewModel. The event id comes from the fragment arguments written by newInstance. The
 * list observes getSponsors, and fetchSponsors starts a load on view creation and on each pull to
 * refresh. fetchSponsorsData signals when that load ends, which stops the refresh spinner. Tapping
 * a sponsor opens SponsorDetailActivity with that sponsor's id.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Sponsor
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SponsorViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentSponsorsBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeadersGridLayoutManager
import mx.com.lormetro.eventtoapp.ui.activity.SponsorDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SponsorsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.onItemClick

class SponsorsFragment : BaseLoadingFragment() {

    private var binding by autoCleared<FragmentSponsorsBinding>()

    /**
     * Resolves to 0 when there are no arguments, and also when the key is missing, because
     * Bundle.getLong defaults to 0.
     */
    val eventId by lazy { arguments?.getLong(ARG_EVENT_ID) ?: 0L }

    private val model: SponsorViewModel by viewModels()

    override fun requireModel(): BaseViewModel = model

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        binding = FragmentSponsorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        val adapter = SponsorsAdapter(context)
        // Sticky headers span both columns of the grid
        val layoutManager = StickyHeadersGridLayoutManager<SponsorsAdapter>(context, 2).apply {
            // Headers take span 2 and sponsors span 1, so a header followed by three sponsors lays
            // out as one header row, then two sponsor rows holding two and one item.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapter.isStickyHeader(position)) 2 else 1
            }
        }
        val itemDecoration = OffsetDecoration(
            context,
            R.dimen.chat_margin_horizontal,
            R.dimen.chat_margin_vertical
        )

        binding.apply {
            recyclerSponsors.adapter = adapter
            recyclerSponsors.layoutManager = layoutManager
            recyclerSponsors.addItemDecoration(itemDecoration)
            recyclerSponsors.onItemClick { position ->
                val item = adapter.getItem(position)
                // Taps on anything that is not a Sponsor, such as a header, do nothing.
                if (item is Sponsor) {
                    val bundle = Bundle().also {
                        // The id reaches SponsorDetailActivity as the "sponsor_id" extra.
                        it.putLong("sponsor_id", item.id)
                    }
                    val intent = Intent(this@SponsorsFragment.context, SponsorDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        model.getSponsors(context, eventId).observe(viewLifecycleOwner) {
            // A null or empty list shows the empty-state view and clears the list.
            if (!it.isNullOrEmpty()) {
                binding.tvEmptySponsors.visibility = View.GONE
            } else {
                binding.tvEmptySponsors.visibility = View.VISIBLE
            }
            adapter.submitSponsorList(it)
        }

        binding.swipeRefreshSponsors.setOnRefreshListener {
            model.fetchSponsors(context, eventId)
        }

        // Every emission ends the spinner, whatever value it carries.
        model.fetchSponsorsData.observe(viewLifecycleOwner) {
            binding.swipeRefreshSponsors.isRefreshing = false
        }


        // Requests fresh data each time the view is created, including after recreation, without
        // waiting for a pull to refresh.
        model.fetchSponsors(requireContext(), eventId)
    }

    companion object {

        /**
         * This is the key shared by newInstance when writing the id and eventId when reading it.
         */
        private const val ARG_EVENT_ID = "event_id"

        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @param eventId ID of the event.
         * @return A new instance of fragment SponsorsFragment.
         */
        fun newInstance(eventId: Long) = SponsorsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_EVENT_ID, eventId)
            }
        }
    }
}
