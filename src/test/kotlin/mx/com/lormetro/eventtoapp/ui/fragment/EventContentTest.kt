/*
 * Covers event content opened from the MainActivity drawer: links, documents with the PDF viewer's
 * share and download, refusal of non-PDF files, sponsors with a server-side visit count, contacts
 * with call, mail and photo, places with route and schedule, and tickets with a QR code. setUp
 * registers a placeholder activity so dial and mail intents resolve. The helpers wait for a list's
 * row count and then lay it out so rows exist. start checks that a started intent targets the
 * expected class before building that activity, and nextStarted pops the latest started intent.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import java.net.URL
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Ticket
import mx.com.lormetro.eventtoapp.data.network.Configs
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.goOnline
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.ContactDetailActivity
import mx.com.lormetro.eventtoapp.ui.activity.FileViewerActivity
import mx.com.lormetro.eventtoapp.ui.activity.MainActivity
import mx.com.lormetro.eventtoapp.ui.activity.PlaceInterestDetailActivity
import mx.com.lormetro.eventtoapp.ui.activity.SponsorDetailActivity
import mx.com.lormetro.eventtoapp.ui.activity.TicketDetailActivity
import mx.com.lormetro.eventtoapp.ui.widget.ExpandableLayout
import mx.com.lormetro.eventtoapp.util.prefs
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Event content reached from the drawer of MainActivity: links, documents, sponsors, contacts, places, tickets. */
@RunWith(AppTestRunner::class)
class EventContentTest {

    @Before
    fun setUp() {
        StubBackend.reset()
        goOnline()
        // Robolectric's package manager has no dialer or mail app. One placeholder activity is
        // registered for ACTION_DIAL with tel and ACTION_SENDTO with mailto, in the DEFAULT
        // category that implicit starts require.
        val dialerAndMail = ComponentName("otra.app", "otra.app.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialerAndMail)
        for ((action, scheme) in listOf(Intent.ACTION_DIAL to "tel", Intent.ACTION_SENDTO to "mailto")) {
            shadowOf(app.packageManager).addIntentFilterForActivity(dialerAndMail, IntentFilter(action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    private inline fun <reified A : Activity> start(intent: Intent): A {
        // Fails early if the click started a different screen than the one expected.
        assertEquals(A::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun RecyclerView.rows(count: Int): RecyclerView = apply {
        waitUntil { adapter?.itemCount == count }
        // RecyclerView creates view holders only after measure and layout. Without this, row would
        // find no holder and fail on the non-null assertion.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun Spinner.select(position: Int) {
        setSelection(position)
        // The spinner delivers its selection after layout, through a posted callback that idling
        // runs.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FragmentActivity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun linksAreListedAndOpenInTheBrowser() {
        val activity = openSection(R.id.nav_links)
        // The second link opens in the browser through ACTION_VIEW.
        activity.findViewById<RecyclerView>(R.id.recycler_links).rows(2).row(1).performClick()
        val started = activity.nextStarted()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://www.example.com/transmision"), started.data)
    }

    @Test
    fun documentIsFilteredByCategoryDownloadedShownSharedAndSaved() {
        val activity = openSection(R.id.nav_documents)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_event_files).rows(3)
        // Selecting the category at index 2 narrows the three documents to one.
        activity.findViewById<Spinner>(R.id.spinner_event_file_types).select(2)
        list.rows(1).row(0).performClick()

        val viewer = start<FileViewerActivity>(activity.nextStarted())
        // The bytes are fetched directly from the stub, to compare with the file the viewer
        // retrieved.
        val served = URL(StubBackend.host + "/files/programa.pdf").readBytes()
        waitUntil { viewer.requireModel().retrieveFile.value != null }
        assertArrayEquals(served, viewer.requireModel().retrieveFile.value!!.readBytes())
        val page = viewer.findViewById<RecyclerView>(R.id.pdfRecycler).rows(1).row(0).findViewById<ImageView>(R.id.imagePage)
        val bitmap = (page.drawable as BitmapDrawable).bitmap
        // Integer division truncates: a 1080-pixel-wide render expects 1080 * 792 / 612 = 1397
        // pixels of height.
        assertEquals(bitmap.width * 792 / 612, bitmap.height) // programa.pdf: one page of 612x792 points

        shadowOf(viewer).clickMenuItem(R.id.action_share_file)
        // Sharing starts a chooser whose EXTRA_INTENT carries the actual send intent.
        val send = viewer.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = File(app.filesDir, "Programa de actividades.pdf")
        assertEquals("application/pdf", send.type)
        // The stream URI must be built with the same provider authority for the copy saved in
        // filesDir.
        assertEquals(FileProvider.getUriForFile(app, "org.eventto.bcdmi.shareprovider", shared),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertArrayEquals(served, shared.readBytes())

        shadowOf(viewer).clickMenuItem(R.id.action_download_file)
        // The query returns the request the download action enqueued; use closes the cursor.
        viewer.getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).use {
            assertTrue(it.moveToFirst())
            assertEquals(StubBackend.host + "/files/programa.pdf", it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
            assertTrue(it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)).endsWith("/Download/Programa de actividades.pdf"))
        }
    }

    @Test
    fun documentThatIsNotAPdfIsRefused() {
        val activity = openSection(R.id.nav_documents)
        activity.findViewById<RecyclerView>(R.id.recycler_event_files).rows(3).row(2).performClick()
        // Only create is run, and the viewer is already finishing by then, with a toast naming the
        // invalid format.
        val viewer = Robolectric.buildActivity(FileViewerActivity::class.java, activity.nextStarted()).create().get()
        assertTrue(viewer.isFinishing)
        assertEquals(app.getString(R.string.error_invalid_file_format), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sponsorDetailShowsFilesAndSocialLinksAndRecordsTheVisit() {
        val activity = openSection(R.id.nav_sponsors)
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_sponsors).rows(4)
        // Row 0 is a tier header, so the first sponsor is at row 1.
        assertEquals("Platino", grid.row(0).findViewById<TextView>(R.id.tv_header).text)
        grid.row(1).performClick()

        val detail = start<SponsorDetailActivity>(activity.nextStarted())
        waitUntil { detail.findViewById<TextView>(R.id.tv_sponsor_name).text == "Logística Express" }
        detail.findViewById<RecyclerView>(R.id.recycler_sponsor_documents).rows(1)
        detail.findViewById<RecyclerView>(R.id.recycler_social).rows(1).row(0).performClick()
        assertEquals(Uri.parse("https://www.facebook.com/example"), detail.nextStarted().data)

        // The visit is recorded asynchronously, so the backend's sponsor list is polled with the
        // user's token until the first sponsor shows one visit.
        waitUntil {
            val request = URL("${Configs.API}/events/1/sponsors").openConnection().apply {
                setRequestProperty("Authorization", app.prefs().accessToken)
            }
            val sponsors = JSONObject(request.getInputStream().use { String(it.readBytes()) })
                .getJSONObject("resultset").getJSONArray("sponsors")
            sponsors.getJSONObject(0).getInt("visits") == 1
        }
    }

    @Test
    fun contactIsFilteredByCategoryAndOffersCallEmailAndPhoto() {
        val activity = openSection(R.id.nav_contacts)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_contacts).rows(2)
        // Selecting the category at index 1 leaves one of the two contacts.
        activity.findViewById<Spinner>(R.id.spinner_contact_types).select(1)
        list.rows(1).row(0).performClick()

        val detail = start<ContactDetailActivity>(activity.nextStarted())
        waitUntil { detail.findViewById<TextView>(R.id.tv_contact_name).text == "Carla Méndez" }
        detail.findViewById<View>(R.id.btn_contact_phone).performClick()
        assertEquals(Uri.parse("tel:+528110000051"), detail.nextStarted().data)
        detail.findViewById<View>(R.id.btn_contact_email).performClick()
        assertEquals(Uri.parse("mailto:carla.mendez@example.com"), detail.nextStarted().data)
        detail.findViewById<View>(R.id.iv_contact_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the photo shows it in a DialogPhoto under the tag "photo".
        assertTrue(detail.supportFragmentManager.findFragmentByTag("photo") is ContactDetailActivity.DialogPhoto)
    }

    @Test
    fun placeIsListedWithItsRouteAndShownWithImagesHoursAndMap() {
        val activity = openSection(R.id.nav_places_interest)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_places).rows(2)
        // A second refresh replaces the opening hours rather than adding to them.
        call { NetworkOperations.fetchPlaces(app, 1) }
        // The list row and the detail both route to the same coordinates.
        val route = "25.6787,-100.2853"
        list.row(0).findViewById<View>(R.id.btn_place_route).performClick()
        assertEquals(route, activity.nextStarted().data!!.getQueryParameter("destination"))
        list.row(0).findViewById<View>(R.id.item).performClick()

        val detail = start<PlaceInterestDetailActivity>(activity.nextStarted())
        waitUntil { detail.findViewById<TextView>(R.id.tv_poi_name).text == "Museo del Acero" }
        waitUntil { detail.findViewById<ViewPager>(R.id.pager_poi).adapter?.count == 1 }
        val days = detail.findViewById<ViewGroup>(R.id.wrapper_days)
        // Even after the second fetch the detail shows a single day row.
        waitUntil { days.childCount == 1 }
        assertEquals("Martes a domingo", (days.getChildAt(0) as TextView).text)
        val hours = detail.findViewById<ExpandableLayout>(R.id.expandable)
        // Tapping the schedule header expands the hours section.
        detail.findViewById<View>(R.id.tv_poi_schedule).performClick()
        assertTrue(hours.isExpanded)
        detail.findViewById<View>(R.id.btn_poi_route).performClick()
        assertEquals(route, detail.nextStarted().data!!.getQueryParameter("destination"))
    }

    @Test
    fun ticketsAreSplitByStateAndTheDetailShowsTheTokenAsQr() {
        val activity = openSection(R.id.nav_tickets)
        // TicketsFragment hosts two AvailableTicketsFragment pages, told apart by isAvailable.
        val pages = (activity.supportFragmentManager.findFragmentById(R.id.frame_content) as TicketsFragment)
            .childFragmentManager.fragments.filterIsInstance<AvailableTicketsFragment>()
        val available = pages.first { it.isAvailable }.requireView().findViewById<RecyclerView>(R.id.recycler_tickets)
        // The page that is not available has one ticket, and the available page has two.
        pages.first { !it.isAvailable }.requireView().findViewById<RecyclerView>(R.id.recycler_tickets).rows(1)
        available.rows(2).row(0).performClick()

        // The staff scans the ticket after the list was loaded: the detail fetches its state again.
        val token = app.boxStore.boxFor(Ticket::class.java)[902].token
        StubBackend.post("/__redeem?token=$token")
        val detail = start<TicketDetailActivity>(activity.nextStarted())
        val qr = detail.findViewById<ImageView>(R.id.ivQr)
        // Both the QR image and the redeemed date must appear, which shows the detail refetched
        // the ticket's state.
        waitUntil { qr.drawable is BitmapDrawable && detail.findViewById<View>(R.id.tvRedeemedDate).visibility == View.VISIBLE }

        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The bitmap's ARGB pixels are decoded back with ZXing's QR reader, so the check covers
        // the encoded content and not just the presence of an image.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(token, read.text)
    }
}
