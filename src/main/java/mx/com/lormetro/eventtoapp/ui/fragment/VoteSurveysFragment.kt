/*
 * Shows the vote surveys of one event and lets the user open each one either to answer it or to
 * see its results. The list comes from an ObjectBox query filtered by the event id. The query is
 * built in onViewCreated, subscribed to in onStart and cancelled in onStop. Each VoteSurvey row is
 * mapped into a SessionSurvey for the adapter. A tap stores the vote and asks the view model for
 * its details, and the result of that call starts the matching activity.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import io.objectbox.android.AndroidScheduler
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.Query
import io.objectbox.reactive.DataSubscription
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey
import mx.com.lormetro.eventtoapp.data.model.VoteSurvey_
import mx.com.lormetro.eventtoapp.data.viewmodel.VoteSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentSurveysBinding
import mx.com.lormetro.eventtoapp.ui.activity.VoteResultsActivity
import mx.com.lormetro.eventtoapp.ui.activity.VoteSurveyActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SurveysAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import mx.com.lormetro.eventtoapp.util.lazyFast

class VoteSurveysFragment : BaseLoadingFragment() {

    companion object {
        fun newInstance(eventId: Long) = VoteSurveysFragment().apply {
            arguments = bundleOf(
                "event_id" to eventId
            )
        }
    }

    override fun requireModel() = viewModel
    private val viewModel: VoteSurveysViewModel by viewModels()
    private var binding: FragmentSurveysBinding by autoCleared()

    private lateinit var voteSurveysAdapter: SurveysAdapter
    private lateinit var voteSurveysQuery: Query<VoteSurvey>
    private lateinit var subscription: DataSubscription

    /**
     * Throws if the fragment was created without arguments; a bundle lacking the key yields 0.
     */
    private val eventId by lazyFast { requireArguments().getLong("event_id") }

    /**
     * Set by the last tap so the details observer knows which vote to open; while null, details
     * results are ignored.
     */
    private var currentVote: SessionSurvey? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val voteBox = (requireContext().applicationContext as EventtoApplication).boxStore.boxFor<VoteSurvey>()

        voteSurveysAdapter = SurveysAdapter { vote ->
            currentVote = vote
            viewModel.fetchVoteDetails(requireContext(), eventId, vote.id)
        }

        // Built once per view so onStart can subscribe to it; matches only rows whose eventId
        // equals this fragment's event.
        voteSurveysQuery = voteBox.query {
            equal(VoteSurvey_.eventId, eventId)
        }

        binding.list.adapter = voteSurveysAdapter

        binding.empty.setText(R.string.vote_surveys_empty)

        // Runs on every details result, whatever it holds: a stored vote with answered == 1 opens
        // results, and any other value opens the survey for answering.
        viewModel.fetchVoteDetailsResult.observe(viewLifecycleOwner) {
            // The last argument is true only for an open vote (type 2, kept in sessionId).
            currentVote?.let { vote ->
                if (vote.answered == 1) {
                    startActivity(
                        VoteResultsActivity.starterIntent(
                            requireContext(),
                            eventId,
                            vote.id,
                            vote.sessionId == 2L
                        )
                    )
                } else {
                    startActivity(
                        VoteSurveyActivity.starterIntent(requireContext(), eventId, vote.id)
                    )
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // When offline no fetch is made, so the spinner is stopped here; otherwise no result
            // would arrive to clear it.
            if (requireContext().isDeviceOnline()) {
                viewModel.fetchVoteSurveys(requireContext(), eventId)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // Any fetch result, from a pull or from onResume, ends a running refresh spinner.
        viewModel.fetchVoteSurveysResult.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Delivers the current rows and again after each change, on the main thread; type is
        // copied into sessionId, so a type 2 vote gives sessionId 2L, which the results intent
        // treats as an open vote.
        subscription = voteSurveysQuery.subscribe().on(AndroidScheduler.mainThread())
            .observer { data ->
                val items = data.map { vote ->
                    SessionSurvey(
                        id = vote.id,
                        eventId = vote.eventId,
                        name = vote.name,
                        sessionId = vote.type.toLong(),
                        sessionName = vote.session,
                        answered = vote.answered
                    )
                }
                voteSurveysAdapter.submitList(items)
                // The empty text shows only when the query returns no rows.
                binding.empty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
            }
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every return to the foreground, including after the started vote activities
        // close.
        viewModel.fetchVoteSurveys(requireContext(), eventId)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so each start holds exactly one live subscription
        // and the list gets no updates while stopped.
        subscription.cancel()
    }
}
