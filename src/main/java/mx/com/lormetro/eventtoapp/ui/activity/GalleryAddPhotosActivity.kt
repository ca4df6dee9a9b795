/*
 * Collects photos for one event and uploads them, taking the event id and an optional first image
 * path from the extras set by starterIntent. Photos come either from the camera, which writes into
 * a file exposed through FileProvider, or from the system photo picker, whose content is first
 * copied to internal storage. Either way, compressImageFileAndGet compresses the file on the IO
 * dispatcher and appends the result to UploadPhotosAdapter. Event data from GalleryViewModel sets
 * the limit counters that decide whether the footer opens the picker dialog. The upload button
 * sends the adapter's uploads to the view model, and a true result finishes the screen with
 * RESULT_OK.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.decorator.LinearMarginDecoration
import dev.chrisbanes.insetter.applyInsetter
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.GalleryViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityGalleryAddPhotosBinding
import mx.com.lormetro.eventtoapp.ui.adapter.UploadPhotosAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.UploadPhotosFooterAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.fragment.ImagePickerDialogFragment
import mx.com.lormetro.eventtoapp.util.Files2
import mx.com.lormetro.eventtoapp.util.lazyFast
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.toDp
import timber.log.Timber

/**
 * Screen to show while uploading a collection of photos. Photos are previewed
 * and uploaded to the current event.
 */
class GalleryAddPhotosActivity : BaseLoadingActivity(), ImagePickerDialogFragment.Listener {

  /**
   * Falls back to -1 only when there are no extras at all; if extras exist but lack the key,
   * Bundle.getLong returns 0.
   */
  private val eventId by lazyFast { intent.extras?.getLong(EXTRA_EVENT_ID) ?: -1L }
  private val selectedImagePath by lazyFast { intent.extras?.getString(EXTRA_IMAGE_PATH) }

  lateinit var binding: ActivityGalleryAddPhotosBinding

  private val viewModel: GalleryViewModel by viewModels()

  override fun requireModel() = viewModel

  lateinit var photosAdapter: UploadPhotosAdapter
  /**
   * These three counters start at zero and are only set by the event observer, so the footer
   * refuses new photos until the event has loaded.
   */
  private var remainingPhotos = 0
  private var photoLimit = 0
  private var uploadedPhotosCount = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restored before the camera result can be delivered, so the takePicture callback still finds
    // the target file after the activity is recreated.
    photoFile = savedInstanceState?.getString(STATE_PHOTO_FILE)?.let { File(it) }
    binding = ActivityGalleryAddPhotosBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setHomeAsUp()

    binding.main.applyInsetter {
      type(navigationBars = true) {
        margin(bottom = true)
      }
    }

    viewModel.eventByIdLiveData.observe(this, { event ->
      photoLimit = event.photosLimit
      remainingPhotos = event.remainingPhotos
      // Derived rather than stored, for example a limit of 10 with 4 remaining gives 6 already
      // uploaded.
      uploadedPhotosCount = photoLimit - remainingPhotos

      binding.remainingPhotos.text = getString(
          R.string.remaining_photos_description,
          uploadedPhotosCount, photoLimit
      )
      binding.photoLimit.text = getString(R.string.photo_limit, photoLimit)
    })

    viewModel.getEventById(this, eventId)

    photosAdapter = UploadPhotosAdapter()
    val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    val footerAdapter = UploadPhotosFooterAdapter {
      // Counts photos already queued in the adapter against the limit, for example with 6
      // uploaded, a limit of 10 and 3 queued, 9 < 10 opens the picker, while a 4th queued photo
      // makes 10 and shows the snackbar instead.
      if (remainingPhotos != 0
          && uploadedPhotosCount + photosAdapter.uploads.size < photoLimit
      ) {
        ImagePickerDialogFragment().show(supportFragmentManager,null)
      } else {
        binding.snackbar.show(messageText = getString(R.string.preview_limit_reached, remainingPhotos))
      }
    }
    val concatAdapter = ConcatAdapter(photosAdapter, footerAdapter)
    // Only the full-change callback is overridden, so range insert or remove notifications do not
    // scroll or toggle the button.
    concatAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        // Position itemCount of the photo adapter is the footer, because the ConcatAdapter places
        // it right after the last photo.
        manager.smoothScrollToPosition(binding.photoList, null, photosAdapter.itemCount)
        binding.addPhotosButton.isEnabled = photosAdapter.itemCount != 0
      }
    })

    binding.photoList.apply {
      adapter = concatAdapter
      addItemDecoration(
          LinearMarginDecoration.create(
              margin = resources.toDp(16),
              orientation = RecyclerView.HORIZONTAL
          )
      )
      layoutManager = manager
    }
    selectedImagePath?.let {
        // The starter image is added as is, without going through compression.
        photosAdapter.addPhoto(File(it))
    }

    binding.addPhotosButton.setOnClickListener {
      // Stays disabled until uploadedPhotosResult reports, which blocks repeated taps from sending
      // the same list twice.
      it.isEnabled = false
      viewModel.uploadPhotos(this, eventId, photosAdapter.uploads)
    }
    viewModel.uploadedPhotosResult.observe(this, {
      if (it) {
        setResult(Activity.RESULT_OK)
        finish()
      } else {
        // On failure the queued photos stay in the adapter, so the user can retry.
        binding.addPhotosButton.isEnabled = true
      }
    })


  }

  override fun dispatchPickIntent() {
    try {
      pickImageResult.launch(
          PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
      )
    } catch (activityNotFound: ActivityNotFoundException) {
        binding.snackbar.show(R.string.no_gallery_app_installed)
    }
  }

  override fun dispatchTakePictureIntent() {
    // This local shadows the field, which is only set once a content URI has been obtained.
    var photoFile: File? = null
    try {
      photoFile = Files2.createImageFile(this)
    } catch (ex: IOException) {
      Timber.e(ex, "Error creating image file")
    }

    // Continue only if the File was successfully created
    photoFile?.let {
      // The camera app writes into this URI, and the authority must match a FileProvider declared
      // for the app.
      val photoURI = FileProvider.getUriForFile(this,
          SHARE_PROVIDER_AUTHORITY, it)
      this.photoFile = it
      try {
        takePicture.launch(photoURI)
      } catch (activityNotFound: ActivityNotFoundException) {
        binding.snackbar.show(R.string.no_camera_app_installed)
      }
    } ?: binding.snackbar.show(R.string.generic_error_message)
  }

  /**
   * Holds the camera's target file while the camera app runs and across recreation through
   * onSaveInstanceState.
   */
  private var photoFile: File? = null

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    photoFile?.let { outState.putString(STATE_PHOTO_FILE, it.absolutePath) }
  }

  /**
   * Registered in a property initializer so that it exists before the activity starts, and a
   * cancelled capture is silently ignored.
   */
  private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
    if (isSuccess) {
      photoFile?.let {
        compressImageFileAndGet(it)
      } ?: binding.snackbar.show(R.string.generic_error_message)

    }
  }

  private val pickImageResult = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
    if (uri != null) {
      lifecycleScope.launch {
        // Copies the picked content on IO, and an IOException turns into null so that the generic
        // error snackbar is shown on the main thread.
        withContext(Dispatchers.IO) {
          try {
            Files2.writeUriToInternalStorage(this@GalleryAddPhotosActivity, uri)
          } catch (ioEx: IOException) {
            Timber.e(ioEx)
            null
          }
        }?.let {
          compressImageFileAndGet(it)
        } ?: binding.snackbar.show(R.string.generic_error_message)
      }

    }
  }

  /**
   * The coroutine is tied to lifecycleScope, so a compression that is still running when the
   * activity is destroyed is cancelled and its photo is never added.
   */
  fun compressImageFileAndGet(compressFile: File) {
    // no need to wait for response
    lifecycleScope.launch {
      val compressedImageFile = withContext(Dispatchers.IO) {
        Files2.compressImage(this@GalleryAddPhotosActivity, compressFile)
      }
      photosAdapter.addPhoto(compressedImageFile)
    }
  }

  companion object {
    private const val EXTRA_EVENT_ID = "event_id"
    private const val EXTRA_IMAGE_PATH = "extra.IMAGE_PATH"
    private const val STATE_PHOTO_FILE = "state.PHOTO_FILE"
    /**
     * Must equal the authority of the FileProvider that serves the files from
     * Files2.createImageFile.
     */
    private const val SHARE_PROVIDER_AUTHORITY = "org.eventto.bcdmi.shareprovider"

    /**
     * The image path is required here, even though the activity itself also accepts intents that
     * have no path.
     */
    fun starterIntent(
      context: Context,
      eventId: Long,
      imagePath: String
    ) = Intent(context, GalleryAddPhotosActivity::class.java)
      .putExtra(EXTRA_EVENT_ID, eventId)
      .putExtra(EXTRA_IMAGE_PATH, imagePath)
  }
}
