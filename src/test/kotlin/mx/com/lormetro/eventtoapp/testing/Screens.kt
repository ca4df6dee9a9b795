package mx.com.lormetro.eventtoapp.testing

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.navigation.NavigationView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Marks the device's network as validated, so the app's isDeviceOnline checks pass. */
fun goOnline() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Opens event 1 in MainActivity online, lets its agenda load, as a user does, and picks [navId] in the drawer. */
fun openSection(navId: Int): MainActivity {
    goOnline()
    val activity = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("event_id", 1L)).setup().get()
    waitUntil { (activity.findViewById<RecyclerView>(R.id.recycler_sessions)?.adapter?.itemCount ?: 0) > 0 }
    val navView = activity.findViewById<NavigationView>(R.id.nav_view)
    activity.onNavigationItemSelected(navView.menu.findItem(navId))
    shadowOf(activity.mainLooper).idle()
    return activity
}

/** Starts the activity that [from] started last. */
inline fun <reified T : Activity> next(from: Activity): T {
    var intent: Intent? = null
    waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
    assertEquals(T::class.java.name, intent!!.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Waits for [count] rows in [list], lays them out and taps the row at [position] (or its [child] view). */
fun tapRow(list: RecyclerView, count: Int, position: Int, child: Int = View.NO_ID) {
    waitUntil { list.adapter!!.itemCount == count }
    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (child == View.NO_ID) row else row.findViewById(child)).performClick()
}

/** Waits until a shown TextView under [root] reads [text], and returns it. */
fun viewWithText(root: View, text: String): TextView {
    fun find(view: View): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var found: TextView? = null
    waitUntil { find(root.rootView).also { found = it } != null }
    return found!!
}

/** The text of the snackbar shown in this activity, if any. */
fun Activity.snackbarText(): String? {
    shadowOf(mainLooper).idle()
    return window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

/** Taps the screen's rating [bar], as a user does, and gives [stars] in the rating dialog's [dialogBar]. */
fun rateThroughDialog(bar: RatingBar, dialogBar: Int, stars: Float) {
    val now = SystemClock.uptimeMillis()
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
    val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
    dialog.findViewById<RatingBar>(dialogBar).rating = stars
    dialog.getActionButton(WhichButton.POSITIVE).performClick()
}
