/*
 * Shows the trivia list for one event and opens a chosen trivia in one of two activities,
 * depending on its state. The event id comes from the arguments that newInstance sets. It is used
 * both to request a fetch from the view model and to collect the view model's observable list
 * while the view is started. Each emitted list replaces the adapter contents and toggles the empty
 * view.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.viewmodel.TriviaViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentTriviaBinding
import mx.com.lormetro.eventtoapp.ui.activity.OnboardingTriviaActivity
import mx.com.lormetro.eventtoapp.ui.activity.TriviaResultsActivity
import mx.com.lormetro.eventtoapp.ui.adapter.TriviaAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.lazyFast

class TriviaFragment: BaseLoadingFragment() {

    private var binding: FragmentTriviaBinding by autoCleared()
    private val viewModel: TriviaViewModel by viewModels()

    /**
     * Read lazily on first use; requireArguments throws if the fragment was built without
     * arguments, so create it through newInstance.
     */
    private val eventId by lazyFast { requireArguments().getLong("event_id") }

    private lateinit var triviaAdapter: TriviaAdapter

    override fun requireModel(): TriviaViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTriviaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A trivia whose answered or finished flag equals 1 opens the results screen; any other
        // values open the onboarding screen.
        triviaAdapter = TriviaAdapter { trivia ->
            startActivity(
                if (trivia.answered == 1 || trivia.finished == 1) {
                    TriviaResultsActivity.starterIntent(requireContext(), eventId, trivia.id)
                } else {
                    OnboardingTriviaActivity.starterIntent(requireContext(), eventId, trivia.id)
                }
            )
        }
        binding.triviaList.adapter = triviaAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so the list and empty view are not touched while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getObservableTriviaList(requireContext(), eventId).collect { list ->
                    // Clear first so every item is bound again with the new list
                    triviaAdapter.submitList(null) { triviaAdapter.submitList(list.toMutableList()) }
                    binding.empty.isVisible = list.isEmpty()
                }
            }
        }

        // The fetch is requested on every view creation, separately from the collection above.
        viewModel.fetchTrivia(requireContext(), eventId)
    }

    companion object {

        fun newInstance(eventId: Long): TriviaFragment {
            return TriviaFragment().apply {
                // This key must match the one read by eventId.
                arguments = bundleOf("event_id" to eventId)
            }
        }

    }
}
