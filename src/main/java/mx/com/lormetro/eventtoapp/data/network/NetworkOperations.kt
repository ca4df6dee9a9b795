package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.SsoExchangeResult
import timber.log.Timber

/**
 * Implements the networks operations to comunicate with the server.
 */
object NetworkOperations {

    /**
     * This method implements the "sign_in" operation.
     *
     * @param loginType - The way the user is login (Manual, Facebook, Google, etc)
     * @param email - The user's email
     * @param password - The user's password
     * @param socialId - The user's social network id
     * @param socialToken - The user's social network token
     * @param context - Method's context
     * @return -1 if there was an error or a positive integer indicating the user profile ID
     */
    suspend fun login(context: Context, loginType: Int, email: String?="", password: String?="", socialId: String?="", socialToken: String?=""): Int {
        // The initial -1 matches the documented error value but is only a placeholder. withContext
        // either lets loginBlock finish, which always assigns result, or rethrows whatever
        // loginBlock threw, so this function throws too. A -1 seen by callers can only come from
        // loginBlock itself.
        var result = -1
        // Dispatchers.IO runs the blocking request off the caller's dispatcher, so this may be
        // called from the main thread. The caller suspends until the block completes.
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.loginBlock(context, loginType, email, password, socialId, socialToken)
        }
        return result
    }

    /**
     * This method implements the "sign_up" operation.
     *
     * @param loginType  The way the user is login (Manual, Facebook, Google, etc)
     * @param extraFormFields  Any extra info to include in the register
     * @param context    Method's context
     * @return True in case of no issues, false otherwise
     */
    suspend fun registerUser(context: Context, name: String, lastName: String, email: String, password: String, loginType: Int, socialId: String, socialToken: String, extraFormFields: List<Pair<String, String?>>? = null): Boolean {
        // As in login, false is overwritten whenever registerUserBlock returns. Exceptions from it
        // are not caught here, and extraFormFields may be null and is passed through unchanged.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.registerUserBlock(context, name, lastName,email, password, loginType, socialId, socialToken, extraFormFields)
        }
        return result
    }

    /**
     * This method implements the "forgot_password" operation.
     *
     * @param email - The user's email
     * @param context - Method's context
     * @return true if there was no errors
     */
    suspend fun recoverPassword(context: Context, email: String): Boolean {
        // The false default never reaches the caller: it is replaced on return, and an exception
        // from the block skips the return entirely.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.recoverPasswordBlock(context, email)
        }
        return result
    }

    /**
     * This method implements the "sign_out" functionality.
     *
     * @param context - Method's context
     * @return True in case of no issues, False otherwise
     */
    suspend fun logout(context: Context): Boolean {
        // The same placeholder rule as login applies, and nothing here clears local state; any
        // such work must happen in logoutBlock.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.logoutBlock(context)
        }
        return result
    }

    /**
     * Reenvia correo con liga de verificación al usuario.
     *
     * @param context: application context
     * @return - Returns true if operation is complete successful
     */
    suspend fun resendVerificationEmail(context: Context): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.resendVerificationEmailBlock(context)
        }
        return result
    }

    /**
     * This method implements the "fetch_user" functionality
     *
     * @param context - Method's context
     * @return Method success or failure
     */
    suspend fun fetchUser(context: Context): Boolean {
        // The Boolean only reports whether the fetch worked. Any fetched data is handled inside
        // fetchUserBlock, not returned here.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchUserBlock(context)
        }

        return result
    }

    /**
     * This method implements the "get_events" operation.
     *
     * @param context - Method's context.
     * @return Method result.
     */
    suspend fun fetchEvents(context: Context): Boolean {
        // The events themselves are not returned. Callers must read them wherever fetchEventsBlock
        // stores them, only after this returns true.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchEventsBlock(context)
        }

        return result
    }

    /**
     * This method implements the "speakers/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchSpeakers(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchSpeakersBlock(context, eventId)
        }

        return result
    }

    /**
     * This method implements the "sessions/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchSessions(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchSessionsBlock(context, eventId)
        }

        return result
    }

    /**
     * This method implements the "itinerary/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchItinerary(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchItineraryBlock(context, eventId)
        }

        return result
    }

    /**
     * This method implements the "tickets/{id}/user/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchTickets(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchTicketsBlock(context, eventId)
        }

        return result
    }

    /**
     * This method sends the user's information.
     *
     * @param context - Method's context
     * @param email - user email
     * @return True if there was no issues, false otherwise.
     */
    suspend fun sendInformation(context: Context, email: String): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.sendInformationBlock(context, email)
        }
        return result
    }

    /**
     * This method send the delete of the email
     *
     * @param context - Method's context
     * @param email - user email
     * @return True if there was no issues, false otherwise.
     */
    suspend fun deleteAccountSendingInfo(context: Context, email: String?): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.deleteAccountSendingInfoBlock(context, email)
        }
        return result
    }

    /**
         * This method change the password
         *
         * @param context - Method's context
         * @param oldPassword - user password
         * @param newPassword - new user password
         * @return True if there was no issues, false otherwise.
         */
        suspend fun changePassword(context: Context, oldPassword: String, newPassword: String): Boolean {
            // Both passwords are handed to the block unchanged; no comparison or validation
            // happens at this level.
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.changePasswordBlock(context, oldPassword, newPassword)
            }
            return result
        }
        
    /**
         * This method update data user
         *
         * @param context - Method's context
         * @param name - user name
         * @return True if there was no issues, false otherwise.
         */
        suspend fun updateUser(
            context: Context, name: String, lastName: String, email: String,
            loginType: Int, socialId: String, socialToken: String, extraFormFields: List<Pair<String, String?>>?
        ): Boolean {
            // All values, including a null extraFormFields, go to updateUserBlock in the order of
            // its parameters. Reordering arguments here would silently swap same-typed strings
            // such as name and lastName.
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.updateUserBlock(
                    context,
                    name,
                    lastName,
                    email,
                    loginType,
                    socialId,
                    socialToken,
                    extraFormFields
                )
            }
            return result
        }

    /**
     * Fetches the terms and conditions link.
     *
     * @param context - Method's context
     * @return The link, or an empty string if none was obtained.
     */
    suspend fun getTermsAndConditionsLink(context: Context):String {
        // The empty string is the documented "no link" value, but like the other placeholders it
        // is replaced whenever the block returns. An empty result can only come from
        // getTermsAndConditionsLinkBlock.
        var result = ""
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.getTermsAndConditionsLinkBlock(context)
        }
        return result
    }

    /**
     * This method implements the "alerts/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchAlerts(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchAlertsBlock(context, eventId)
        }

        return result
    }

    /**
     * This method implements the "session/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the session belongs.
     * @param sessionId - The session id which whose favorite flag will be updated.
     * @param isFavourite - The new favorite flag for the session.
     * @param topic - The session's topic.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun setFavourite(context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String): Boolean {
        // isFavourite is an Int rather than a Boolean. No range check is made here, so whatever
        // Int the caller passes reaches setFavouriteBlock unchanged.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.setFavouriteBlock(context, eventId, sessionId, isFavourite, topic)
        }

        return result
    }

    /**
     * This method implements the "alert/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the alert is read.
     * @param alertId - The alert id which whose read flag will be updated.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun readAlert(context: Context, eventId: Long, alertId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.readAlertBlock(context, eventId, alertId)
        }

        return result
    }

    /**
     * This method implements the "first_time/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun setFirstTime(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.setFirstTimeBlock(context, eventId)
        }

        return result
    }

    /**
     * This method implements the "session_rating/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the session belongs.
     * @param sessionId - The session id to rate.
     * @param rating - The rating for the session.
     * @param updateRating - Whether an existing rating is being updated.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun setSessionRating(context: Context, eventId: Long, sessionId: Long, rating: Double, updateRating: Boolean): Boolean {
        // rating is not range-checked here. A value such as 4.5 or -1.0 is forwarded as is,
        // together with updateRating.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.setSessionRatingBlock(context, eventId, sessionId, rating, updateRating)
        }

        return result
    }

    /**
     * This method implements the "session/{id}/register/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the session belongs.
     * @param sessionId - The session id to register to.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun confirmSessionRegistration(context: Context, eventId: Long, sessionId: Long): Boolean {
        // Same pattern as the other wrappers: the false is replaced by the block's result or
        // skipped by an exception.
        var result = false

        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.confirmSessionRegistrationBlock(context, eventId, sessionId)
        }

        return result
    }

    /**
     * This method implements the "speaker_rating/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the session belongs.
     * @param speakerId - The speaker id to rate.
     * @param rating - The rating for the speaker.
     * @param updateRating - Whether an existing rating is being updated.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun setSpeakerRating(context: Context, eventId: Long, speakerId: Long, rating: Double, updateRating: Boolean): Boolean {
        // As with session ratings, no bounds are applied to rating at this level.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.setSpeakerRatingBlock(context, eventId, speakerId, rating, updateRating)
        }

        return result
    }


    /**
     * Fetches the comments of a session.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the session belongs.
     * @param sessionId - The session id whose comments are fetched.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchSessionComments(context: Context, eventId: Long, sessionId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchSessionCommentsBlock(context, eventId, sessionId)
        }

        return result
    }
    /**
     * This method implements the "comments/{id}/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the session belongs.
     * @param sessionId - The session id being commented.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun sendSessionComments(context: Context, eventId: Long, sessionId: Long, comment: String): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.sendSessionCommentsBlock(context, eventId, sessionId, comment)
        }

        return result
    }

    /**
     * This method implements the "session/notes/{id}" functionality.
     *
     * @param context   - Method's context.
     * @param eventId   - The event id to which the session belongs.
     * @param sessionId - The session id the note belongs to.
     * @param note  Body del Note
     * @return True if there was no issues, false otherwise.
     */
    suspend fun addSessionNote(context: Context?, eventId: Long, sessionId: Long, note: String, idNote: Long = 0): Boolean {
        // context is nullable here and is passed through without a check. When idNote is omitted
        // it defaults to 0, and that 0 goes to addSessionNoteBlock unchanged.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.addSessionNoteBlock(context, eventId, sessionId, note, idNote)
        }
        return result
    }

    /**
     * This method implements the "session/notes/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchNotes(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchNotesBlock(context, eventId)
        }
        return result
    }

    /**
     * This method implements the "link/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchEventLinks(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchEventLinksBlock(context, eventId)
        }
        return result
    }

    /**
     * This method implements the "file/{id}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchEventFiles(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchEventFilesBlock(context, eventId)
        }
        return result
    }

    /**
     * This method implements the "file/download/{id}" functionality.
     *
     * @param context - Method's context.
     * @param fileUrl - The URL of the file to download.
     * @return The downloaded file.
     */
    suspend fun fetchFile(context: Context, fileUrl: String): File {
        // File("empty.txt") is a relative path, and nothing here creates or writes it. It is
        // replaced by fetchFileBlock's result, and if that call throws the exception propagates,
        // so this method never hands the placeholder back.
        var result = File("empty.txt")
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchFileBlock(context, fileUrl)
        }
        return result
    }

    /**
     * This method implements the "sponsor/{eventId}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchSponsors(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchSponsorsBlock(context, eventId)
        }
        return result
    }

    /**
     * This method implements the "sponsor/visit/save" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to which the sponsor belongs.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun setSponsorVisit(context: Context, eventId: Long, sponsorId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.setSponsorVisitBlock(context, eventId, sponsorId)
        }
        return result
    }

    /**
     * This method implements the "contact/{eventId}/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id to fetch.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchContacts(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchContactsBlock(context, eventId)
        }
        return result
    }

    /**
     * Fetches an event's places.
     *
     * @param context - Method's context.
     * @param eventId - The places's event ID.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun fetchPlaces(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchPlacesBlock(context, eventId)
        }
        return result
    }

    /**
     * This method implements the "notification_event" functionality.
     *
     * @param context - Method's context.
     * @param isChecked - Indicates if the user has checked that option on or off.
     * @param event - The event to subscribe to.
     * @return True if there was no issues, false otherwise.
     */
    suspend fun subscribeToNotification(context: Context, isChecked: Boolean, event: Event?): Boolean {
        // event may be null and is forwarded as is together with isChecked; no early return
        // happens here for a null event.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.subscribeToNotificationBlock(context, isChecked, event)
        }
        return result
    }

    /**
     * Implements the "category/{id}/list" operation.
     *
     * @param context - The calling activity's context.
     * @param eventId - The event id to fetch.
     * @return The request's boolean result.
     */
    suspend fun fetchCategories(context: Context, eventId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchCategoriesBlock(context, eventId)
        }
        return result
    }

    /**
     * This method implements the "surveys/list" functionality.
     *
     * @param context - Method's context.
     * @param eventId - The event id whose surveys are fetched.
     * @return The request's boolean result.
     * @throws ServerCommunicationError
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchSurveys(context: Context, eventId: Long): Boolean {
        // withContext rethrows the block's exception in this coroutine, so this try sees a
        // NetworkException raised on the IO thread. Only NetworkException is turned into
        // ServerCommunicationError, with the original kept as its cause; any other exception
        // reaches the caller unchanged.
        try {
            // Unlike the other wrappers, the placeholder here is true. It has no effect on the
            // return value: the assignment inside withContext always runs before the return unless
            // the block throws, and then nothing is returned.
            var result = true
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.fetchSurveysBlock(context, eventId)
            }

            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "/events/public/survey/{id_encuesta}" operation.
     *
     * @param context - The calling activity's context.
     * @param surveyId - The survey id to fetch.
     * @param eventId - The event id the survey belongs to.
     * @return The request's result.
     */
    suspend fun fetchSurvey(context: Context, eventId: Long, surveyId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.fetchSurveyBlock(context, eventId, surveyId)
        }

        return result
    }

    /**
     * This method implements the method "/events/public/verify/rsvp/{id_encuesta}"
     * functionality.
     *
     * @param context - Method's context.
     * @param surveyId - The survey id to check.
     * @param eventId - The event id the survey belongs to.
     * @return True if there was no problem, false otherwise.
     */
    suspend fun sendSurvey(
        context: Context,
        eventId: Long,
        surveyId: Long,
        surveyAnswerList: HashMap<String, Any>
    ): Boolean {
        // surveyAnswerList is forwarded without inspection, so an empty map is sent on just like a
        // filled one.
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.sendSurveyBlock(context, eventId, surveyId, surveyAnswerList)
        }
        return result
    }

    /**
     * Fetches the remote configuration.
     *
     * @param context - the calling activity's context
     */
    suspend fun getRemoteConfig(context: Context): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            result = NetworksOperationsDefinition.getRemoteConfigBlock(context)
        }
        return result
    }

    /**
     * Implements the "tickets/{id}/user/{userId}" operation to fetch
     * the token for a given user ticket id.
     *
     * @param context  The calling activity's context.
     * @param ticketId The user's ticket from which to fetch the token.
     * @param eventId - The event id the ticket belongs to.
     * @return The request's boolean result.
     */
    suspend fun fetchTicketToken(context: Context, eventId: Long, ticketId: Long): Boolean {
        var result = false
        withContext(Dispatchers.IO) {
            // The Boolean only reports success. Any fetched token stays wherever
            // fetchTicketTokenBlock puts it.
            result =
                NetworksOperationsDefinition.fetchTicketTokenBlock(context, eventId, ticketId)
        }
        return result
    }

    /**
     * Implements the "photos/list" operation.
     *
     * @param eventId  The event id for which the photo lists must be fetched.
     * @param context  Method's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun getPhotos(context: Context, eventId: Long): Boolean {
        // Only NetworkException is converted into ServerCommunicationError; other exceptions pass
        // through unchanged.
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.getPhotosBlock(context, eventId)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "photos/update" operation.
     *
     * @param eventId The event id to which the photo belongs
     * @param photoId The photo id whose favourite flag will be updated.
     * @param isFavorite The flag that marks the photo as favourite
     * @param context PhotosActivity's context
     */

    @Throws(ServerCommunicationError::class)
    suspend fun setPhotoFavorite(
        context: Context,
        eventId: Long,
        photoId: Long,
        isFavorite: Boolean
    ): Boolean {
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.setPhotoFavoriteBlock(
                    context,
                    eventId,
                    photoId,
                    isFavorite
                )
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Uploads new photos to an event.
     *
     * @param eventId The event id to which the photo belongs
     * @param photos  The List of new photos to upload
     * @param context PhotosActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun uploadPhotos(context: Context, eventId: Long, photos: List<File>): Boolean {
        try {
            var result = false
            withContext(Dispatchers.IO) {
                // An empty photos list is not short-circuited here; it is still handed to
                // uploadPhotosBlock.
                result =
                    NetworksOperationsDefinition.uploadPhotosBlock(context, eventId, photos)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "evaluations/list" operation.
     *
     * @param eventId  The event id for which the evaluation lists must be fetched.
     * @param context  QuizzesDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchEvaluationSurveys(context: Context, eventId: Long) {
        // This returns Unit, so the only outcome a caller can observe is whether it throws. Any
        // value from fetchEvaluationSurveysBlock is discarded.
        try {
            withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.fetchEvaluationSurveysBlock(context, eventId)
            }
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * This returns fetchEvaluationSurveyDataBlock's Boolean, and a NetworkException from it is
     * rethrown as ServerCommunicationError with the original as cause.
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchEvaluationSurveyData(context: Context, eventId: Long, surveyId: Long):Boolean {
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.fetchEvaluationSurveyDataBlock(context, eventId, surveyId)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    // region  ********* Evaluations **************
    /**
     * Implements the "save_answer" operation.
     *
     * @param eventId  The event id to which the quiz belongs
     * @param surveyId The survey id being answered.
     * @param userAnswes The quiz answers sent to server
     * @param context QuizzesDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun submitEvaluationSurveyAnswers(context: Context, eventId: Long, surveyId: Long, userAnswes: HashMap<Long, Long> ): Boolean {
        // Same conversion rule as the other evaluation calls. userAnswes may be empty and is still
        // submitted.
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.submitEvaluationSurveyAnswersBlock(context, eventId, surveyId, userAnswes)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    // region  ********* Votes **************
    /**
     * Implements the "votes/list" operation.
     *
     * @param eventId  The event id for which the vote lists must be fetched.
     * @param context  VotesDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchVoteSurveys(context: Context, eventId: Long) {
        // As with fetchEvaluationSurveys, this returns Unit: success is signalled only by the
        // absence of an exception.
        try {
            withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.fetchVoteSurveysBlock(context, eventId)
            }
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "votes/{id}" operation.
     *
     * @param eventId  The event id for which the vote lists must be fetched.
     * @param voteId  The vote id whose details are fetched.
     * @param context  VotesDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchVoteDetails(context: Context, eventId: Long, voteId: Long): Boolean {
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.fetchVoteDetailsBlock(context, eventId, voteId)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "vote/{id}" operation.
     *
     * @param eventId The event id for which the vote lists must be fetched.
     * @param voteId The vote id being answered.
     * @param answer The option selected to be sent to update
     * @param context QuizzesDetailsActivity's context
     *
     * @return The request's boolean result.
     */
    @Throws(ServerCommunicationError::class)
    suspend fun sendVoteAnswer(context: Context, eventId: Long, voteId: Long, answer: String): Boolean {
        // The answer string is sent exactly as given, without trimming or empty-check.
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.sendVoteAnswerBlock(context, eventId, voteId, answer)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }
    // endregion


    // region  ********* Trivias **************
    /**
     * Implements the "trivia/list" operation.
     *
     * @param eventId  The event id for which the trivia lists must be fetched.
     * @param context  TriviasDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchTrivia(context: Context, eventId: Long) {
        // This returns Unit; a caller learns of failure only through ServerCommunicationError or
        // another exception from the block.
        try {
            withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.fetchTriviaBlock(context, eventId)
            }
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "trivia/{id}" operation.
     *
     * @param eventId  The event id for which the trivia lists must be fetched.
     * @param triviaId  The trivia id whose details are fetched.
     * @param context  TriviasDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchTriviaDetails(context: Context, eventId: Long, triviaId: Long): Boolean {
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.fetchTriviaDetailsBlock(context, eventId, triviaId)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Implements the "trivia/{id}" operation.
     *
     * @param eventId The event id for which the trivia answers list must be fetched.
     * @param triviaId The trivia id for which the questions belong to
     * @param answers The answers associated with their question ID
     * @param context TriviasDetailsActivity's context
     */
    @Throws(ServerCommunicationError::class)
    suspend fun submitTriviaAnswers(context: Context?, eventId: Long, triviaId: Long, answers: HashMap<Long, Long>): Boolean {
        // context is nullable here, as in addSessionNote, and is forwarded without a check.
        try {
            var result = false
            withContext(Dispatchers.IO) {
                result = NetworksOperationsDefinition.submitTriviaAnswersBlock(context, eventId, triviaId, answers)
            }
            return result
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }
    // endregion

    suspend fun fetchNavigationViewConfig(context: Context?, eventId: Long): Boolean {
        // Errors are logged and reported as a false result instead of being propagated.
        try {
            // The block's own result is discarded. True means only that
            // fetchNavigationViewConfigBlock finished without throwing.
            withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.fetchNavigationViewConfigBlock(context, eventId)
            }
            return true
        } catch (e: NetworkException) {
            // The catch clauses are tried in order, so NetworkException and SpecialStatusException
            // must stay above the Throwable clause or their specific log messages would never be
            // reached. The eventId in each message lets failures for different events be told
            // apart.
            Timber.e(e, "NavConfig NetworkException eventId=$eventId")
            return false
        } catch (e: SpecialStatusException) {
            Timber.e(e, "NavConfig SpecialStatusException eventId=$eventId")
            return false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other failure from the try ends as a logged false. Apart from cancellation,
            // this function never throws to its caller, unlike the wrappers that rethrow
            // ServerCommunicationError.
            Timber.e(e, "NavConfig Unexpected error eventId=$eventId")
            return false
        }
    }

    @Throws(ServerCommunicationError::class)
    suspend fun exchangeSsoToken(
        context: Context,
        token: String,
        clientCode: String,
        deviceId: String?
    ): SsoExchangeResult = withContext(Dispatchers.IO) {
        exchangeSsoTokenBlock(context, token, clientCode, deviceId)
    }

    /**
     * Implements the session questions single-response contract.
     */
    @Throws(ServerCommunicationError::class)
    suspend fun fetchQuestions(context: Context, eventId: Long, sessionId: Long): Boolean {
        // The block's Boolean is returned straight out of withContext, so there is no placeholder
        // variable. A NetworkException is rethrown as ServerCommunicationError.
        try {
            return withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.fetchQuestionsBlock(context, eventId, sessionId)
            }
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * Same shape as fetchQuestions. The question text is forwarded unchanged, so an empty string
     * is still submitted.
     */
    @Throws(ServerCommunicationError::class)
    suspend fun submitQuestion(context: Context, eventId: Long, sessionId: Long, question: String): Boolean {
        try {
            return withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.submitQuestionBlock(context, eventId, sessionId, question)
            }
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }

    /**
     * This returns Unit, and whatever toggleQuestionLikeBlock returns is discarded. The caller
     * sees only success or a thrown exception.
     */
    @Throws(ServerCommunicationError::class)
    suspend fun toggleQuestionLike(context: Context, eventId: Long, sessionId: Long, questionId: Long) {
        try {
            withContext(Dispatchers.IO) {
                NetworksOperationsDefinition.toggleQuestionLikeBlock(context, eventId, sessionId, questionId)
            }
        } catch (e: NetworkException) {
            throw ServerCommunicationError(e)
        }
    }
}
