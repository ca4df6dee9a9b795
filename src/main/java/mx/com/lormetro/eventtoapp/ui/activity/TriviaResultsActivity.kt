/*
 * Shows the outcome of one trivia: a podium of up to three winners with a congratulations message,
 * a participant list, or a card for a trivia that is still running or ended without winners.
 * onCreate sets up the layout and buttons. It then collects three view-model flows (trivia, prize,
 * participants) in one coroutine, where shared local flags let the participants collector decide
 * what to show. Next it observes triviaDetailResult and calls fetchTriviaDetails with the two ids
 * read from the intent extras that starterIntent writes. The participants collector shows the "no
 * participants" card for an empty list only after that detail result has arrived.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rubensousa.decorator.LinearMarginDecoration
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Prize
import mx.com.lormetro.eventtoapp.data.model.Trivia
import mx.com.lormetro.eventtoapp.data.viewmodel.TriviaViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityTriviaResultsBinding
import mx.com.lormetro.eventtoapp.ui.adapter.TriviaParticipantsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.EventObserver
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.toDp

/**
 * Must be started through starterIntent, because the extra keys it reads are private to the
 * companion object.
 */
class TriviaResultsActivity : BaseLoadingActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes;
     * requireModel passes this same instance to BaseLoadingActivity.
     */
    private val viewModel: TriviaViewModel by viewModels()

    /**
     * Each id is read once, on first access. If the intent has no extras, the elvis operator makes
     * the id 0L, and that value is still passed to every view-model call.
     */
    private val eventId by lazyFast { intent.extras?.getLong(EXTRA_EVENT_ID) ?: 0L }
    private val triviaId by lazyFast { intent.extras?.getLong(EXTRA_TRIVIA_ID) ?: 0L }

    /**
     * Stays false until triviaDetailResult delivers an event. While it is false, an empty
     * participant list leaves the "no participants" card hidden.
     */
    private var updatedData = false

    /**
     * Both lateinit properties are assigned at the start of onCreate, before any collector or
     * listener that reads them can run.
     */
    private lateinit var binding: ActivityTriviaResultsBinding
    private lateinit var participantsAdapter: TriviaParticipantsAdapter

    override fun requireModel(): TriviaViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTriviaResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Adds the navigation-bar inset as a bottom margin on the root view, so the bottom of the
        // screen is not drawn under the system navigation bar.
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // The toolbar's navigation icon and the close button both just finish the activity. The
        // close button is shown only while the trivia is still in progress.
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.closeButton.setOnClickListener { finish() }
        // Passes only triviaId to GetPrizeActivity. The button sits inside getPrizeContainer,
        // which is shown only to a podium winner whose prize has redeemed == 0.
        binding.getPrizeButton.setOnClickListener {
            startActivity(GetPrizeActivity.starterIntent(this, triviaId))
        }

        // Created once per onCreate. The participants collector replaces its contents with
        // submitList on every emission it handles.
        participantsAdapter = TriviaParticipantsAdapter()

        binding.participants.apply {
            adapter = participantsAdapter

            // Puts a margin of resources.toDp(16) around each row of the participants list.
            addItemDecoration(LinearMarginDecoration.create(resources.toDp(16)))
        }

        lifecycleScope.launch {
            // These four locals live outside repeatOnLifecycle, so they persist if the block
            // restarts, and the three collectors below share them. All collectors run on
            // lifecycleScope's main thread, so each one reads the others' latest values without
            // locking. The participants collector therefore acts on whatever trivia and prize have
            // already arrived. A prize that arrives after the last participants emission does not
            // change the congrats text until participants emit again; the prize collector shows the
            // prize button itself to a user already known as a winner.
            var currentTrivia: Trivia? = null
            var currentPrize: Prize? = null
            var triviaByTimeInProgress = false
            var youWon = false

            // With CREATED, the three child collectors start with the activity and are cancelled
            // when it is destroyed. They run concurrently, so the three flows can emit in any
            // order.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Trivia collector. It stores the latest trivia for the participants collector
                    // and switches the "in progress by time" state on or off.
                    viewModel.getObservableTrivia(this@TriviaResultsActivity, eventId, triviaId)
                        .collect { trivia ->
                            currentTrivia = trivia

                            // type 2: trivia by time
                            if (trivia.type == 2 && trivia.finished == 0) {
                                // While this is true, the participants collector ignores every
                                // emission, including its submitList. When the trivia later
                                // finishes, the podium appears only once participants emit again,
                                // because this collector never redraws them.
                                triviaByTimeInProgress = true

                                binding.closeButton.isVisible = true

                                binding.inProgressNoWinnersCard.isVisible = true
                                binding.imgNoWinners.isVisible = true
                                binding.inProgressNoWinnersTitle.setText(R.string.title_trivia_in_progress_by_time)
                                binding.inProgressNoWinnersDescription.setText(R.string.description_trivia_in_progress_by_time)

                                // The countdown's remaining value is set and start is called again
                                // on every emission of an unfinished type-2 trivia.
                                binding.countdown.remaining = TimeUtils.zonedTime(trivia.remaining)
                                binding.countdown.start()
                                binding.countdown.isVisible = true
                            } else {
                                // For any other type, or once finished is nonzero, the close
                                // button, the in-progress card and the countdown are hidden.
                                triviaByTimeInProgress = false

                                binding.closeButton.isGone = true

                                binding.inProgressNoWinnersCard.isGone = true
                                binding.imgNoWinners.isGone = true

                                binding.countdown.isGone = true
                            }
                        }
                }

                launch {
                    // Prize collector. A null emission is skipped, so currentPrize keeps the last
                    // non-null prize and is never cleared.
                    viewModel.getObservablePrize(this@TriviaResultsActivity, triviaId)
                        .collect { prize ->
                            if (prize != null) {
                                currentPrize = prize
                                // Runs only when participants have already marked the user as a
                                // winner. For example, redeemed == 0 shows the get-prize button
                                // and redeemed == 1 hides it.
                                if (youWon) binding.getPrizeContainer.isVisible = prize.redeemed == 0
                            }
                        }
                }

                launch {
                    // Participants collector. It builds the whole results view from the
                    // participant list plus the trivia and prize state shared by the other
                    // collectors.
                    viewModel.getObservableParticipants(this@TriviaResultsActivity, triviaId)
                        .collect { participants ->
                            if (!triviaByTimeInProgress) {
                                if (participants.isNotEmpty()) {
                                    // A non-empty list always hides the "no participants / no
                                    // winners" card first. The branches below may show it again.
                                    binding.noParticipantsWinnersCard.isGone = true

                                    // Winners are participants with winner == 1, in any place. A
                                    // winner whose place is above 3 makes this list non-empty but
                                    // fills no podium slot.
                                    val winners = participants.filter { it.winner == 1 }

                                    if (winners.isNotEmpty()) {
                                        binding.closeButton.isGone = true

                                        binding.inProgressNoWinnersCard.isGone = true
                                        binding.imgNoWinners.isGone = true

                                        binding.podium.isVisible = true
                                        binding.coordinatorLayout.isVisible = true
                                        binding.congratsCard.isVisible = true

                                        // Each slot takes the first participant with winner == 1
                                        // and that exact place. If two winners share a place, only
                                        // the first one in list order is shown.
                                        val firstPlace =
                                            participants.firstOrNull { it.place == 1 && it.winner == 1 }
                                        val secondPlace =
                                            participants.firstOrNull { it.place == 2 && it.winner == 1 }
                                        val thirdPlace =
                                            participants.firstOrNull { it.place == 3 && it.winner == 1 }

                                        // True only when the current user holds one of the three
                                        // podium slots.
                                        val youAreWinner = firstPlace?.isYou == 1 ||
                                                secondPlace?.isYou == 1 ||
                                                thirdPlace?.isYou == 1

                                        // Splits on single spaces and drops the empty pieces. For
                                        // example, "Ana  María López" gives [Ana, María, López],
                                        // the initials "AM", and the text "Ana", two line
                                        // separators, then "María"; a third word is not shown. A
                                        // blank name leaves both the initials and the name empty.
                                        firstPlace?.also {
                                            val names = it.name.split(" ").filter(String::isNotEmpty)

                                            val stringBuilder = StringBuilder()
                                            var initials = ""

                                            if (names.isNotEmpty()) {
                                                stringBuilder.append(names[0])
                                                initials = names[0].first().toString()

                                                if (names.size > 1) {
                                                    initials += names[1].first()

                                                    stringBuilder.append(System.lineSeparator())
                                                        .append(System.lineSeparator())
                                                        .append(names[1])
                                                }
                                            }

                                            binding.firstPlaceInitials.isVisible = true
                                            binding.firstPlaceInitials.text = initials

                                            binding.firstPlaceName.isVisible = true
                                            binding.firstPlaceName.text = stringBuilder

                                            // isInvisible hides the "is you" badge but keeps its
                                            // space in the layout, so the podium does not shift.
                                            binding.firstPlaceIsYou.isInvisible = it.isYou == 0

                                            // The place is used as the format argument. A prize
                                            // with redeemed == 1 picks the "prize redeemed" text.
                                            // Any other redeemed value, or no prize yet, picks the
                                            // plain winner congratulations.
                                            if (it.isYou == 1) {
                                                binding.congrats.text =
                                                    currentPrize?.let { prize ->
                                                        if (prize.redeemed == 1) {
                                                            getString(
                                                                R.string.congrats_prize_redeem,
                                                                it.place
                                                            )
                                                        } else {
                                                            getString(
                                                                R.string.trivia_winner_congrats,
                                                                it.place
                                                            )
                                                        }
                                                    } ?: getString(
                                                        R.string.trivia_winner_congrats,
                                                        it.place
                                                    )
                                            }
                                        }

                                        // Same rendering as first place, applied to the
                                        // second-place views. If there is no second-place winner,
                                        // these views keep whatever visibility and text they had
                                        // before.
                                        secondPlace?.also {
                                            val names = it.name.split(" ").filter(String::isNotEmpty)

                                            val stringBuilder = StringBuilder()
                                            var initials = ""

                                            if (names.isNotEmpty()) {
                                                stringBuilder.append(names[0])
                                                initials = names[0].first().toString()

                                                if (names.size > 1) {
                                                    initials += names[1].first()

                                                    stringBuilder.append(System.lineSeparator())
                                                        .append(System.lineSeparator())
                                                        .append(names[1])
                                                }
                                            }

                                            binding.secondPlaceInitials.isVisible = true
                                            binding.secondPlaceInitials.text = initials

                                            binding.secondPlaceName.isVisible = true
                                            binding.secondPlaceName.text = stringBuilder

                                            binding.secondPlaceIsYou.isInvisible = it.isYou == 0

                                            if (it.isYou == 1) {
                                                binding.congrats.text =
                                                    currentPrize?.let { prize ->
                                                        if (prize.redeemed == 1) {
                                                            getString(
                                                                R.string.congrats_prize_redeem,
                                                                it.place
                                                            )
                                                        } else {
                                                            getString(
                                                                R.string.trivia_winner_congrats,
                                                                it.place
                                                            )
                                                        }
                                                    } ?: getString(
                                                        R.string.trivia_winner_congrats,
                                                        it.place
                                                    )
                                            }
                                        }

                                        // Same rendering as first place, applied to the
                                        // third-place views. An empty slot is left unchanged here
                                        // too.
                                        thirdPlace?.also {
                                            val names = it.name.split(" ").filter(String::isNotEmpty)

                                            val stringBuilder = StringBuilder()
                                            var initials = ""

                                            if (names.isNotEmpty()) {
                                                stringBuilder.append(names[0])
                                                initials = names[0].first().toString()

                                                if (names.size > 1) {
                                                    initials += names[1].first()

                                                    stringBuilder.append(System.lineSeparator())
                                                        .append(System.lineSeparator())
                                                        .append(names[1])
                                                }
                                            }

                                            binding.thirdPlaceInitials.isVisible = true
                                            binding.thirdPlaceInitials.text = initials

                                            binding.thirdPlaceName.isVisible = true
                                            binding.thirdPlaceName.text = stringBuilder

                                            binding.thirdPlaceIsYou.isInvisible = it.isYou == 0

                                            if (it.isYou == 1) {
                                                binding.congrats.text =
                                                    currentPrize?.let { prize ->
                                                        if (prize.redeemed == 1) {
                                                            getString(
                                                                R.string.congrats_prize_redeem,
                                                                it.place
                                                            )
                                                        } else {
                                                            getString(
                                                                R.string.trivia_winner_congrats,
                                                                it.place
                                                            )
                                                        }
                                                    } ?: getString(
                                                        R.string.trivia_winner_congrats,
                                                        it.place
                                                    )
                                            }
                                        }

                                        // Shared with the prize collector, so a prize that arrives
                                        // later can still show or hide the get-prize button.
                                        youWon = youAreWinner
                                        if (youAreWinner) {
                                            binding.getPrizeContainer.isVisible =
                                                currentPrize?.let { it.redeemed == 0 } ?: false
                                            binding.congrats1.isVisible = true
                                            binding.congrats2.isVisible = true
                                        } else {
                                            // A non-winner who appears in the list gets the "keep
                                            // trying" text with their own place, and
                                            // congrats1/congrats2 are hidden as a side effect of
                                            // that assignment.
                                            participants.find { it.isYou == 1 }
                                                ?.also {
                                                    binding.congrats.text =
                                                        getString(
                                                            R.string.trivia_keep_trying,
                                                            it.place
                                                        )
                                                        .also {
                                                            binding.congrats1.isGone = true
                                                            binding.congrats2.isGone = true
                                                        }
                                                } ?: run {
                                                // Used when the user is not in the list at all.
                                                // congrats1/congrats2 keep their previous visibility
                                                // in this case.
                                                binding.congrats.setText(R.string.trivia_results_these_are_the_winners)
                                            }

                                            // Any non-winner never sees the get-prize button,
                                            // whatever the prize state.
                                            binding.getPrizeContainer.isGone = true
                                        }
                                    } else {
                                        // Participants exist but none is a winner. If no trivia
                                        // has been collected yet, this branch changes nothing and
                                        // only the list is submitted below.
                                        currentTrivia?.also {
                                            if (it.finished == 1) { // finished without winners
                                                // A trivia with finished == 1 shows the "finished
                                                // without winners" card. The list is submitted here
                                                // and again at the end of the collector.
                                                binding.noParticipantsWinnersCard.isVisible = true
                                                binding.noWinnersDescription.setText(R.string.trivia_results_finished_no_winners)

                                                binding.coordinatorLayout.isVisible = true
                                                participantsAdapter.submitList(participants)
                                            } else if (it.type == 1) { // trivia by winners
                                                // Type 1 that is not finished shows the "in progress
                                                // by winners" card. Other types that are not
                                                // finished and have no winners change no views.
                                                binding.closeButton.isVisible = true

                                                binding.inProgressNoWinnersCard.isVisible = true
                                                binding.imgNoWinners.isVisible = true
                                                binding.inProgressNoWinnersTitle.setText(R.string.title_trivia_in_progress_by_winners)
                                                binding.inProgressNoWinnersDescription.setText(R.string.description_trivia_in_progress_by_winners)
                                            }
                                        }
                                    }
                                } else if (updatedData) {
                                    // This case is reached only after the detail result has
                                    // arrived. An empty emission that comes before it leaves the
                                    // card hidden, and nothing re-checks it when updatedData
                                    // flips.
                                    binding.noParticipantsWinnersCard.isVisible = true
                                    binding.noWinnersDescription.setText(R.string.trivia_results_no_participants)
                                }

                                // The full list, winners and non-winners alike, is submitted on
                                // every emission handled while the by-time flag is false,
                                // including an empty one.
                                participantsAdapter.submitList(participants)
                            }
                        }
                }
            }
        }

        // The event's content is not read; its arrival only sets updatedData, and that flag takes
        // effect on the next participants emission.
        viewModel.triviaDetailResult.observe(
            this,
            EventObserver {
                updatedData = true
            }
        )

        // Called on every onCreate, including after the activity is recreated.
        viewModel.fetchTriviaDetails(this, eventId, triviaId)
    }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        /**
         * The trivia id travels under the key "survey_id". Only starterIntent writes these keys,
         * so launching this activity any other way leaves both ids at 0L.
         */
        private const val EXTRA_TRIVIA_ID = "survey_id"

        /**
         * Builds an explicit intent for this activity that carries both ids as Long extras.
         */
        fun starterIntent(context: Context, eventId: Long, triviaId: Long): Intent {
            return Intent(context, TriviaResultsActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventId)
                .putExtra(EXTRA_TRIVIA_ID, triviaId)
        }
    }
}
