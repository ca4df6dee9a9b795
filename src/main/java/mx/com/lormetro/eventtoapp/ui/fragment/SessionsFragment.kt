/*
 * Shows one event's sessions in a list and lets the user open a session, add it to the device
 * calendar, or toggle it as a favourite. onViewCreated builds the adapter and list and then calls
 * updateUI. updateUI replaces the LiveData being observed with a new filtered query from the view
 * model, and updateFilter calls it again whenever the filters change. Favourite toggles go through
 * attemptAddToFavourite: guests are sent to login, and an ObjectBox overlap check and up to two
 * dialogs can come before setSessionFavourite asks the model to save. A true result from
 * model.setFavourite is then passed on through the activity-scoped shared model.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.checkbox.isCheckPromptChecked
import java.time.Instant
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SessionsViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SharedViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentSessionsBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeadersLinearLayoutManager
import mx.com.lormetro.eventtoapp.ui.activity.LoginActivity
import mx.com.lormetro.eventtoapp.ui.activity.SessionDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AgendaAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.CustomTypefaceSpan
import mx.com.lormetro.eventtoapp.util.addToCalendar
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.snackbar

class SessionsFragment: BaseLoadingFragment() {

    private var binding by autoCleared<FragmentSessionsBinding>()
    private val model: SessionsViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    override fun requireModel(): BaseViewModel {
        return model
    }
    /**
     * Read from the arguments once, on first use. It falls back to 0 when the fragment was built
     * without arguments rather than through newInstance.
     */
    val eventId by lazy { arguments?.getLong("event_id") ?: 0L }

    /**
     * Category ids for the current filter. The list is owned by the fragment, and updateFilter
     * copies the caller's ids into it.
     */
    private val filterCategory:MutableList<Long> = mutableListOf()
    /**
     * 0 means no date filter. updateUI relies on this to pick the empty-state text and the
     * submitList flag.
     */
    private var filterDate: Long = 0

    private lateinit var eventsAdapter: AgendaAdapter

    /**
     * The query currently being observed, kept so that updateUI can detach it before it observes a
     * new one. Without this, results from an older filter would keep overwriting the list.
     */
    private var sessionsSource: LiveData<*>? = null

    companion object {
        fun newInstance(eventId: Long) = SessionsFragment().apply {
            arguments = Bundle().apply {
                putLong("event_id", eventId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSessionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().let { context ->

            val onSessionClickListener = object : AgendaAdapter.OnSessionClickListener {
                override fun onCalendarAddClick(item: Any) {
                    if (item is Session) {
                        val session = item
                        // Sessions store their times in epoch seconds, but addToCalendar is given
                        // milliseconds. For example, 90 s becomes 90_000 ms.
                        val dateFrom = Instant.ofEpochSecond(session.dateFrom)
                        val dateTo = Instant.ofEpochSecond(session.dateTo)

                        this@SessionsFragment.addToCalendar(
                            session.name,
                            session.description,
                            dateFrom.toEpochMilli(),
                            dateTo.toEpochMilli()
                        )
                    }
                }

                override fun onSessionItemClick(item: Session) {
                    val args = Bundle().apply {
                        putLong("session_id", item.id)
                        putLong("event_id", eventId)
                    }
                    val intent = Intent(context, SessionDetailActivity::class.java).apply {
                        putExtras(args)
                    }

                    startActivity(intent)
                }

                override fun onSessionFavoriteClick(item: Session) {
                    attemptAddToFavourite(item)
                }
            }
            eventsAdapter = AgendaAdapter(context, onSessionClickListener)

            with(binding.recyclerSessions) {
                adapter = eventsAdapter
                layoutManager = StickyHeadersLinearLayoutManager<AgendaAdapter>(context)
                addItemDecoration(
                        OffsetDecoration(
                                context,
                                R.dimen.sessions_padding_horizontal,
                                R.dimen.sessions_padding_vertical,
                                R.dimen.sessions_padding_horizontal,
                                R.dimen.sessions_padding_vertical
                        )
                )
            }

        }

        // Only true emissions are forwarded. Observers of the activity-scoped shared model then
        // learn that the user's favourites changed.
        model.setFavourite.observe(viewLifecycleOwner, Observer {
            if (it) {
                sharedViewModel.userFavoritesObservable.postValue(true)
            }
        })

        // This must run after the adapter and binding are set up above, because updateUI uses
        // both.
        updateUI()

    }

    /**
     * This must be called only while the view exists, since updateUI uses binding and
     * viewLifecycleOwner. Each call replaces both filters and reloads the list.
     */
    fun updateFilter(filterDate: Long, filterCategory: List<Long>) {
        this.filterDate =filterDate
        this.filterCategory.clear()
        this.filterCategory.addAll(filterCategory.orEmpty())
        updateUI()
    }

    fun updateUI() {
        requireContext().let { context ->
            sessionsSource?.removeObservers(viewLifecycleOwner)
            // A new LiveData comes back for every filter combination, and the old one has already
            // been detached above.
            val sessions = model.getSessionsFiltered(context, eventId, filterDate, filterCategory)
            sessionsSource = sessions
            sessions.observe(viewLifecycleOwner, Observer {
                // Null emissions are ignored and leave the current views as they are.
                if (it == null) return@Observer
                val isEmpty = it.isEmpty()
                binding.empty.isVisible = isEmpty
                binding.recyclerSessions.isVisible = !isEmpty
                // There are three empty states: offline, online with no filters (empty programme),
                // and online with a filter active (no search results). Only the online cases set a
                // top drawable.
                if (isEmpty && !requireContext().isDeviceOnline()) {
                    binding.empty.setText(R.string.empty_program_offline)
                } else if (isEmpty && requireContext().isDeviceOnline()) {
                    if(filterDate == 0L && filterCategory.size <= 0){
                        binding.empty.setText(R.string.empty_program)
                        binding.empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_programa_empty, 0,0)
                    }else{
                        binding.empty.setText(R.string.no_search_results)
                        binding.empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_search_results, 0,0)
                    }
                } else {
                    // The first argument is true only when there is no date filter. Once the
                    // adapter has applied the list, the callback scrolls to the first unfinished
                    // session. The scroll is posted so that it runs after layout; for example,
                    // index 5 ends up at the top with offset 0. NO_POSITION skips the scroll.
                    eventsAdapter.submitList(filterDate == 0L, it) {
                        val firstUnfinished = eventsAdapter.findFirstUnfinishedSession()

                        if (firstUnfinished != RecyclerView.NO_POSITION) {
                            binding.recyclerSessions.run {
                                post {
                                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(firstUnfinished, 0)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun attemptAddToFavourite(session: Session) {
        requireContext().let { context ->
            if (context.isGuest()) {
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
                return
            }

            // If removing from favourites. No checks needed
            if (session.favorite == 1) {
                setSessionFavourite(session)
                return
            }

            // This counts favourites whose span touches or overlaps this session's span. The query
            // dateFrom < dateTo + 1 and dateTo > dateFrom - 1 is the inclusive test on whole
            // seconds. For example, for a session 100..200 and a favourite 200..300, 200 < 201 and
            // 300 > 99, so they overlap.
            val sessionBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)
            val hasOverlap = sessionBox
                    .query()
                    .less(Session_.dateFrom, session.dateTo + 1)
                    .and()
                    .greater(Session_.dateTo, session.dateFrom - 1)
                    .and()
                    .equal(Session_.favorite, 1L)
                    .build()
                    .count() > 0

            // The overlap dialog takes priority, and the calendar-prompt dialog is shown only on
            // the non-overlap path until its preference has been set.
            if (hasOverlap) {
                showDialogSessionOverlap(context, session)
            } else if (!context.prefs().showDialogAddFavouritesCalendar) {
                showDialogAddFavourite(context, session)
            } else {
                setSessionFavourite(session)
            }
        }
    }

    /**
     * The session name is set in a medium typeface between the two message halves. The span's
     * start is captured before the name is appended, so only the name is styled. On accept, the
     * checkbox choice is saved, the prompt is marked as shown, and the favourite is toggled. If
     * the box was ticked, the session is also added to the calendar, with seconds multiplied by
     * 1000.
     */
    private fun showDialogAddFavourite(context: Context, session: Session) {
        val message = SpannableStringBuilder(getString(R.string.session_added_one)).apply {
            val start = length
            val typeface = CustomTypefaceSpan(context, R.font.gotham_medium)
            append(session.name)
            setSpan(typeface, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(getString(R.string.session_added_two))
        }
        MaterialDialog(context).show {
            title(R.string.favourites)
            message(text = message)
            cancelOnTouchOutside(false)
            checkBoxPrompt(R.string.add_always_device_calendar, onToggle = null)
            positiveButton(R.string.accept) {
                val alwaysAdd = it.isCheckPromptChecked()
                context.prefs().addEventsCalendar = alwaysAdd
                context.prefs().showDialogAddFavouritesCalendar = true
                setSessionFavourite(session)

                if (alwaysAdd) {
                    this@SessionsFragment.addToCalendar(session.name, session.description, session.dateFrom * 1000, session.dateTo * 1000)
                }
            }
        }
    }

    /**
     * This asks whether to favourite a session that collides with an existing favourite. Keep both
     * toggles it on, and Do not add only closes the dialog.
     */
    private fun showDialogSessionOverlap(context: Context, session: Session) {
        val message = SpannableStringBuilder(getString(R.string.session_overlap_one)).apply {
            val start = length
            val typeface = CustomTypefaceSpan(context, R.font.gotham_medium)
            append(session.name)
            setSpan(typeface, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(getString(R.string.session_overlap_two))
        }
        MaterialDialog(context).show {
            title(R.string.favourites)
            message(text = message)
            positiveButton(R.string.keep_both) {
                setSessionFavourite(session)
            }
            negativeButton(R.string.do_not_add) {
                dismiss()
            }
        }
    }

    /**
     * This flips the stored flag: 0 becomes 1, and any other value becomes 0. The model receives
     * the event, session, new value and topic.
     */
    fun setSessionFavourite(session: Session) {
        val favourite = if (session.favorite == 0) 1 else 0
        model.setFavourite(requireContext(), session.eventId, session.id, favourite, session.topic)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1337 with a RESULT_CANCELED result, the added-to-calendar snackbar is
        // shown, with 0 as its second argument.
        if (requestCode == 1337 && resultCode == Activity.RESULT_CANCELED) {
            snackbar(R.string.session_added_calendar, 0)
        }
    }

    /**
     * Returns the ids of the Session items in the adapter's current list, skipping items of other
     * types, or an empty list when there is no list yet. This needs onViewCreated to have set
     * eventsAdapter.
     */
    fun getVisibleEventIds(): List<Long> {
        return eventsAdapter.currentList?.mapNotNull { (it as? Session)?.id } ?: listOf()
    }

}
