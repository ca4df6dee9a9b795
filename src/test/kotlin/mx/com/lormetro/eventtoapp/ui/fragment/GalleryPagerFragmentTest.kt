/*
 * Drives the gallery section end to end under Robolectric against the stub backend. It covers
 * liking a photo from its detail screen, picking an image and uploading it through
 * GalleryAddPhotosActivity, and refusing new photos once the upload limit is reached, both on the
 * gallery screen and on the upload screen. setUp resets the stub, logs in and fetches events
 * before each test. The jpeg helper writes real image files for picker results and direct uploads.
 * startedForResult drains the main screen's queue of for-result launches, so each result can be
 * fed back by hand with receiveResult.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.GalleryPhoto
import mx.com.lormetro.eventtoapp.data.network.NetworkOperations
import mx.com.lormetro.eventtoapp.testing.AppTestRunner
import mx.com.lormetro.eventtoapp.testing.StubBackend
import mx.com.lormetro.eventtoapp.testing.app
import mx.com.lormetro.eventtoapp.testing.call
import mx.com.lormetro.eventtoapp.testing.logIn
import mx.com.lormetro.eventtoapp.testing.next
import mx.com.lormetro.eventtoapp.testing.openSection
import mx.com.lormetro.eventtoapp.testing.tapRow
import mx.com.lormetro.eventtoapp.testing.waitUntil
import mx.com.lormetro.eventtoapp.ui.activity.GalleryAddPhotosActivity
import mx.com.lormetro.eventtoapp.ui.activity.GalleryPhotoDetail
import mx.com.lormetro.eventtoapp.util.getBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class GalleryPagerFragmentTest {

    @Before
    fun setUp() {
        // Resetting first keeps likes and uploads from an earlier test out of the counts asserted
        // here.
        StubBackend.reset()
        logIn()
        call { NetworkOperations.fetchEvents(app) }
    }

    /** A small JPEG, as the camera or the picker would hand over. */
    private fun jpeg(name: String = "foto.jpg") = File(app.filesDir, name).also {
        // A 64 by 48 RGB image written through ImageIO gives a decodable JPEG rather than an empty
        // file. Calls that use the same name overwrite the same file.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }

    /** Pops the activities [from] started for a result until one [matches]. */
    private fun startedForResult(from: Activity, matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        waitUntil {
            // generateSequence keeps popping nextStartedActivityForResult until it yields null,
            // and firstOrNull stops at the first match. Intents skipped on the way are consumed,
            // so a launch queued ahead of the wanted one is dropped.
            found = generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }.firstOrNull(matches)
            found != null
        }
        // found is non-null once the waited condition has held, which is what the !! relies on.
        return found!!
    }

    @Test
    fun likeAPhotoAndUploadOne() {
        val main = openSection(R.id.nav_gallery)
        val grid = main.findViewById<RecyclerView>(R.id.photo_grid)
        tapRow(grid, 3, 0)
        val detail = next<GalleryPhotoDetail>(main)
        val likes = detail.findViewById<TextView>(R.id.photo_like_count)
        // The seed data gives this photo one like, so one tap on photo_like must take the count to
        // 2.
        waitUntil { likes.text.toString() == "1" }
        detail.findViewById<View>(R.id.photo_like).performClick()
        waitUntil { likes.text.toString() == "2" }

        val add = main.findViewById<View>(R.id.add_photos_button)
        // If no dialog is showing, the || falls through to run, which taps add and returns false
        // to keep waiting. Once the chooser is up, no further taps happen.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true || run { add.performClick(); false } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.gallery).performClick()
        val pick = startedForResult(main) { it.action == MediaStore.ACTION_PICK_IMAGES }
        // The picked JPEG is returned as the picker's result in the form of a file URI.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg())))

        val upload = startedForResult(main) { it.component?.className == GalleryAddPhotosActivity::class.java.name }
        // The launch intent is reused to build the upload screen directly, since Robolectric does
        // not start it on its own.
        val screen = Robolectric.buildActivity(GalleryAddPhotosActivity::class.java, upload).setup().get()
        waitUntil { screen.findViewById<RecyclerView>(R.id.photo_list).adapter!!.itemCount == 2 }
        screen.findViewById<View>(R.id.add_photos_button).performClick()
        waitUntil { screen.isFinishing }
        // Activities built separately are not linked, so the upload screen's result code is passed
        // back to the main screen by hand.
        shadowOf(main).receiveResult(upload, shadowOf(screen).resultCode, null)

        waitUntil { grid.adapter!!.itemCount == 4 }
        // Exactly one stored GalleryPhoto with that publisher name shows the new photo was stored
        // once, not duplicated.
        assertEquals(1, app.getBox<GalleryPhoto>().all.count { it.publisherName == "Ana García López" })
    }

    @Test
    fun addingPhotosPastTheLimitIsRefused() {
        // Three photos are already uploaded for event 1, so the limit of 3 in limit_reached is met
        // before the screen opens.
        call { NetworkOperations.uploadPhotos(app, 1, List(3) { jpeg("foto$it.jpg") }) }
        val main = openSection(R.id.nav_gallery)
        val add = main.findViewById<View>(R.id.add_photos_button)
        val message = main.findViewById<View>(R.id.snackbar).findViewById<TextView>(R.id.snackbar_text)
        // Each retry taps add again until the snackbar text equals limit_reached formatted with 3.
        waitUntil { add.performClick(); message.text.toString() == app.getString(R.string.limit_reached, 3) }
        // The absence of any dialog shows the refusal comes before the photo-source chooser.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun queueingPhotosPastTheLimitIsRefused() {
        // Two of three photos are uploaded, which leaves room for only one more.
        call { NetworkOperations.uploadPhotos(app, 1, List(2) { jpeg("foto$it.jpg") }) }
        val screen = Robolectric.buildActivity(GalleryAddPhotosActivity::class.java,
            GalleryAddPhotosActivity.starterIntent(app, 1, jpeg().path)).setup().get()
        val uploaded = screen.findViewById<TextView>(R.id.remaining_photos)
        // The counter reads 2 of 3 only once the earlier uploads are known to this screen.
        waitUntil { uploaded.text.toString() == "Has subido 2 de 3 fotos" }
        tapRow(screen.findViewById(R.id.photo_list), 2, 1)
        val message = screen.findViewById<View>(R.id.snackbar).findViewById<TextView>(R.id.snackbar_text)
        // With one file already queued, the tap on the second row must be refused with
        // preview_limit_reached formatted with 1, and no dialog may open.
        assertEquals(app.getString(R.string.preview_limit_reached, 1), message.text.toString())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
