/*
 * Shows the details of one alert, whose id comes from the launching intent's "alert_id" extra, by
 * observing the view model's LiveData for that alert and filling the title, description, time,
 * image and link views on each emission. When the alert has a survey or session id, an action
 * button appears: a survey returns its ids to the caller as a result, and a session opens the
 * session detail screen. An alert whose viewed flag is 0 is reported as read through the view
 * model. If the observed list is empty, the event's alerts are fetched once, so a later emission
 * can fill the screen.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import dev.chrisbanes.insetter.applyInsetter
import java.net.URL
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.AlertDetailViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityAlertDetailBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.Utils
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setHomeAsClose
import mx.com.lormetro.eventtoapp.util.setHomeAsUp

class AlertDetailActivity : BaseLoadingActivity() {
    companion object {
        const val RC_SEE_ALERT = 2
    }

    lateinit var binding: ActivityAlertDetailBinding
    internal val model: AlertDetailViewModel by viewModels()
    /**
     * Falls back to 0L when the intent has no extras; it is only used for the one-time fetch,
     * while the button uses the alert's own event id.
     */
    val eventId: Long by lazy { intent.extras?.getLong("event_id") ?: 0L }
    /**
     * Chooses a close icon instead of the up arrow when the screen was opened from a notification.
     */
    private val isFromNotification: Boolean by lazy {
        intent?.extras?.getBoolean("from_notification", false) ?: false
    }

    override fun requireModel(): AlertDetailViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        if (isFromNotification) {
            setHomeAsClose()
        } else {
            setHomeAsUp()
        }
        // Captured by the observer lambda, so it persists across emissions and limits the fallback
        // fetch to the first empty result.
        var onLoad = false
        intent.extras?.let { bundle ->
            val alertId = bundle.getLong("alert_id")
            // getLong returns 0 for a missing key, so without an alert id nothing is observed and
            // the views keep their layout defaults.
            if (alertId != 0L) {
                val liveData = model.getEventAlerts(this, alertId)
                liveData.observe(this) { alerts ->
                    if (alerts != null) {
                        if (alerts.isNotEmpty()) {
                            val alert = alerts.first()
                            binding.tvAlertTitle.text = alert.title
                            binding.tvAlertDescription.text = alert.description
                            binding.tvAlertTime.text =
                                Utils.formatHumanFriendlyShortDate(this, alert.time)
                            // The button stays hidden unless one id is non-zero; when both are
                            // set, the survey wins for both the label and the click action.
                            if (alert.surveyID != 0L || alert.sessionID != 0L) {
                                if (alert.surveyID != 0L) {
                                    binding.btnAlertGo.text =
                                        getString(R.string.answer_survey)
                                } else {
                                    binding.btnAlertGo.text =
                                        getString(R.string.go_session)
                                }
                                binding.btnAlertGo.setOnClickListener {
                                    // The survey path hands event and survey ids back through
                                    // setResult and closes this screen, while the session path
                                    // starts a new activity and leaves this one on the back stack.
                                    if (alert.surveyID != 0L) {
                                        val data = Intent()
                                        data.putExtra("event_id", alert.eventId)
                                        data.putExtra("survey_id", alert.surveyID)
                                        setResult(RESULT_OK, data)
                                        finish()
                                    } else {
                                        val destBundle = Bundle()
                                        destBundle.putLong(
                                            "session_id",
                                            alert.sessionID
                                        )
                                        destBundle.putLong(
                                            "event_id",
                                            alert.eventId
                                        )
                                        val intent = Intent(
                                            this,
                                            SessionDetailActivity::class.java
                                        )
                                        intent.putExtras(destBundle)
                                        startActivity(intent)
                                    }
                                }
                                binding.btnAlertGo.isVisible = true
                            }
                            // Runs on every emission while the stored flag is still 0, so the read
                            // request can repeat until the data reflects the change.
                            if (alert.viewed == 0) {
                                model.readAlert(
                                    this,
                                    alert.eventId,
                                    alertId
                                )
                            }
                            if (alert.image.isNotBlankOrEmpty()) {
                                binding.ivAlertImage.isVisible = true
                                Glide.with(this).load(alert.image).into(binding.ivAlertImage)
                            }
                            if (alert.url.isNotBlankOrEmpty()) {
                                binding.tvAlertUrl.text = try {
                                    URL(alert.url).host.removePrefix("www.")
                                } catch (_: Exception) {
                                    alert.url
                                }
                                binding.tvAlertUrl.setOnClickListener {
                                    Utils.openWebsiteUrl(this, alert.url)
                                }
                            }
                        } else if (!onLoad) {
                            // Alert not stored locally yet: request the event's alerts once
                            model.fetchAlerts(this, eventId)
                            // Flips false to true, so later empty emissions do not trigger another
                            // fetch.
                            onLoad = !onLoad
                        }
                    }
                }
            }
        }
    }
}
