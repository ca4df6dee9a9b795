package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Clase contenedora de los comentarios.
 */
class CommentList(@SerializedName("comments") val commentList: List<Comment>)
