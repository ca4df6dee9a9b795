/*
 * Submits the userAnswes map for one survey of an event through NetworkLibrary and returns the
 * awaited result, letting any exception propagate unwrapped.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

import java.util.HashMap

class SubmitEvaluationSurveyAnswers(private val context: Context, private val eventId: Long, private val surveyId: Long, private val userAnswes: HashMap<Long, Long>) {

    suspend fun invoke() =NetworkLibrary.submitEvaluationAnswers(context,eventId,surveyId,userAnswes).await()
}
