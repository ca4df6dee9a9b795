/*
 * Wraps a response's notes array, which Gson maps onto notesList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class NotesList(
        @SerializedName("notes")
        val notesList: List<Note>)
