package mx.com.lormetro.eventtoapp.data.network

import android.content.Context

/**
 * Send the user answer for a vote
 *
 * @param context
 * @param eventId
 * @param voteId vote id
 * @param answer user answer
 */
internal suspend fun sendVoteAnswerRequest(context: Context, eventId: Long, voteId: Long, answer: String) = NetworkLibrary.sendVoteAnswer(context, eventId, voteId, answer).await()
