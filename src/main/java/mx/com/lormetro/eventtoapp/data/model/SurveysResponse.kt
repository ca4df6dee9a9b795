package mx.com.lormetro.eventtoapp.data.model

/**
 * Objeto para envolver los surveys con una lista vacía como valor por defecto.
 * */
data class SurveysResponse (var surveys: List<SessionSurvey>? = listOf())
