/*
 * Gathers extension helpers used across the app's screens. They store the signed-in user in the
 * application's ObjectBox store and preferences, and wipe that data before returning to a login or
 * onboarding screen. They also start activities and show toasts, snackbars and toolbars. The
 * persistence helpers reach the store by casting applicationContext to EventtoApplication, so they
 * need that application class. Dialer, email, map and calendar launchers check resolveActivity
 * first and do nothing or show an error when no app handles the intent. The one shared mutable
 * value is a flag that stops retrying a missing layout-suppression method.
 */
package mx.com.lormetro.eventtoapp.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.MapView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import io.objectbox.Box
import io.objectbox.kotlin.boxFor

import java.io.Serializable
import java.time.ZoneId
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.UnverifiedEmail
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.network.NetworkLibrary
import mx.com.lormetro.eventtoapp.data.persistence.Prefs
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseLogoutViewModel
import mx.com.lormetro.eventtoapp.ui.activity.LoginActivity
import mx.com.lormetro.eventtoapp.ui.activity.OnboardingActivity

import org.json.JSONObject

/**
 * Builds a new map from each value to its key. Duplicate values collapse, and the last key in
 * iteration order wins: {a=1, b=1} gives {1=b}.
 */
fun <K, V> Map<K, V>.reversed(): HashMap<V, K> {
    val map = HashMap<V, K>()
    forEach { map[it.value] = it.key }
    return map
}

/**
 * Casts applicationContext to EventtoApplication, which throws if the application is another
 * class, then returns that store's box for T.
 */
inline fun <reified T : Any> Context.getBox(): Box<T> =
    (applicationContext as EventtoApplication).boxStore.boxFor()

// ! Preference ext functions
fun Context.hasUnverifiedEmails(): Boolean =
    (applicationContext as EventtoApplication).boxStore.boxFor<UnverifiedEmail>().count() > 0L

/**
 * Parses with NetworkLibrary.gson, then re-serializes extraFields with a plain Gson into
 * extraFormFieldsJson before saving, so the stored JSON string matches the parsed fields.
 */
fun Context.storeUserData(userJSON: String) {
    val user = NetworkLibrary.gson.fromJson(userJSON, User::class.java)
    val newFields = Gson().toJson(user.extraFields)
    user.extraFormFieldsJson = newFields
    val boxStore = (applicationContext as EventtoApplication).boxStore
    boxStore.boxFor<User>().put(user)
    // The user's unverified emails replace the stored ones, each row linked to its user.
    boxStore.boxFor<UnverifiedEmail>().run {
        // Clearing first means emails dropped from the server copy do not linger. An empty
        // unverifiedEmails list leaves the box empty.
        removeAll()
        put(user.unverifiedEmails.map { address -> UnverifiedEmail().also { it.unverifiedEmail = address; it.user.target = user } })
    }
    // Only the -1 value is replaced, so an existing 0 or 1 chosen earlier is kept across logins.
    if (prefs().showEventsNotAppearing == -1) {
        prefs().showEventsNotAppearing = 1
    }
}

/**
 * True only when the stored loginType is exactly 0.
 */
fun Context.isGuest(): Boolean = prefs().loginType == 0

/**
 * If elements is this same list, clear() empties it first and the list ends empty.
 */
fun <T> MutableList<T>.clearAdding(elements: Collection<T>) {
    clear()
    addAll(elements)
}

inline fun SpannableStringBuilder.withSpan(
    span: Any,
    action: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    // The start is taken before action runs, so the span covers exactly what action appends.
    // Builder "ab" plus appended "cd" gives a span from 2 to 4, and exclusive flags keep later
    // text inserted at either edge outside it.
    val start = this.length
    action()
    setSpan(span, start, this.length, flag)
    return this
}

// ! Navigation functions

fun Activity.goToLogin() {
    // When this resource is true the onboarding screen is opened, otherwise the login screen.
    val showOnboarding = resources.getBoolean(R.bool.skip_auth_method_picker)
    // Stored data is wiped before any activity is finished, so the next screen starts with no
    // user.
    removeData()
    if (showOnboarding) {
        val i = Intent(this, OnboardingActivity::class.java)
        // finishAffinity closes every activity of this task, so back from the new screen does not
        // return to signed-in screens.
        finishAffinity()
        startActivity(i)
    } else {
        val i = Intent(this, LoginActivity::class.java)
        finishAffinity()
        startActivity(i)
    }
}

fun Context.removeData() {
    prefs().clearUserData()
    (applicationContext as EventtoApplication).boxStore.apply {
        // The store is closed before deleteAllFiles, which ObjectBox allows only on a closed
        // store. Box access through getBox after this needs a reopened store.
        close()
        deleteAllFiles()
    }
}

fun Fragment.goToLogin() {
    requireActivity().goToLogin()
}

private const val CHROME_PACKAGE = "com.android.chrome"
fun Context.isChromeCustomTabsSupported(): Boolean {
    // Asks the package manager for a Custom Tabs service restricted to the Chrome package. The
    // result is true if at least one matching service exists.
    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService").apply {
        setPackage(CHROME_PACKAGE)
    }
    val resolveInfos = packageManager.queryIntentServices(serviceIntent, 0)
    return resolveInfos.isNotEmpty()
}

/**
 * Starts an activity, optionally finishing the current one or all activities of the task.
 * @param requestCode if not -1, the activity is started for a result.
 * @param finishMode 1 finishes the current activity, 2 finishes all activities of the task.
 */
inline fun <reified T : AppCompatActivity> Activity.startActivity(
    requestCode: Int = -1,
    extras: Bundle? = null,
    finishMode: Int = 0
) {
    val intent = Intent(this, T::class.java)
    extras?.let { intent.putExtras(extras) }
    // Finishing happens before the new activity is started. Values other than 1 and 2 finish
    // nothing.
    when (finishMode) {
        1 -> { finish() }
        2 -> { finishAffinity() }
    }
    if (requestCode != -1) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * Starts an activity from a Fragment.
 * @param requestCode if not -1, the activity is started for a result.
 */
inline fun <reified T : AppCompatActivity> Fragment.startActivity(
    requestCode: Int = -1,
    extras: Bundle? = null
) {
    // Uses the fragment's context, which is null when the fragment is not attached.
    val intent = Intent(context, T::class.java)
    extras?.let { intent.putExtras(extras) }
    if (requestCode != -1) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

/**
 * Bundle.getString with a default returns "" both for a missing key and for a stored null.
 */
fun Bundle.getSafeString(key: String): String = getString(key, "")

// ! EditText ext functions
fun EditText.getSafeText() = this.text?.toString()?.trim() ?: ""

// ! CharSequence ext functions
fun CharSequence.isNotBlankOrEmpty() = !isBlank() && isNotEmpty()

// ! RecyclerView ext functions
fun RecyclerView.onItemClick(onItemClick: (position: Int) -> Unit) {
    ItemClickSupport.addTo(this).onItemClick(onItemClick)
}

// ! Context ext functions

fun Context.prefs() = Prefs(this)

fun Context.isDeviceOnline(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23 the active network must be validated and not behind a captive portal. A null
    // capabilities object counts as offline. Older devices only check that the active network is
    // connected.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        networkCapabilities?.run {
            return@run !hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } == true
    } else {
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
// ! Activity ext functions

fun Activity.isDeviceOnlineOrDisplayError(): Boolean {
    // Returns the same result as isDeviceOnline and shows the no-internet snackbar only when it is
    // false.
    return isDeviceOnline().also { if (!it) snackbar(R.string.error_no_internet) }
}

fun AppCompatActivity.logout(model: BaseLogoutViewModel) {
    val dialog = MaterialDialog(this).apply {
        title(R.string.logout)
        message(R.string.logout_confirmation)
    }
    dialog.positiveButton(R.string.accept) {
        // The observer is attached before model.logout runs, so a result posted during that call
        // reaches it. Only a true value clears the data and opens the login flow.
        model.logout.observe(this, Observer {
            if (it) {
                prefs().clearUserData()
                goToLogin()
            }
        })
        model.logout(this)
    }
    dialog.negativeButton(R.string.cancel) { dialog.dismiss() }
    dialog.show()
}

// ! Firebase ext functions
fun firebaseSubcribe(topic: String) {
    FirebaseMessaging.getInstance().subscribeToTopic(topic)
}

fun firebaseUnsubscribe(topic: String) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
}

// ! Context ext functions
fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Blank messages are dropped silently, and so is a string resource that resolves to blank
    // text.
    if (message.isNotBlankOrEmpty()) {
        Toast.makeText(this, message, duration).show()
    }
}

fun Context.toast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    val text = getString(message)
    toast(text, duration)
}

// ! AppCompatActivity ext functions
fun AppCompatActivity.setToolbar() = findViewById<Toolbar>(R.id.toolbar)?.also { setSupportActionBar(it) }

fun AppCompatActivity.setHomeAsUp() {
    val toolBar = setToolbar()
    supportActionBar?.run {
        // The up arrow is shown only when other activities are below this one in the task. The
        // root activity gets no navigation icon.
        if (!isTaskRoot) {
            toolBar?.setNavigationOnClickListener { finish() }
            setDisplayHomeAsUpEnabled(true)
        }
    }
}

fun AppCompatActivity.setHomeAsClose() {
    val toolBar = setToolbar()
    supportActionBar?.run {
        // Unlike setHomeAsUp, the close icon and finish-on-click are applied even on the task
        // root.
        toolBar?.setNavigationOnClickListener { finish() }
        setHomeAsUpIndicator(R.drawable.ic_close_btn)
        setDisplayHomeAsUpEnabled(true)
    }
}

// ! Context ext functions
fun Context.dialPhoneNumber(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") }
    // Without an app that handles the intent, nothing happens and no error is shown.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Context.composeEmail(address: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:$address") }
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Session.isLive() = TimeUtils.isTodayRange(dateFrom, dateTo)

// ! CharSequence ext functions
fun CharSequence.isValidPassword(): Boolean {
    // Requires at least one digit, one lowercase and one uppercase letter, one of the listed
    // symbols, and 8 or more characters in total. "Abcdef1!" matches, and "abcdef1!" fails for
    // lack of an uppercase letter.
    val pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%^*&?!+=_{},.()-]).{8,})")
    return pattern.matcher(this).matches()
}

// ! ViewGroup ext functions
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * Returns the first child of the content frame, or null when the frame or child is missing. A
 * child that is not a ViewGroup makes the cast throw.
 */
fun Activity.getView() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as ViewGroup?

fun Activity.snackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    linesSnackbar: Int = 2
) {
    if (message.isNotBlankOrEmpty()) {
        val view = getView()
        view?.let {
            Snackbar.make(it, message, duration).also { snackbar ->
                if (linesSnackbar > 2) {
                    snackbar.view
                        .findViewById<TextView>(R.id.snackbar_text)
                        ?.apply {
                            maxLines = linesSnackbar
                        }
                }
            }.show()
        }
    }
}

fun Activity.snackbar(
    @StringRes message: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    linesSnackbar: Int = 2
) {
    // The resource is resolved here and goes through the String overload, so blank resources show
    // nothing.
    snackbar(getString(message), duration, linesSnackbar)
}

fun Activity.actionSnackbar(
    @StringRes message: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    @StringRes actionMessage: Int = 0,
    actionListener: View.OnClickListener? = null,
    @ColorRes actionTextcolor: Int = 0
) {
    // An action is added only when both an action text id and a listener are given. The color
    // applies only with that action.
    if (getString(message).isNotBlankOrEmpty()) {
        val view = getView()
        view?.let {
            Snackbar.make(it, message, duration).also { snackbar ->
                if (actionMessage != 0 && actionListener != null) {
                    snackbar.setAction(actionMessage, actionListener)
                    if (actionTextcolor != 0) {
                        snackbar.setActionTextColor(ContextCompat.getColor(this, actionTextcolor))
                    }
                }
            }.show()
        }
    }
}

/**
 * A call giving only message and duration resolves to this overload, because it leaves fewer
 * default parameters unfilled than the one above.
 */
fun Activity.snackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    snackbar(getString(message), duration)
}

fun Fragment.snackbar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    // Uses the fragment's root view, so nothing shows before the view is created or after it is
    // destroyed. Unlike the Activity variant, blank text is not filtered.
    val view = getView()
    view?.let {
        Snackbar.make(it, message, duration).show()
    }
}

fun Fragment.snackbar(@StringRes message: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    snackbar(getString(message), duration)
}

// ! CharSequence ext functions
fun CharSequence.isValidEmail(): Boolean = isNotBlankOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

// ! Maps ext functions
fun FragmentActivity.launchMapsDirections(latitude: Double, longitude: Double) {
    // The empty path segment yields a trailing slash in maps/dir/. Latitude 19.4 and longitude
    // -99.1 give destination "19.4,-99.1", with the comma percent-encoded. This intent has no
    // resolveActivity check, unlike openMap.
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", "$latitude,$longitude")
                .build()
        )
    )
}

fun Activity.openMap(latitude: Double, longitude: Double) {
    // Targets the Maps app package only. If it is not installed the call does nothing.
    val gmmIntentUri = Uri.parse("google.navigation:q=:$latitude,$longitude")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
        setPackage("com.google.android.apps.maps")
    }
    if (mapIntent.resolveActivity(packageManager) != null) {
        startActivity(mapIntent)
    }
}

// ! Calendar ext functions
fun Activity.addToCalendar(
    name: String,
    description: String,
    startDateMillis: Long,
    endDateMillis: Long
) {
    val intent = Intent(Intent.ACTION_EDIT)
    intent.type = "vnd.android.cursor.item/event"
    intent.putExtra(CalendarContract.Events.TITLE, name)
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDateMillis)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateMillis)
    intent.putExtra(CalendarContract.Events.ALL_DAY, false)
    intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
    if (intent.resolveActivity(packageManager) != null) {
        // The Activity variant uses ACTION_EDIT with the event MIME type and always passes
        // description and end time. Without a handling app a generic error snackbar is shown.
        startActivityForResult(intent, 1337)
    } else {
        snackbar(R.string.generic_error_message)
    }
}

fun Fragment.addToCalendar(
    name: String,
    description: String = "",
    startDateMillis: Long,
    endDateMillis: Long = 0L,
    zoneId: ZoneId = ZoneId.systemDefault()
) {
    val intent = Intent(Intent.ACTION_INSERT).apply {
        data = Events.CONTENT_URI
        putExtra(Events.TITLE, name)
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDateMillis)
        // An end time of 0 is treated as absent and left for the calendar app to choose. A blank
        // description is likewise omitted.
        if (endDateMillis != 0L) {
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateMillis)
        }
        putExtra(Events.ALL_DAY, false)
        // Passes the zone's region id, such as "UTC", for the event's time zone.
        putExtra(Events.EVENT_TIMEZONE, zoneId.id)
        if (description.isNotBlankOrEmpty()) {
            putExtra(Events.DESCRIPTION, description)
        }
    }
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
        startActivityForResult(intent, 1337)
    } else {
        snackbar(R.string.generic_error_message)
    }
}

// ! JSONObject ext functions
fun JSONObject.safeOptString(name: String, fallback: String): String {
    val data = optString(name, fallback)
    // JSONObject.optString turns a JSON null into the text "null". That text, in any letter case,
    // is replaced by the fallback, so {"a": null} yields the fallback.
    return if (data.lowercase(Locale.getDefault()) != "null") {
        data
    } else fallback
}
fun JSONObject.safeString(name: String): String = safeOptString(name, "")

// ! Activity ext functions
fun Activity.toDp(px: Int) = resources.toDp(px)

// ! Resources ext functions
fun Resources.toDp(px: Int) = (px * displayMetrics.density).roundToInt()

// ! Int ext functions
val Int.dpToPx: Int
    get() {
        // Uses the system density, not an activity's, and truncates: 3 at density 1.5 gives 4.
        val scale = Resources.getSystem().displayMetrics.density
        return (this * scale).toInt()
    }

// ! Fragment ext functions
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // func must return the transaction it was handed. That transaction is committed asynchronously
    // with commit().
    beginTransaction().func().commit()
}

inline fun View.showSnackbar(
    @StringRes messageId: Int = 0,
    messageText: CharSequence? = null,
    @StringRes actionId: Int? = null,
    autoDismiss: Boolean = true,
    longDuration: Boolean = true,
    crossinline actionClick: () -> Unit = {},
    crossinline onDismiss: () -> Unit = {}
) {
    // autoDismiss false wins over longDuration, giving an indefinite snackbar.
    val duration = when {
        !autoDismiss -> Snackbar.LENGTH_INDEFINITE
        longDuration -> Snackbar.LENGTH_LONG
        else -> Snackbar.LENGTH_SHORT
    }
    // messageText takes precedence. With neither given, messageId 0 is looked up and getString
    // throws.
    val message: CharSequence = messageText ?: context.getString(messageId)
    val snackbar = Snackbar.make(this, message, duration).apply {
        actionId?.let {
            // After the action lambda runs the snackbar is dismissed, so onDismiss also follows an
            // action click.
            setAction(actionId) {
                actionClick()
                dismiss()
            }
        }
    }
    snackbar.addCallback(object : Snackbar.Callback() {
        // Runs for every dismissal reason: timeout, swipe, action or another snackbar replacing
        // this one.
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            onDismiss()
        }
    })
    snackbar.show()
}

/**
 * Sets the suppression of layout operations for a view depending on the API level of the
 * device. From API 29 (Q) it is a public API; on older versions the hidden method is called
 * directly and no longer tried once it turns out to be missing.
 */
fun ViewGroup.suppressLayoutCompat(suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        suppressLayout(suppress)
    } else {
        hiddenSuppressLayout(this, suppress)
    }
}

/**
 * Shared by all view groups. Once cleared, layout suppression on pre-Q devices becomes a no-op for
 * the rest of the process.
 */
private var tryHiddenSuppressLayout = true

/**
 * NewApi is suppressed because the API 29 method is called on older releases, where it may exist
 * only as a hidden method.
 */
@SuppressLint("NewApi")
private fun hiddenSuppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
    if (tryHiddenSuppressLayout) {
        try {
            viewGroup.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            tryHiddenSuppressLayout = false
        }
    }
}

/**
 * Creates a [Lazy] that does no thread synchronization.
 */
fun <T> lazyFast(operation: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { operation() }

// ! Intent / Bundle ext functions

@Suppress("DEPRECATION")
inline fun <reified T : Serializable?> Intent.serializable(key: String): T? = when {
    // From API 33 the typed overload is used. Before that, a value of another type casts to null
    // rather than throwing.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        getSerializableExtra(key, T::class.java)
    }
    else -> getSerializableExtra(key) as? T
}

inline fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    // viewLifecycleOwner must exist, so this is callable only while the fragment has a view. block
    // is cancelled when the view drops below minActiveState, restarted when it returns, and ended
    // when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

/**
 * Zero counts as not positive.
 */
val Long.isPositive get() = this > 0

/**
 * Forwards [owner]'s start, resume, pause, stop and destroy to this map view, whose onCreate the
 * caller runs. Added after the owner has started, it catches up at once, as lifecycle observers do.
 */
fun MapView.followLifecycle(owner: LifecycleOwner) {
    val mapView = this
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = mapView.onStart()

        override fun onResume(owner: LifecycleOwner) = mapView.onResume()

        override fun onPause(owner: LifecycleOwner) = mapView.onPause()

        override fun onStop(owner: LifecycleOwner) = mapView.onStop()

        override fun onDestroy(owner: LifecycleOwner) = mapView.onDestroy()
    })
}
