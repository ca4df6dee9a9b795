/*
 * Shows a list of session surveys, each row with a title, an optional session name and a status
 * line, and reports the tapped survey through onClick. onCreateViewHolder inflates item_survey and
 * hands the callback to each holder. onBindViewHolder passes the item at that position to bind,
 * which stores it so the row's single click listener acts on the survey last bound to that
 * recycled view.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey

class SurveysAdapter(private val onClick: (SessionSurvey) -> Unit)
    : ListAdapter<SessionSurvey, SurveysAdapter.SurveyViewHolder>(SurveysDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        return SurveyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_survey, parent, false),
            onClick
        )
    }

    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class SurveyViewHolder(
        itemView: View,
        val onClick: (SessionSurvey) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.title_text)
        private val sessionNameTextView: TextView = itemView.findViewById(R.id.session_text)
        private val surveyStatusTextView: TextView = itemView.findViewById(R.id.survey_status_text)
        /**
         * Captured at construction, before bind ever recolors the label, so the alternative-URL
         * branch can restore the layout's own colors on a recycled row that last showed answered
         * or pending.
         */
        private val defaultStatusTextColors = surveyStatusTextView.textColors
        private var currentSurvey: SessionSurvey? = null

        init {
            itemView.setOnClickListener {
                currentSurvey?.let {
                    onClick(it)
                }
            }
        }

        fun bind(item: SessionSurvey) {
            currentSurvey = item
            titleTextView.text = item.name
            // Both visibilities are set because the holder is reused: a null or empty name hides
            // the line, and any other value shows it again.
            sessionNameTextView.visibility = if (item.sessionName.isNullOrEmpty()) View.GONE else View.VISIBLE
            sessionNameTextView.text = item.sessionName

            // A non-blank alternativeUrl overrides the answered flag. Only answered == 1 counts as
            // answered, so 0 or any other value shows the pending text, color and icon.
            if (item.alternativeUrl.isNullOrBlank()) {
                val answered = item.answered == 1
                surveyStatusTextView.setText(if (answered) R.string.answered else R.string.pending)
                surveyStatusTextView.setTextColor(ContextCompat.getColor(itemView.context, if (answered) R.color.survey_answered else R.color.survey_pending))
                surveyStatusTextView.setCompoundDrawablesWithIntrinsicBounds(if (answered) R.drawable.ic_encuesta_contestada else R.drawable.ic_encuesta_pendiente, 0, 0, 0)
            } else {
                surveyStatusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_encuesta_pendiente, 0, 0, 0)
                surveyStatusTextView.setTextColor(defaultStatusTextColors)
                surveyStatusTextView.text = itemView.context.getString(R.string.go_to_survey)
            }
        }
    }
}
