package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Clase contenedora de las alertas.
 */
class AlertList(@SerializedName("alerts") val alertList: List<Alert>)
