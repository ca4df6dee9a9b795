package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.lormetro.eventtoapp.data.model.SessionSurvey

/**
 * Surveys match by id. A matched item is redrawn only when equals reports a change.
 */
internal object SurveysDiff : DiffUtil.ItemCallback<SessionSurvey>() {

    override fun areItemsTheSame(oldItem: SessionSurvey, newItem: SessionSurvey): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SessionSurvey, newItem: SessionSurvey): Boolean {
        return oldItem == newItem
    }

}
