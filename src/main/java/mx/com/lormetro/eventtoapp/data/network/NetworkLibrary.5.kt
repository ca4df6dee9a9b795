package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.IOException
import java.time.ZoneId
import java.util.concurrent.Executors
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.FlightList
import mx.com.lormetro.eventtoapp.data.model.Flight_
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.HotelList
import mx.com.lormetro.eventtoapp.data.model.Hotel_
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionFile
import mx.com.lormetro.eventtoapp.data.model.SessionFile_
import mx.com.lormetro.eventtoapp.data.model.SessionImage
import mx.com.lormetro.eventtoapp.data.model.SessionImage_
import mx.com.lormetro.eventtoapp.data.model.SessionLink
import mx.com.lormetro.eventtoapp.data.model.SessionLink_
import mx.com.lormetro.eventtoapp.data.model.SessionList
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Ticket
import mx.com.lormetro.eventtoapp.data.model.TicketList
import mx.com.lormetro.eventtoapp.data.model.Ticket_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.data.model.TransportList
import mx.com.lormetro.eventtoapp.data.model.Transport_
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.firebaseSubcribe
import okhttp3.FormBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object NetworkLibrary : Configs {

    /**
     * Cached pool: each request runs on a reused or new worker thread, so callers get their
     * NetworkCall back at once and results arrive on that worker thread.
     */
    @JvmStatic
    private val executor = Executors.newCachedThreadPool()

    private fun fetchSessionsTask(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "https://admin.app-backend.example/client/api/events/$eventId/sessions"
            val jsonString = retrieveDataGet(urlStr, getAuthorizationHeader(context))
            val json = successRequest(jsonString)

            val sessionList = gson.fromJson(json, SessionList::class.java)

            // The application context must be EventtoApplication; any other type throws here and
            // ends in the generic catch.
            val sessionBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Session::class.java)

            //Delete existing
            sessionBox.query().equal(Session_.eventId, eventId).build().remove()

            sessionList?.sessionList?.forEach {
                it.eventId = eventId
                // Start of the session's day as epoch seconds, with the time part removed.
                it.dateFromTZ = TimeUtils.dateNoTime(it.dateFrom).toEpochSecond()

                // Sessions already marked favorite (1) get their messaging topic subscribed on
                // every refresh.
                if (it.favorite == 1) {
                    firebaseSubcribe(it.topic)
                }
            }
            sessionBox.put(sessionList.sessionList)

            sessionList?.sessionList?.forEach { session ->
                val sessionId = session.id
                //Delete existing links
                val linkbox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionLink::class.java)
                // Child rows are replaced per session id before re-inserting, so repeated fetches
                // don't duplicate links.
                linkbox.query().equal(SessionLink_.sessionId, sessionId).build().remove()
                val linkList = ArrayList<SessionLink>()
                for (m in session.links.indices) {
                    val link = session.links[m]
                    val link2 = SessionLink()
                    link2.sessionId = sessionId
                    link2.title = link.title
                    link2.url = link.url
                    linkList.add(link2)
                }
                val linkbbox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionLink::class.java)
                linkbbox.put(linkList)

                //Delete existing images
                val imageBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionImage::class.java)
                imageBox.query().equal(SessionImage_.sessionId, sessionId).build().remove()
                val imageList = ArrayList<SessionImage>()
                for (m in session.images.indices) {
                    val image = session.images[m]
                    val sessionImage = SessionImage()
                    sessionImage.image = image
                    sessionImage.sessionId = sessionId
                    imageList.add(sessionImage)
                }
                val imagebox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionImage::class.java)
                imagebox.put(imageList)

                //Delete existing speakerId
                val speakerList = ArrayList<SessionSpeaker>()
                val speakerbox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionSpeaker::class.java)
                speakerbox.query().equal(SessionSpeaker_.sessionId, sessionId).build().remove()

                for (m in session.speakers.indices) {
                    // Speaker ids come in as another type and are stored as Long references.
                    val speakerId = session.speakers[m].toLong()
                    val sessionSpeaker = SessionSpeaker()
                    sessionSpeaker.speakerId = speakerId
                    sessionSpeaker.sessionId = sessionId
                    speakerList.add(sessionSpeaker)
                }

                speakerbox.put(speakerList)

                //Delete existing files
                val filebox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionFile::class.java)
                filebox.query().equal(SessionFile_.sessionId, sessionId).build().remove()

                for (m in session.files.indices) {
                    val sessionFile = session.files[m]
                    // Files are stored as parsed, only tagged with their session id.
                    sessionFile.sessionId = sessionId
                }

                filebox.put(session.files)

            }

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            // Caught before the generic Exception so a NetworkException keeps its own message
            // instead of becoming server_error.
            result.onError(e)
        } catch (e: Exception) {
            // Anything not matched above is logged and reported as a generic server error.
            Timber.e(e)
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun fetchItinerary(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { fetchItineraryTask(eventId, context, result) }
        return result
    }

    private fun fetchItineraryTask(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "https://admin.app-backend.example/client/api/events/$eventId/users/itinerary"
            val jsonString = retrieveDataGet(urlStr, getAuthorizationHeader(context))
            // The three lists below are parsed from this same nested "itinerary" string; a missing
            // key yields an empty string, not a JSONException.
            val json = JSONObject(successRequest(jsonString)).optString("itinerary")

            val flightsList = gson.fromJson(json, FlightList::class.java)

            val flightBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Flight::class.java)

            //Delete existing
            flightBox.query().equal(Flight_.eventId, eventId).build().remove()

            flightsList?.flightList?.forEach {
                it.observationTitle = it.observation.title
                it.observationDescription = it.observation.description
                it.eventId = eventId

                val departureDate = it.departureDate

                // ZoneId.of throws on an unknown or malformed zone id, which reaches the generic
                // catch.
                val zoneId = ZoneId.of(it.timezone)
                it.dateTZ = TimeUtils.dateNoTime(departureDate, zoneId).toEpochSecond()
            }
            flightBox.put(flightsList.flightList)

            val hotelList = gson.fromJson(json, HotelList::class.java)
            val hotelBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Hotel::class.java)
            //Delete existing
            hotelBox.query().equal(Hotel_.eventId, eventId).build().remove()

            hotelList?.hotelList?.forEach {
                it.observationTitle = it.observation.title
                it.observationDescription = it.observation.description
                it.eventId = eventId

                run {
                    val checkin = it.checkin
                    val zoneId = ZoneId.of(it.timezone)
                    it.dateTZ = TimeUtils.dateNoTime(checkin, zoneId).toEpochSecond()

                    // Type 2 marks the check-in entry; getInOutList adds a type 1 check-out entry
                    // for each hotel.
                    it.type = 2
                }
            }

            // Stores two rows per hotel: the check-in entry, then its check-out copy.
            hotelBox.put(getInOutList(hotelList.hotelList))

            val transportList = gson.fromJson(json, TransportList::class.java)

            val transportBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Transport::class.java)
            //Delete existing
            transportBox.query().equal(Transport_.eventId, eventId).build().remove()

            transportList?.transportList?.forEach {
                it.observationTitle = it.observation.title
                it.observationDescription = it.observation.description
                it.eventId = eventId

                run {
                    val date = it.date
                    val zoneId = ZoneId.of(it.timezone)
                    it.dateTZ = TimeUtils.dateNoTime(date, zoneId).toEpochSecond()
                }

            }
            transportBox.put(transportList.transportList)

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: Exception) {
            Timber.e(e)
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun fetchTickets(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { fetchTicketsTask(eventId, context, result) }
        return result
    }

    private fun fetchTicketsTask(eventId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            val urlStr = "https://admin.app-backend.example/client/api/events/$eventId/tickets"
            val jsonString = retrieveDataGet(urlStr, getAuthorizationHeader(context))
            val json = successRequest(jsonString)

            val ticketList = gson.fromJson(json, TicketList::class.java)
            val ticketBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Ticket::class.java)

            //Delete existing
            ticketBox.query().equal(Ticket_.eventId, eventId).build().remove()

            ticketList?.list?.forEach {
                // Server sends seconds; stored in milliseconds, e.g. 1,500 s becomes 1,500,000 ms.
                it.scannedDate = it.scannedDate * 1000 //Convert to ms
                it.eventId = eventId
            }
            ticketBox.put(ticketList.list)

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        } catch (e: Exception) {
            Timber.e(e)
            result.onError(NetworkException(context.getString(R.string.server_error)))
        }
    }

    fun getTicketToken(context: Context, eventId: Long, ticketId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { getTicketTokenTask(eventId, ticketId, context, result) }
        return result
    }

    private fun getTicketTokenTask(eventId: Long, ticketId: Long, context: Context, result: NetworkCall<Boolean>) {
        try {
            // Same path as fetchTickets, but POST with a ticket id returns that ticket's token.
            val urlStr = "https://admin.app-backend.example/client/api/events/$eventId/tickets"

            val formBody = FormBody.Builder()
                .add("ticketID", ticketId.toString())
                .build()

            val jsonString = retrieveDataPost(urlStr, formBody , getAuthorizationHeader(context))
            // Missing "ticket" gives null here, so ticketToken is null and the stored ticket is
            // saved unchanged.
            val tokenJson = JSONObject(successRequest(jsonString)).optJSONObject("ticket")
            val ticketToken = gson.fromJson(tokenJson?.toString(), Ticket::class.java)

            val ticketBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Ticket::class.java)
            // The ticket id is used as the local box key; if no local ticket has it, nothing is
            // stored and success is still reported.
            val ticket = ticketBox[ticketId]
            ticket?.let {
                ticketToken?.let { it1 ->
                    it.scannedDate = it1.scannedDate * 1000 // Convert to ms
                    it.token = ticketToken.token
                }
                ticketBox.put(it)
            }

            result.onSuccess(true)
        } catch (e: IOException) {
            result.onError(NetworkException(context.getString(R.string.error_contacting_server)))
        } catch (e: JSONException) {
            result.onError(NetworkException(context.getString(R.string.server_error)))
        } catch (e: NetworkException) {
            result.onError(e)
        }
    }

    // Each hotel yields its check-in entry followed by a check-out copy (type 1)
    private fun getInOutList(hotels: List<Hotel>): List<Hotel> {
        val hotelList = ArrayList<Hotel>()
        hotels.forEach {hotel ->
            val hotelNew = Hotel()
            hotelNew.idHotel = hotel.idHotel
            hotelNew.name = hotel.name
            hotelNew.address = hotel.address
            hotelNew.phone = hotel.phone
            hotelNew.checkout = hotel.checkout
            hotelNew.checkin = hotel.checkin
            run {
                val checkout = hotel.checkout
                // The copy is dated by check-out day in the hotel's own zone, unlike the original,
                // which uses check-in.
                val zoneId = ZoneId.of(hotel.timezone)
                hotelNew.dateTZ = TimeUtils.dateNoTime(checkout, zoneId).toEpochSecond()
            }
            hotelNew.confirmationNumber = hotel.confirmationNumber
            hotelNew.timezone = hotel.timezone
            hotelNew.latitude = hotel.latitude
            hotelNew.longitude = hotel.longitude
            hotelNew.type = 1
            hotelNew.observationTitle = hotel.observationTitle
            hotelNew.observationDescription = hotel.observationDescription
            hotelNew.eventId = hotel.eventId

            // Original goes in first, so each check-in entry is directly followed by its check-out
            // entry.
            hotelList.add(hotel)
            hotelList.add(hotelNew)
        }
        return hotelList
    }

    fun fetchSpeakers(context: Context, eventId: Long): NetworkCall<Boolean> {
        val result = NetworkCall<Boolean>()
        executor.submit { fetchSpeakersTask(eventId, context, result) }
        return result
    }

}
