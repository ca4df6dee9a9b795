/*
 * Persists the login session, the Firebase token, the calendar options, the current event and an
 * install id in a preferences file named after the package. Each var setter stores its field and
 * writes it at once with an asynchronous apply. The init block reloads most values through those
 * same setters, so loading also writes each value back. clearUserData resets the session fields
 * and deletes their keys, but keeps the Firebase token and the install id.
 */
package mx.com.lormetro.eventtoapp.data.persistence

import android.content.Context
import android.content.SharedPreferences
import com.facebook.login.LoginManager
import java.util.UUID
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty

class Prefs(context: Context) {

    companion object {
        const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        const val KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN"
        const val KEY_SOCIAL_ID = "KEY_SOCIAL_ID"
        const val KEY_SOCIAL_TOKEN = "KEY_SOCIAL_TOKEN"
        const val KEY_LOGIN_TYPE = "KEY_LOGIN_TYPE"
        const val KEY_EVENT_NOT_APPEARING_MESSAGE_SHOWN = "KEY_EVENT_NOT_APPEARING_MESSAGE_SHOWN"
        const val KEY_ADD_EVENTS_TO_CALENDAR = "ADD_EVENTS_TO_CALENDAR"
        const val KEY_DIALOG_ADD_EVENTS_TO_CALENDAR = "DIALOG_ADD_EVENTS_TO_CALENDAR"
        const val KEY_CURRENT_EVENT_ID = "KEY_CURRENT_EVENT_ID"
        const val KEY_INSTALL_ID = "KEY_INSTALL_ID"
    }

    private val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    /**
     * This is read once at construction as the starting value of showEventsNotAppearing, with -1
     * when it was never stored.
     */
    private val _showEventsNotAppearing = sharedPreferences.getInt(KEY_EVENT_NOT_APPEARING_MESSAGE_SHOWN, -1)

    var accessToken: String = ""
        set(value) {
            field = value
            // Writing accessToken is safe here because field has already been set to value.
            sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply()
        }
    var firebaseToken: String = ""
        set(value) {
            field = value
            sharedPreferences.edit().putString(KEY_FIREBASE_TOKEN, firebaseToken).apply()
        }
    var socialId: String = ""
        set(value) {
            field = value
            sharedPreferences.edit().apply {
                // A blank value removes the key instead of storing it, so the next load falls back
                // to the "" default.
                if (value.isNotBlankOrEmpty()) {
                    putString(KEY_SOCIAL_ID, socialId)
                } else {
                    remove(KEY_SOCIAL_ID)
                }
            }.apply()
        }
    var socialToken: String = ""
        set(value) {
            field = value
            sharedPreferences.edit().apply {
                if (value.isNotBlankOrEmpty()) {
                    putString(KEY_SOCIAL_TOKEN, value)
                } else {
                    remove(KEY_SOCIAL_TOKEN)
                }
            }.apply()
        }
    /**
     * The default -1 matches the value clearUserData restores. Type 2 is the only one that also
     * logs out of LoginManager.
     */
    var loginType: Int = -1
        set(value) {
            field = value
            sharedPreferences.edit().putInt(KEY_LOGIN_TYPE, loginType).apply()
        }

    // The getter only checks for a stored access token.
    var isLoggedIn: Boolean = false
        get() = accessToken.isNotBlankOrEmpty()
        private set

    var showEventsNotAppearing: Int = _showEventsNotAppearing
        set(value) {
            field = value
            sharedPreferences
                .edit()
                .putInt(KEY_EVENT_NOT_APPEARING_MESSAGE_SHOWN, value)
                .apply()
        }

    var addEventsCalendar: Boolean = false
        set(value) {
            field = value
            sharedPreferences
                .edit()
                .putBoolean(KEY_ADD_EVENTS_TO_CALENDAR, value)
                .apply()
        }
    var showDialogAddFavouritesCalendar: Boolean = false
        set(value) {
            field = value
            sharedPreferences
                .edit()
                .putBoolean(KEY_DIALOG_ADD_EVENTS_TO_CALENDAR, value)
                .apply()
        }

    /**
     * The value -1 means no current event. It is the load default and the value clearUserData
     * resets to.
     */
    var currentEventId: Long = -1
        set(value) {
            field = value
            sharedPreferences
                .edit()
                .putLong(KEY_CURRENT_EVENT_ID, value)
                .apply()
        }

    var installId: String = ""
        set(value) {
            field = value
            sharedPreferences
                .edit()
                .putString(KEY_INSTALL_ID, value)
                .apply()
        }

    init {
        // getString falls back to the non-null "" default when the key is absent. Each assignment
        // runs the setter, which writes the loaded value back.
        accessToken = sharedPreferences.getString(KEY_ACCESS_TOKEN, "")!!
        firebaseToken = sharedPreferences.getString(KEY_FIREBASE_TOKEN, "")!!
        socialId = sharedPreferences.getString(KEY_SOCIAL_ID, "")!!
        socialToken = sharedPreferences.getString(KEY_SOCIAL_TOKEN, "")!!
        loginType = sharedPreferences.getInt(KEY_LOGIN_TYPE, -1)
        isLoggedIn = accessToken.isNotBlankOrEmpty() && loginType >= 0
        addEventsCalendar = sharedPreferences.getBoolean(KEY_ADD_EVENTS_TO_CALENDAR, false)
        showDialogAddFavouritesCalendar =
            sharedPreferences.getBoolean(KEY_DIALOG_ADD_EVENTS_TO_CALENDAR, false)
        currentEventId = sharedPreferences.getLong(KEY_CURRENT_EVENT_ID, -1L)
        installId = sharedPreferences.getString(KEY_INSTALL_ID, "")!!
        // On a first run, or whenever the stored id is blank, a random UUID is created. The setter
        // saves it, so later instances reuse the same id, and clearUserData never removes it.
        if (installId.isBlank()) {
            installId = UUID.randomUUID().toString()
        }
    }

    fun clearUserData() {
        if (loginType == 2) {
            // Only the login type 2 session is also ended in the Facebook SDK. This must run
            // before loginType is reset below.
            LoginManager.getInstance().logOut()
        }
        socialId = ""
        socialToken = ""
        // This only sets the backing field. The getter reads accessToken, so it reports false once
        // accessToken is emptied on the next line.
        isLoggedIn = false
        accessToken = ""
        loginType = -1
        currentEventId = -1
        // This runs after the setters above have queued their writes, and it deletes the keys so
        // later loads use the defaults. The calendar and message-shown keys are removed too, while
        // their in-memory properties keep their values for this instance.
        sharedPreferences.edit().apply {
            remove(KEY_LOGIN_TYPE)
            remove(KEY_SOCIAL_ID)
            remove(KEY_SOCIAL_TOKEN)
            remove(KEY_ACCESS_TOKEN)
            remove(KEY_EVENT_NOT_APPEARING_MESSAGE_SHOWN)
            remove(KEY_ADD_EVENTS_TO_CALENDAR)
            remove(KEY_DIALOG_ADD_EVENTS_TO_CALENDAR)
            remove(KEY_CURRENT_EVENT_ID)
        }.apply()
    }

}
