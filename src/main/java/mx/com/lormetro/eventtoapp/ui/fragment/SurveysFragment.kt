/*
 * Shows the surveys of one event, optionally tied to a session, and opens each tapped survey in
 * the right place. newInstance stores the ids as arguments, onCreateView reads them back, and
 * onViewCreated builds the adapter before it starts the LiveData observers that feed it. Surveys
 * are fetched on every onResume and on swipe-to-refresh, and any emission of fetchSurveysUiState
 * stops the refresh spinner.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.SurveyViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentSurveysBinding
import mx.com.lormetro.eventtoapp.ui.activity.SurveyActivity
import mx.com.lormetro.eventtoapp.ui.activity.SurveyAnsweredActivity
import mx.com.lormetro.eventtoapp.ui.adapter.SurveysAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline

class SurveysFragment : BaseLoadingFragment() {

    private val viewModel: SurveyViewModel by viewModels()
    private var binding by autoCleared<FragmentSurveysBinding>()
    private lateinit var surveysAdapter: SurveysAdapter
    private var eventId: Long = 0L
    /**
     * -1 stands for no session; newInstance leaves the key out in that case and onCreateView falls
     * back to -1.
     */
    private var sessionId: Long = -1L

    override fun requireModel(): SurveyViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        requireArguments().run {
            // Bundle.getLong returns 0 when the key is absent, so a fragment built without
            // newInstance gets eventId 0.
            eventId = getLong("event_id")
            sessionId = getLong("session_id", -1L)
        }
        binding = FragmentSurveysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        surveysAdapter = SurveysAdapter {
            // The checks run in order, so a survey with a non-blank alternativeUrl opens the
            // website even when answered is 1.
            when {
                !it.alternativeUrl.isNullOrBlank() -> Utils.openWebsiteUrl(requireContext(), it.alternativeUrl)
                it.answered == 1 -> startActivity(Intent(requireContext(), SurveyAnsweredActivity::class.java))
                else ->
                    startActivity(
                        Intent(requireContext(), SurveyActivity::class.java)
                            .putExtra("event_id", eventId)
                            .putExtra("survey_id", it.id)
                    )
            }
        }
        // This must run after surveysAdapter is assigned, because the observer calls submitList
        // and the lateinit property would throw if it were unset.
        initViewModelObservers()

        binding.list.apply {
            adapter = surveysAdapter
            setHasFixedSize(true)
            DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
                .apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)?.let {
                        setDrawable(it)
                    }
                }.let {
                    addItemDecoration(it)
                }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // When offline, no fetch starts and no UI state arrives to clear the spinner, so it is
            // stopped here.
            if (this.requireContext().isDeviceOnline().not()) {
                binding.swipeRefreshLayout.isRefreshing = false
            } else
                viewModel.fetchSurveys(this.requireContext(), eventId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, including on return from a launched survey
        // activity.
        viewModel.fetchSurveys(this.requireContext(), eventId)
    }

    private fun initViewModelObservers() {
        viewModel.getSurveysLiveData(this.requireContext(), eventId, sessionId).observe(viewLifecycleOwner) {
            surveysAdapter.submitList(it)

            binding.empty.visibility = if (it.isEmpty()) VISIBLE else GONE
        }
        viewModel.fetchSurveysUiState.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so the spinner stops on every emission, whatever the
            // fetch result.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(eventId: Long, sessionId: Long = -1L) = SurveysFragment().apply {
            arguments = Bundle().apply {
                putLong("event_id", eventId)
                // A -1 session is not stored, which keeps the key absent for the default case.
                if (sessionId != -1L) putLong("session_id", sessionId)
            }
        }
    }
}
