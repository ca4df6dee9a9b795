/*
 * Collects the app's shared integer codes, one JPEG media type and the string keys used for
 * bundles and arguments in a single object. Several code sets come with a source-retained @IntDef
 * annotation. Lint can then flag an Int outside the set wherever that annotation is used, while at
 * runtime the values stay plain Ints. Values repeat across sets: FINISH_ONE, TRANSPORT, FACEBOOK
 * and OUT all equal 1. A number alone therefore does not tell which set it belongs to.
 */
package mx.com.lormetro.eventtoapp.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object Constants {

    /**
     * The finish modes run from 0 to 2. FinishMode limits annotated parameters to exactly these
     * three values.
     */
    const val FINISH_NONE: Int = 0
    const val FINISH_ONE: Int = 1
    const val FINISH_AFFINITY: Int = 2

    /**
     * OkHttp's toMediaType throws on a malformed string, so this literal must stay a valid
     * type/subtype pair or the object fails to initialize.
     */
    val MEDIA_TYPE_IMAGE: MediaType = "image/jpeg".toMediaType()

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(FINISH_NONE, FINISH_ONE, FINISH_AFFINITY)
    annotation class FinishMode

    // Custom
    @ItineraryType
    const val TRANSPORT: Int = 1
    @ItineraryType
    const val HOTEL: Int = 2
    @ItineraryType
    const val FLIGHT: Int = 3

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TRANSPORT, HOTEL, FLIGHT)
    annotation class ItineraryType

    @LoginType
    const val LOGIN_TYPE_GUEST: Int = 0
    @LoginType
    const val LOGIN_TYPE_EMAIL: Int = 1
    @LoginType
    const val LOGIN_TYPE_FACEBOOK: Int = 2
    @LoginType
    const val LOGIN_TYPE_GOOGLE: Int = 3

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LOGIN_TYPE_GUEST, LOGIN_TYPE_EMAIL, LOGIN_TYPE_FACEBOOK, LOGIN_TYPE_GOOGLE)
    annotation class LoginType

    /**
     * TRUE and FALSE are Int flags, kept apart from the Long pair below that is used for database
     * booleans. Compare a value with the constant of its own type.
     */
    const val TRUE: Int = 1
    const val FALSE: Int = 0

    // Database Booleans
    const val ENABLED: Long = 1
    const val DISABLED: Long = 0

    // Connection Modes
    const val MODE_NO_ACCOUNT: Int = 1
    const val MODE_LOGIN_VALID: Int = 2

    /**
     * Unlike the other code annotations, this one targets only value parameters and types. It can
     * mark a parameter or an Int type use, but not a constant declaration.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(MODE_NO_ACCOUNT, MODE_LOGIN_VALID)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class AccountMode

    /**
     * A result handler can recognize the matching reply only by comparing its request code with
     * this same number.
     */
    const val RC_ADD_CALENDAR: Int = 1337

    // Other
    const val OUT: Int = 1
    /**
     * OUT and IN have no annotation, so nothing checks where they are used.
     */
    const val IN: Int = 2

    @SocialNetworkType
    const val FACEBOOK: Int = 1
    @SocialNetworkType
    const val TWITTER: Int = 2
    @SocialNetworkType
    const val INSTAGRAM: Int = 3
    @SocialNetworkType
    const val YOUTUBE: Int = 4
    @SocialNetworkType
    const val LINKEDIN: Int = 5

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(FACEBOOK, TWITTER, INSTAGRAM, YOUTUBE, LINKEDIN)
    annotation class SocialNetworkType

    /**
     * Readers and writers must agree on the string values, not the constant names. Changing a
     * value breaks data already stored or passed under the old key.
     */
    const val KEY_USER_NAME: String = "user_name"
    const val KEY_USER_LAST_NAME: String = "user_last_name"
    const val KEY_SOCIAL_TOKEN: String = "social_token"
    const val KEY_SOCIAL_ID: String = "social_id"
    const val KEY_USER_EMAIL: String = "user_email"
    const val KEY_LOGIN_TYPE: String = "login_type"
    const val KEY_SPEAKER_ID: String = "speaker_id"
    const val KEY_ITINERARY_ID: String = "itineary_id"
    const val KEY_ITINERARY_TYPE: String = "itinerary_type"
    const val KEY_ALERT_ID: String = "alert_id"

    /**
     * ARG_EVENT_ID, ARG_SESSION_ID, ARG_SURVEY_ID and ARG_FROM_NOTIFICATION, together with
     * KEY_ALERT_ID, are the extras that the push service writes into its notification intent.
     */
    const val ARG_EVENT_ID: String = "event_id"
    const val ARG_PLACE_ID: String = "place_id"
    const val ARG_SPONSOR_ID: String = "sponsor_id"
    const val ARG_TICKET_ID: String = "ticket_id"
    const val ARG_TICKET_TOKEN: String = "ticket_token"
    const val ARG_SESSION_ID: String = "session_id"
    const val ARG_SURVEY_ID: String = "survey_id"
    const val ARG_IS_SESSION: String = "is_event"
    const val ARG_EVENT_FIRST_TIME: String = "event_first_time"
    const val ARG_FROM_NOTIFICATION: String = "from_notification"
    const val ARG_ITEM_ID: String = "item_id"
}
