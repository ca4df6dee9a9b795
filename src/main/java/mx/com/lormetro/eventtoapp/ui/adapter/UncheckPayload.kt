package mx.com.lormetro.eventtoapp.ui.adapter

/**
 * Object indicating the item is no longer selected and must be unchecked
 */
object UncheckPayload
