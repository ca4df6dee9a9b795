/*
 * Holds flags from the server that say which sections the event offers, such as itinerary,
 * speakers, tickets, surveys, trivias and votes, and whether regional and total scores are shown.
 * Gson maps each snake_case key onto a camelCase property, so has_trivias fills hasTrivia.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Any key missing from the JSON then stays true, which leaves that section enabled.
 */
data class GetNavigationViewConfigResponse(
        @SerializedName("has_itinerary")
        val hasItinerary: Boolean = true,
        @SerializedName("has_speakers")
        val hasSpeakers: Boolean = true,
        @SerializedName("has_sponsors")
        val hasSponsors: Boolean = true,
        @SerializedName("has_documents")
        val hasDocuments: Boolean = true,
        @SerializedName("has_links")
        val hasLinks: Boolean = true,
        @SerializedName("has_tickets")
        val hasTickets: Boolean = true,
        @SerializedName("has_contacts")
        val hasContacts: Boolean = true,
        @SerializedName("has_surveys")
        val hasSurveys: Boolean = true,
        @SerializedName("show_regional_scores")
        val showRegionalScores: Boolean = true,
        @SerializedName("show_total_scores")
        val showTotalScores: Boolean = true,
        @SerializedName("has_trivias")
        val hasTrivia: Boolean = true,
        @SerializedName("has_votes")
        val hasVotes: Boolean = true,
        @SerializedName("has_evaluations")
        val hasEvaluations: Boolean = true)
