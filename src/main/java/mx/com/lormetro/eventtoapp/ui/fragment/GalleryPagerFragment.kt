/*
 * Shows an event's photos in two swipeable tabs and lets the user add a photo from the camera or
 * the system picker. The tabs are placed in the host activity's app bar. Refreshes come from the
 * view model, and the photo counts from the observed event decide whether the add button opens the
 * picker dialog. A captured or picked image is copied and compressed off the main thread, and its
 * path goes to GalleryAddPhotosActivity. An OK result from that activity triggers another sync.
 * photoFile links dispatchTakePictureIntent to the camera callback and survives recreation through
 * the saved state.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.GalleryViewModel
import mx.com.lormetro.eventtoapp.databinding.FragmentGalleryPagerBinding
import mx.com.lormetro.eventtoapp.ui.activity.GalleryAddPhotosActivity
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment
import mx.com.lormetro.eventtoapp.util.Files2
import mx.com.lormetro.eventtoapp.util.autoCleared
import mx.com.lormetro.eventtoapp.util.isDeviceOnline
import timber.log.Timber

/**
 * Hosts two [GalleryFragment]s of an event and handles the data refresh. A ViewPager2 is used to
 * give the user the ability to swipe between tabs.
 */
class GalleryPagerFragment : BaseLoadingFragment(), ImagePickerDialogFragment.Listener {

	private val viewModel by viewModels<GalleryViewModel>()
	private var binding by autoCleared<FragmentGalleryPagerBinding>()
	/**
	 * Created in onCreateView and added to activityAppBar, then removed in onDestroyView, so each
	 * view lifecycle owns one TabLayout in the app bar.
	 */
	private lateinit var tabs: TabLayout
	private lateinit var activityAppBar: AppBarLayout
	/**
	 * Read from the bundle written by newInstance; requireArguments throws if the fragment was
	 * built without arguments.
	 */
	private val eventId: Long by lazy { requireArguments().getLong("event_id") }
	private var photoLimit: Int = 0
	/**
	 * Stays 0 until the event is observed, so until then a tap on the add button shows the limit
	 * message instead of the picker.
	 */
	private var remainingPhotos: Int = 0
	private var photoFile: File? = null

	override fun requireModel(): GalleryViewModel = viewModel

	/**
	 * All launchers are registered as fields, during construction, because the Activity Result API
	 * requires registration before the fragment is created. A false result, as on cancel, does
	 * nothing.
	 */
	private val takePicture = registerForActivityResult(TakePicture()) { success ->
		if (success) {
			// The camera writes into photoFile, which is set before launch and kept in the saved
			// state, so a fragment recreated while the camera was open still finds it.
			photoFile?.let(::compressImageFileAndGet) ?: binding.snackbar.show(R.string.generic_error_message)
		}
	}

	/**
	 * Only RESULT_OK resyncs, so backing out of the upload screen leaves the gallery unchanged.
	 */
	private val addPhotosLauncher = registerForActivityResult(StartActivityForResult()) { result ->
		if (result.resultCode == Activity.RESULT_OK) viewModel.syncPhotos(requireContext(), eventId)
	}

	/**
	 * A null uri means the picker was dismissed without a choice.
	 */
	private val pickMediaResult = registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
		if (uri != null) {
			lifecycleScope.launch {
				// The copy runs on the IO dispatcher; an IOException is logged and mapped to null,
				// so the snackbar below reports it.
				val filePath = withContext(Dispatchers.IO) {
					try {
						// Write content image to the internal storage
						Files2.writeUriToInternalStorage(requireContext(), uri)
					} catch (ioe: IOException) {
						Timber.e(ioe)
						null
					}
				}
				filePath?.let { compressImageFileAndGet(it) } ?: binding.snackbar.show(R.string.generic_error_message)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Restores the camera target saved in onSaveInstanceState, so takePicture can still find
		// the written image after recreation.
		photoFile = savedInstanceState?.getString(STATE_PHOTO_FILE)?.let { File(it) }
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		photoFile?.let { outState.putString(STATE_PHOTO_FILE, it.absolutePath) }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentGalleryPagerBinding.inflate(inflater, container, false)

		// Setup the tabs inside the activity's app bar.
		tabs = TabLayout(requireContext())
		// The host activity must contain a view with id app_bar_layout, or this assignment fails.
		activityAppBar = requireActivity().findViewById(R.id.app_bar_layout)
		activityAppBar.addView(tabs)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Create the adapter that manages the pages.
		val adapter = GalleryAdapter(this)
		binding.pager.adapter = adapter
		// Create the binding between tab and pager.
		TabLayoutMediator(tabs, binding.pager) { tab, position ->
			tab.text = resources.getString(GALLERY_TITLES[position])
		}.attach()

		// Setup the refresh listener. Photos are only synced when the device is online.
		binding.swipeRefreshLayout.setOnRefreshListener {
			if (requireContext().isDeviceOnline()) {
				viewModel.syncPhotos(requireContext(), eventId)
			} else {
				// No sync is started here, so no syncGalleryResult arrives to stop the spinner; it
				// is stopped by hand instead.
				binding.swipeRefreshLayout.isRefreshing = false
				binding.snackbar.show(R.string.error_no_internet)
			}
		}

		binding.addPhotosButton.setOnClickListener {
			if (remainingPhotos == 0) {
				binding.snackbar.show(messageText = getString(R.string.limit_reached, photoLimit))
			} else {
				ImagePickerDialogFragment.show(childFragmentManager)
			}
		}

		// Observers are attached before the initial event load and photo sync are requested below.
		subscribeUi()
		// Update the list of each tab.
		viewModel.getEventById(requireContext(), eventId)
		viewModel.syncPhotos(requireContext(), eventId)
	}

	private fun subscribeUi() {
		viewModel.eventByIdLiveData.observe(viewLifecycleOwner) {
			photoLimit = it.photosLimit
			remainingPhotos = it.remainingPhotos
		}
		viewModel.syncGalleryResult.observe(viewLifecycleOwner) {
			// Any sync result ends a pull-to-refresh, whether it succeeded or not.
			if (binding.swipeRefreshLayout.isRefreshing) {
				binding.swipeRefreshLayout.isRefreshing = false
			}
		}
	}

	override fun dispatchPickIntent() {
		try {
			// Launching throws ActivityNotFoundException when no app can handle the request, which
			// is reported instead of crashing.
			pickMediaResult.launch(PickVisualMediaRequest(ImageOnly))
		} catch (e: ActivityNotFoundException) {
			binding.snackbar.show(R.string.no_gallery_app_installed)
		}
	}

	override fun dispatchTakePictureIntent() {
		val imageFile: File? = try {
			Files2.createImageFile(requireContext())
		} catch (ex: IOException) {
			Timber.e(ex, "Error creating image file")
			null
		}
		imageFile?.let { file ->
			val contentUri = FileProvider.getUriForFile(requireContext(), "org.eventto.bcdmi.shareprovider", file)
			// Set before launch so the result callback and onSaveInstanceState both see the target
			// file.
			photoFile = file
			try {
				takePicture.launch(contentUri)
			} catch (e: ActivityNotFoundException) {
				binding.snackbar.show(R.string.no_camera_app_installed)
			}
		} ?: binding.snackbar.show(R.string.generic_error_message)
	}

	private fun compressImageFileAndGet(compressFile: File) {
		lifecycleScope.launch {
			val uploadPath = withContext(Dispatchers.IO) {
				// Compression runs on the IO dispatcher; only the compressed file's absolute path
				// is passed on to the upload activity.
				val compressedFile = Files2.compressImage(requireContext(), compressFile)
				compressedFile.absolutePath
			}

			addPhotosLauncher.launch(GalleryAddPhotosActivity.starterIntent(requireContext(), eventId, uploadPath))
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Without this, recreating the view would add a second TabLayout to the activity's app
		// bar.
		activityAppBar.removeView(tabs)
	}

	/**
	 * A simple pager adapter that represents 2 [GalleryFragment] objects, in
	 * sequence.
	 */
	inner class GalleryAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
		/**
		 * Maps each page index to a factory, so each createFragment call builds a fresh
		 * GalleryFragment; the recent page passes true.
		 */
		private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
			RECENT_PAGE_INDEX to { GalleryFragment.newInstance(eventId, true) },
			POPULAR_PAGE_INDEX to { GalleryFragment.newInstance(eventId) }
		)

		override fun getItemCount(): Int = tabFragmentsCreators.size

		override fun createFragment(position: Int): Fragment =
			tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
	}

	companion object {
		private const val RECENT_PAGE_INDEX = 0
		private const val POPULAR_PAGE_INDEX = 1
		private const val STATE_PHOTO_FILE = "state.PHOTO_FILE"

		/**
		 * The tab titles, in order.
		 */
		@StringRes
		private val GALLERY_TITLES = arrayOf(R.string.tab_recent, R.string.tab_popular)

		/**
		 * Writes eventId under the same "event_id" key that the lazy eventId property reads.
		 */
		fun newInstance(eventId: Long) = GalleryPagerFragment().apply {
			arguments = bundleOf("event_id" to eventId)
		}
	}
}
