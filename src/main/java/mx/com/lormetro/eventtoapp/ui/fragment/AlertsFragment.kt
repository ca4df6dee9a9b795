/*
 * Shows one event's alerts in a list, with a notifications switch and pull-to-refresh, and passes
 * survey requests from the alert detail screen on to the host activity. The event id comes from
 * the arguments that newInstance sets. The fragment observes the view model's event and alert
 * data, starts a fetch each time its view is created, and stops the refresh spinner whenever the
 * fetch result emits. Tapping an alert opens the detail activity for a result with request code 2.
 * An OK result with nonzero survey and event ids goes to the host through OnGoToSurveyListener,
 * which the host must implement.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.AlertsViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentAlertsBinding
import mx.com.lormetro.eventtoapp.ui.activity.AlertDetailActivity
import mx.com.lormetro.eventtoapp.ui.adapter.AlertsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.ItemClickSupport
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline

class AlertsFragment : BaseLoadingFragment() {
    /**
     * Gives the base loading fragment the same view model instance that this fragment observes.
     */
    override fun requireModel(): BaseViewModel {
        return model
    }

    /**
     * Set in onAttach from the host context and read only in onActivityResult.
     */
    private lateinit var onGoToSurvey: OnGoToSurveyListener

    private var binding: FragmentAlertsBinding by autoCleared()
    private val model: AlertsViewModel by viewModels()
    /**
     * Read once, on first access; missing arguments or a missing key give 0.
     */
    val eventId: Long by lazy { arguments?.getLong("event_id") ?: 0L }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time if the host lacks the listener, rather than later when a survey
        // result arrives.
        onGoToSurvey = context as? OnGoToSurveyListener
                ?: throw RuntimeException("$context must implement OnGoToSurveyListener")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAlertsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val adapter = AlertsAdapter()

        binding.recyclerAlerts.adapter = adapter

        // Only the first event in the emitted list is used; a null or empty emission leaves the
        // switch as it is.
        model.getEventById(context, eventId).observe(viewLifecycleOwner, { events ->
            if (events.isNullOrEmpty()) return@observe

            val event = events.first()

            with(binding.switchNotifications) {
                // The switch first shows the stored state, then each toggle sends the new state
                // and this event to the view model.
                isChecked = event.notificationsEnabled
                setOnCheckedChangeListener { _, isChecked ->
                    model.subscribeToNotification(context, isChecked, event)
                }
            }
        })

        model.getEventAlerts(context, eventId).observe(viewLifecycleOwner) { data ->
            val items = data.orEmpty().sortedByDescending { it.time }

            binding.tvEmptyAlerts.visibility =
                    if (items.isEmpty()) View.VISIBLE else View.GONE

            adapter.submitList(items)
            if (items.isNotEmpty()) {
                // Keeps the newest alert in view after each update.
                binding.recyclerAlerts.scrollToPosition(0)
            }
        }

        // Agregar un dividerItemDecorator para la separación de cada elemento

        val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

        val divider = ContextCompat.getDrawable(context, R.drawable.divider_line)

        // The divider is added only if the drawable resolves, so the list then shows no
        // separators.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
            binding.recyclerAlerts.addItemDecoration(dividerItemDecoration)
        }

        ItemClickSupport.addTo(binding.recyclerAlerts).onItemClick { position ->
            val item = adapter.getItem(position)
            val intent = Intent(context, AlertDetailActivity::class.java)

            intent.putExtras(Bundle().also {
                it.putLong("event_id", eventId)
                it.putLong("alert_id", item.id)
            })

            // Request code 2: the alert detail may ask to open a survey
            startActivityForResult(intent, 2)
        }

        // Indicar al swipe que refresque la lista de alertas si hay internet
        binding.swipeRefreshAlerts.setOnRefreshListener {
            if (requireContext().isDeviceOnline()) {
                // Offline, no fetch starts and fetchAlertsData will not emit, so the spinner is
                // stopped here.
                model.fetchAlerts(context, eventId)
            } else {
                binding.swipeRefreshAlerts.isRefreshing = false
            }
        }

        // Any emission ends the refresh indicator, whatever value it carries.
        model.fetchAlertsData.observe(
                viewLifecycleOwner,
                { binding.swipeRefreshAlerts.isRefreshing = false }
        )

        // Runs on every view creation, without the connectivity check the swipe uses.
        model.fetchAlerts(requireContext(), eventId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2 &&
                resultCode == Activity.RESULT_OK
        ) {
            // Missing result data or extras yield 0, and a 0 in either id stops the forwarding;
            // this eventId is the one from the result, which shadows the property.
            val surveyId = data?.getLongExtra("survey_id", 0) ?: 0
            val eventId = data?.getLongExtra("event_id", 0) ?: 0

            if (surveyId == 0L || eventId == 0L) return

            onGoToSurvey.onGoToSurvey(eventId, surveyId)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    interface OnGoToSurveyListener {
        fun onGoToSurvey(eventId: Long, surveyId: Long)
    }

    companion object {
        /**
         * Stores the id under the key that the eventId property reads.
         */
        fun newInstance(eventId: Long) = AlertsFragment().apply {
            arguments = Bundle().also {
                it.putLong("event_id", eventId)
            }
        }
    }
}
