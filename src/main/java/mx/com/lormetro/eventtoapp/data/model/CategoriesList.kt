package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Clase para agrupar las categorias de las sesiones.
 */
class CategoriesList(@SerializedName("session_categories") val categoriesList: List<SessionCategory>)
