/*
 * Gson model that reads the JSON "sponsors" array into sponsorList.
 */
package mx.com.lormetro.eventtoapp.data.model

import com.google.gson.annotations.SerializedName

class SponsorList (@SerializedName("sponsors") val sponsorList: List<Sponsor>)
