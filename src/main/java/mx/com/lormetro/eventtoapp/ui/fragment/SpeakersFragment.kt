/*
 * Shows the speakers of one event or session in a list and opens a detail screen when a row is
 * tapped. newInstance puts the id and a flag into the arguments. onViewCreated builds the adapter
 * and divider, then reads the flag to choose which ViewModel stream to observe. Each emitted list
 * goes through updateSpeakersList, which feeds the adapter and shows or hides the empty-state
 * view. The binding is set in onCreateView, so it must exist before onViewCreated reads it.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SpeakersViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentSpeakersBinding
import mx.com.lormetro.eventtoapp.ui.activity.SpeakerDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SpeakersAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.onItemClick

class SpeakersFragment : BaseLoadingFragment() {

    companion object {
        /**
         * isEvent is stored under "is_event" and read back as isSession, so passing true selects
         * the session query instead of the event query.
         */
        fun newInstance(id: Long, isEvent: Boolean = false) = SpeakersFragment().apply {
            arguments = Bundle().apply {
                putLong("event_id", id)
                putBoolean("is_event", isEvent)
            }
        }
    }

    private val model: SpeakersViewModel by viewModels()
    override fun requireModel(): BaseViewModel = model
    /**
     * Falls back to 0 when the fragment has no arguments; lazy means the value is read once, on
     * first use.
     */
    val eventId by lazy { arguments?.getLong("event_id") ?: 0 }
    private val isSession by lazy { arguments?.getBoolean("is_event") ?: false }
    private var binding by autoCleared<FragmentSpeakersBinding>()
    private lateinit var speakersAdapter: SpeakersAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpeakersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().run {
            speakersAdapter = SpeakersAdapter()
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                .apply {
                    // If the drawable cannot be loaded, setDrawable is skipped and the decoration
                    // keeps its default divider.
                    ContextCompat.getDrawable(this@run, R.drawable.divider_line)?.let {
                        setDrawable(it)
                    }
                }.also { dividerItemDecoration ->
                    binding.recyclerSpeakers.also { speakersRecycler ->
                        speakersRecycler.adapter = speakersAdapter
                        speakersRecycler.addItemDecoration(dividerItemDecoration)
                        speakersRecycler.onItemClick {
                            // it is the tapped adapter position; the detail screen gets the
                            // speaker's own eventId, not this fragment's eventId.
                            speakersAdapter.getItem(it).let { speaker ->
                                Bundle().apply {
                                    putLong("speaker_id", speaker.id)
                                    putLong("event_id", speaker.eventId)
                                    Intent(context, SpeakerDetailActivity::class.java).also { intent ->
                                        intent.putExtras(this)
                                        this@SpeakersFragment.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }

            if (isSession) {
                // This branch only observes; unlike the event branch, it starts no fetch here.
                model.getSpeakersBySession(this, eventId)
                    .observe(viewLifecycleOwner, Observer(::updateSpeakersList))
            } else {
                // The observer is registered before fetchSpeakers runs, so whatever that fetch
                // emits reaches updateSpeakersList.
                model.getSpeakers(this, eventId).observe(viewLifecycleOwner, Observer(::updateSpeakersList))
                model.fetchSpeakers(this, eventId)
            }
        }
    }

    private fun updateSpeakersList(speakerList: List<Speaker>?) {
        speakersAdapter.submitList(speakerList)
        // A null list and an empty list both show the empty view; for example, submitting listOf()
        // leaves no rows and makes empty visible.
        binding.empty.visibility = if (speakerList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
