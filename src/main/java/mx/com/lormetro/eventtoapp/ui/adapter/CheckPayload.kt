/*
 * Declares a member-less singleton object that carries no state.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

object CheckPayload
