/*
 * Turns each network request function into a suspend block that yields a plain value. Most blocks
 * create a Kotlin Ref holder (BooleanRef, IntRef or ObjectRef) and pass it as the first argument,
 * so the request can write its outcome into element. The block returns element once that call
 * comes back. If a request writes nothing, the holder keeps its default: false for BooleanRef and
 * 0 for IntRef. The other blocks return whatever their request function or invoke() call returns.
 * Nullable inputs are either turned into empty strings with orEmpty or forced with !!, which
 * throws NullPointerException on null.
 */
package mx.com.lormetro.eventtoapp.data.network

import android.content.Context
import java.io.File
import java.util.HashMap
import kotlin.jvm.internal.Ref
import mx.com.lormetro.eventtoapp.data.model.Event
import mx.com.lormetro.eventtoapp.data.model.SsoExchangeResult

/**
 * The blocks NetworkOperations runs on Dispatchers.IO: each calls the request function of its
 * operation (the files beside this one) and returns that request's result.
 */
object NetworksOperationsDefinition {

    /**
     * The login outcome is an Int, so an IntRef is used; it reads 0 unless login stores another
     * value. Each null string argument reaches login as an empty string, e.g. password = null is
     * sent as "".
     */
    suspend fun loginBlock(context: Context, loginType: Int, email: String?, password: String?, socialId: String?, socialToken: String?): Int =
        Ref.IntRef().also { login(it, context, loginType, email.orEmpty(), password.orEmpty(), socialId.orEmpty(), socialToken.orEmpty()) }.element

    /**
     * extraFormFields goes through formFields first. A null list becomes an empty list, and a pair
     * such as "field" to null becomes "field" to "", so registerUser only sees non-null values.
     */
    suspend fun registerUserBlock(context: Context, name: String, lastName: String, email: String, password: String, loginType: Int, socialId: String, socialToken: String, extraFormFields: List<Pair<String, String?>>?): Boolean =
        Ref.BooleanRef().also { registerUser(it, context, name, lastName, email, password, loginType, socialId, socialToken, formFields(extraFormFields)) }.element

    suspend fun recoverPasswordBlock(context: Context, email: String): Boolean =
        Ref.BooleanRef().also { recoverPassword(it, context, email) }.element

    suspend fun logoutBlock(context: Context): Boolean =
        Ref.BooleanRef().also { logout(it, context) }.element

    suspend fun resendVerificationEmailBlock(context: Context): Boolean =
        Ref.BooleanRef().also { resendVerificationEmail(it, context) }.element

    suspend fun fetchUserBlock(context: Context): Boolean =
        Ref.BooleanRef().also { fetchUser(it, context) }.element

    /**
     * runFetchEvents takes only the holder and the context; unlike the per-event blocks below, no
     * eventId is passed.
     */
    suspend fun fetchEventsBlock(context: Context): Boolean =
        Ref.BooleanRef().also { runFetchEvents(it, context) }.element

    suspend fun fetchSpeakersBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchSpeakers(it, context, eventId) }.element

    suspend fun fetchSessionsBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchSessions(it, context, eventId) }.element

    suspend fun fetchItineraryBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchItinerary(it, context, eventId) }.element

    suspend fun fetchTicketsBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchTickets(it, context, eventId) }.element

    suspend fun sendInformationBlock(context: Context, email: String): Boolean =
        Ref.BooleanRef().also { sendInformation(it, context, email) }.element

    suspend fun deleteAccountSendingInfoBlock(context: Context, email: String?): Boolean =
        Ref.BooleanRef().also { deleteAccountSendingInfoRequest(it, context, email) }.element

    suspend fun changePasswordBlock(context: Context, oldPassword: String, newPassword: String): Boolean =
        Ref.BooleanRef().also { changePasswordRequest(it, context, oldPassword, newPassword) }.element

    /**
     * Here the request is built as UpdateUser(...) and started with invoke(), but it still reports
     * through the BooleanRef passed first. It takes no password, and its form fields are
     * normalised by formFields as in registerUserBlock.
     */
    suspend fun updateUserBlock(context: Context, name: String, lastName: String, email: String, loginType: Int, socialId: String, socialToken: String, extraFormFields: List<Pair<String, String?>>?): Boolean =
        Ref.BooleanRef().also { UpdateUser(it, context, name, lastName, email, loginType, socialId, socialToken, formFields(extraFormFields)).invoke() }.element

    /**
     * The holder is preset to an empty string, so the block returns "" rather than null when
     * getTermsAndConditionsLink stores no link.
     */
    suspend fun getTermsAndConditionsLinkBlock(context: Context): String =
        Ref.ObjectRef<String>().also { it.element = ""; getTermsAndConditionsLink(it, context) }.element

    suspend fun fetchAlertsBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchAlertsRequest(it, context, eventId) }.element

    suspend fun setFavouriteBlock(context: Context, eventId: Long, sessionId: Long, isFavourite: Int, topic: String): Boolean =
        Ref.BooleanRef().also { setFavouriteRequest(it, context, eventId, sessionId, isFavourite, topic) }.element

    suspend fun readAlertBlock(context: Context, eventId: Long, alertId: Long): Boolean =
        Ref.BooleanRef().also { readAlert(it, context, eventId, alertId) }.element

    suspend fun setFirstTimeBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { setFirstTimeRequest(it, context, eventId) }.element

    suspend fun setSessionRatingBlock(context: Context, eventId: Long, sessionId: Long, rating: Double, updateRating: Boolean): Boolean =
        Ref.BooleanRef().also { setSessionRatingRequest(it, context, eventId, sessionId, rating, updateRating) }.element

    suspend fun confirmSessionRegistrationBlock(context: Context, eventId: Long, sessionId: Long): Boolean =
        Ref.BooleanRef().also { confirmSessionRegistrationRequest(it, context, eventId, sessionId) }.element

    suspend fun setSpeakerRatingBlock(context: Context, eventId: Long, speakerId: Long, rating: Double, updateRating: Boolean): Boolean =
        Ref.BooleanRef().also { setSpeakerRatingRequest(it, context, eventId, speakerId, rating, updateRating) }.element

    suspend fun fetchSessionCommentsBlock(context: Context, eventId: Long, sessionId: Long): Boolean =
        Ref.BooleanRef().also { fetchSessionComments(it, context, eventId, sessionId) }.element

    suspend fun sendSessionCommentsBlock(context: Context, eventId: Long, sessionId: Long, comment: String): Boolean =
        Ref.BooleanRef().also { sendSessionComments(it, context, eventId, sessionId, comment) }.element

    /**
     * context is nullable here but forced with !!. A null context throws NullPointerException
     * before addSessionNoteRequest runs, so the holder is never read.
     */
    suspend fun addSessionNoteBlock(context: Context?, eventId: Long, sessionId: Long, note: String, idNote: Long): Boolean =
        Ref.BooleanRef().also { addSessionNoteRequest(it, context!!, eventId, sessionId, note, idNote) }.element

    suspend fun fetchNotesBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchNotes(it, context, eventId) }.element

    suspend fun fetchEventLinksBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { runFetchEventLinks(it, context, eventId) }.element

    suspend fun fetchEventFilesBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { runFetchEventFiles(it, context, eventId) }.element

    /**
     * The ObjectRef<File> starts with no element; the File returned is the one runFetchFile stores
     * in it.
     */
    suspend fun fetchFileBlock(context: Context, fileUrl: String): File =
        Ref.ObjectRef<File>().also { runFetchFile(it, context, fileUrl) }.element

    suspend fun fetchSponsorsBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchSponsors(it, context, eventId) }.element

    /**
     * SetSponsorVisit is built with the holder and run with invoke(); its outcome is read back
     * from the BooleanRef.
     */
    suspend fun setSponsorVisitBlock(context: Context, eventId: Long, sponsorId: Long): Boolean =
        Ref.BooleanRef().also { SetSponsorVisit(it, context, eventId, sponsorId).invoke() }.element

    suspend fun fetchContactsBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { runFetchContacts(it, context, eventId) }.element

    suspend fun fetchPlacesBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchPlaces(it, context, eventId) }.element

    /**
     * event is forced with !!, so a null event throws NullPointerException before
     * SubscribeToNotification is built; isChecked is passed through as given.
     */
    suspend fun subscribeToNotificationBlock(context: Context, isChecked: Boolean, event: Event?): Boolean =
        Ref.BooleanRef().also { SubscribeToNotification(it, context, isChecked, event!!).invoke() }.element

    suspend fun fetchCategoriesBlock(context: Context, eventId: Long): Boolean =
        Ref.BooleanRef().also { fetchCategoriesRequest(it, context, eventId) }.element

    /**
     * No holder here: fetchSurveys returns its Boolean directly, unlike fetchSurveyBlock below,
     * which reads its result from a BooleanRef.
     */
    suspend fun fetchSurveysBlock(context: Context, eventId: Long): Boolean = fetchSurveys(context, eventId)

    suspend fun fetchSurveyBlock(context: Context, eventId: Long, surveyId: Long): Boolean =
        Ref.BooleanRef().also { fetchSurvey(it, context, eventId, surveyId) }.element

    suspend fun sendSurveyBlock(context: Context, eventId: Long, surveyId: Long, surveyAnswerList: HashMap<String, Any>): Boolean =
        Ref.BooleanRef().also { sendSurveyRequest(it, context, eventId, surveyId, surveyAnswerList) }.element

    /**
     * getRemoteConfig needs only the context and returns its Boolean directly, with no eventId and
     * no holder.
     */
    suspend fun getRemoteConfigBlock(context: Context): Boolean = getRemoteConfig(context)

    suspend fun fetchTicketTokenBlock(context: Context, eventId: Long, ticketId: Long): Boolean =
        Ref.BooleanRef().also { fetchTicketToken(it, context, eventId, ticketId) }.element

    suspend fun getPhotosBlock(context: Context, eventId: Long): Boolean = getPhotos(context, eventId)

    suspend fun setPhotoFavoriteBlock(context: Context, eventId: Long, photoId: Long, isFavorite: Boolean): Boolean =
        setPhotoFavoriteRequest(context, eventId, photoId, isFavorite)

    /**
     * The whole list of files goes to UploadPhotos in one call, and the result of its invoke() is
     * returned as is.
     */
    suspend fun uploadPhotosBlock(context: Context, eventId: Long, photos: List<File>): Boolean =
        UploadPhotos(context, eventId, photos).invoke()

    /**
     * The return type is inferred from runFetchEvaluationSurveys instead of being declared
     * Boolean. The same holds for fetchVoteSurveysBlock, fetchTriviaBlock,
     * fetchNavigationViewConfigBlock and toggleQuestionLikeBlock.
     */
    suspend fun fetchEvaluationSurveysBlock(context: Context, eventId: Long) = runFetchEvaluationSurveys(context, eventId)

    suspend fun fetchEvaluationSurveyDataBlock(context: Context, eventId: Long, surveyId: Long): Boolean =
        runFetchEvaluationSurveyData(context, eventId, surveyId)

    suspend fun submitEvaluationSurveyAnswersBlock(context: Context, eventId: Long, surveyId: Long, userAnswes: HashMap<Long, Long>): Boolean =
        SubmitEvaluationSurveyAnswers(context, eventId, surveyId, userAnswes).invoke()

    suspend fun fetchVoteSurveysBlock(context: Context, eventId: Long) = fetchVoteSurveys(context, eventId)

    suspend fun fetchVoteDetailsBlock(context: Context, eventId: Long, voteId: Long): Boolean =
        fetchVoteDetails(context, eventId, voteId)

    suspend fun sendVoteAnswerBlock(context: Context, eventId: Long, voteId: Long, answer: String): Boolean =
        sendVoteAnswerRequest(context, eventId, voteId, answer)

    suspend fun fetchTriviaBlock(context: Context, eventId: Long) = fetchTrivia(context, eventId)

    suspend fun fetchTriviaDetailsBlock(context: Context, eventId: Long, triviaId: Long): Boolean =
        fetchTriviaDetails(context, eventId, triviaId)

    /**
     * A null context throws NullPointerException at !! before SubmitTriviaAnswers is built.
     */
    suspend fun submitTriviaAnswersBlock(context: Context?, eventId: Long, triviaId: Long, answers: HashMap<Long, Long>): Boolean =
        SubmitTriviaAnswers(context!!, eventId, triviaId, answers).invoke()

    /**
     * context is forced with !! as in submitTriviaAnswersBlock, so null throws before the fetch
     * starts.
     */
    suspend fun fetchNavigationViewConfigBlock(context: Context?, eventId: Long) = fetchNavigationViewConfig(context!!, eventId)

    suspend fun fetchQuestionsBlock(context: Context, eventId: Long, sessionId: Long): Boolean =
        fetchQuestions(context, eventId, sessionId)

    suspend fun submitQuestionBlock(context: Context, eventId: Long, sessionId: Long, question: String): Boolean =
        SubmitQuestion(context, eventId, sessionId, question).invoke()

    suspend fun toggleQuestionLikeBlock(context: Context, eventId: Long, sessionId: Long, questionId: Long) =
        ToggleQuestionLike(context, eventId, sessionId, questionId).invoke()

    // FormBody takes no null value: a field without a value is sent empty.
    private fun formFields(fields: List<Pair<String, String?>>?) = fields.orEmpty().map { it.first to it.second.orEmpty() }
}

/**
 * This is a top-level function outside the object, so it is called without the
 * NetworksOperationsDefinition prefix. It returns the SsoExchangeResult from
 * exchangeSsoTokenRequest directly, and a null deviceId is sent as an empty string.
 */
suspend fun exchangeSsoTokenBlock(context: Context, token: String, clientCode: String, deviceId: String?): SsoExchangeResult =
    exchangeSsoTokenRequest(context, token, clientCode, deviceId.orEmpty())
