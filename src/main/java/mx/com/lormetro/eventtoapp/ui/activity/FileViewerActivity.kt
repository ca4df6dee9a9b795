/*
 * Shows a remote PDF as a scrolling list of rendered pages and lets the user share or download it.
 * onCreate rejects URLs without a pdf extension, works out the output name, then asks the view
 * model to fetch the file. The observer keeps the latest file in documentFile and builds the page
 * provider and adapter once. Share moves that fetched file into filesDir under updatedFileName and
 * sends it as a content URI. Download re-fetches the URL through DownloadManager. pdfProvider is
 * closed in onDestroy.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.webkit.MimeTypeMap
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dev.chrisbanes.insetter.applyInsetter
import java.io.File
import java.time.Instant
import java.util.Locale
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.viewmodel.FilesViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityFileViewerBinding
import mx.com.lormetro.eventtoapp.ui.adapter.PdfPageAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.FileNameSanitizer
import mx.com.lormetro.eventtoapp.util.PdfPageProvider
import mx.com.lormetro.eventtoapp.util.isDeviceOnlineOrDisplayError
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.toast

class FileViewerActivity :BaseLoadingActivity(){

    private val viewModel: FilesViewModel by viewModels()

    /**
     * The keys match the companion constants. requireNotNull throws if the activity starts with no
     * extras at all, while a missing key yields an empty string.
     */
    private val fileName: String by lazy { requireNotNull(intent.extras).getString("file_name", "") }
    private val fileUrl: String by lazy { requireNotNull(intent.extras).getString("file_url", "") }
    /**
     * Unlike the two properties above, a missing bundle or key gives null here instead of
     * throwing.
     */
    private val flightId: String? by lazy {     // ← opcional
        intent.extras?.getString("extra.flight_id")
    }
    /**
     * Assigned by setUpFileName during onCreate. It serves both as the shared copy's name and as
     * the download's destination name.
     */
    private lateinit var updatedFileName: String

    private var downloadManager: DownloadManager? = null
    private lateinit var binding:ActivityFileViewerBinding

    private var pdfProvider: PdfPageProvider? = null
    private lateinit var documentFile: File

    override fun requireModel(): FilesViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.main.applyInsetter {
            type(navigationBars = true) {
                margin(bottom = true)

            }
        }

        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        title = fileName
        setHomeAsUp()

        // The extension is lowercased before comparing, so a path ending in Report.PDF passes as
        // "pdf". A URL with no extension yields an empty string, and the activity closes.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUrl).lowercase(Locale.ROOT)
        if (fileExtension != "pdf") {
            toast(R.string.error_invalid_file_format)
            finish()
            return
        }

        // setup file name
        setUpFileName()

        // documentFile is replaced on every emission, but the provider and adapter are only
        // created while pdfProvider is still null.
        viewModel.retrieveFile.observe(this) { file ->
            documentFile = file
            if (pdfProvider == null)
                // Posting runs the setup after the RecyclerView has been laid out, so the width
                // handed to the adapter is its measured width rather than zero.
                binding.pdfRecycler.post {
                    pdfProvider = PdfPageProvider(file)
                    binding.pdfRecycler.run {
                        layoutManager = LinearLayoutManager(this@FileViewerActivity)
                        setHasFixedSize(true)
                        setItemViewCacheSize(2)
                        adapter = PdfPageAdapter(pdfProvider!!, width)
                    }
                }
        }

        viewModel.retrieveFile(this, fileUrl)
    }

    /**
     * Priority is flightId, then fileName, then the URL. For a last segment "menu.v2.pdf",
     * substringBeforeLast gives "menu.v2", which is sanitized and gets ".pdf" appended. With no
     * segment, the name becomes "docs_" plus the current epoch seconds.
     */
    private fun setUpFileName() {
        updatedFileName = when {
            // 1. flight_id, limpiando caracteres no válidos
            !flightId.isNullOrEmpty() -> {
                "${FileNameSanitizer.sanitize(flightId!!)}.pdf"
            }

            // 2. nombre del archivo (fileName)
            fileName.isNotBlankOrEmpty() -> {
                "${FileNameSanitizer.sanitize(fileName)}.pdf"
            }

            // 3. Último recurso: derivar del último segmento de la URL
            else -> {
                val lastSegment = Uri.parse(fileUrl).lastPathSegment
                if (!lastSegment.isNullOrEmpty()) {
                    "${FileNameSanitizer.sanitize(lastSegment.substringBeforeLast("."))}.pdf"
                } else {
                    "docs_${Instant.now().epochSecond}.pdf"
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_fileviewer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_share_file -> {
                // content URI + ACTION_SEND (=shareFile)
                if (::documentFile.isInitialized) {
                    // renombramos el archivo temporal descargado
                    val sharedFile = File(filesDir, updatedFileName)
                    // The fetched file is moved rather than copied, so the attachment carries the
                    // computed name instead of the temporary one.
                    documentFile.renameTo(sharedFile)
                    // The authority must match a FileProvider declared for the app whose paths
                    // include filesDir. Otherwise getUriForFile throws IllegalArgumentException.
                    val shareFileUri = FileProvider.getUriForFile(
                        this,
                        "org.eventto.bcdmi.shareprovider",
                        sharedFile
                    )
                    // The text is the original display name and the stream is the content URI.
                    // startChooser lets the user pick the receiving app.
                    ShareCompat.IntentBuilder(this)
                        .setText(fileName)
                        .setType("application/pdf")
                        .setStream(shareFileUri)
                        .startChooser()
                    true
                } else {
                    // This path runs when the view model has not delivered a file yet. Returning
                    // false reports the item as not handled.
                    toast(R.string.no_event_files)
                    false
                }
            }
            R.id.action_download_file -> {
                // This downloads from the URL again rather than reusing documentFile.
                downloadDocument(fileUrl)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun downloadDocument(url: String) {
        // Stops when the URL is blank or the connectivity check fails.
        if (!url.isNotBlankOrEmpty() || !isDeviceOnlineOrDisplayError())
            return

        downloadManager?.run {
            // manage download request
            val downloadUri = Uri.parse(url)
            // The download is allowed over Wi-Fi or mobile data but not while roaming. The
            // notification stays visible after completion, and the file lands in the public
            // Downloads folder under updatedFileName.
            val downloadRequest = DownloadManager.Request(downloadUri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    updatedFileName
                )

            enqueue(downloadRequest)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The provider is only created inside the observer, so it is still null if the activity
        // finished early, for example on a non-PDF URL.
        pdfProvider?.close()
    }

    companion object {
        private const val FILE_NAME = "file_name"
        private const val FILE_URL = "file_url"
        private const val FLIGHT_ID = "extra.flight_id"

        /**
         * flightId is put into the intent even when null, and the activity then reads it back as
         * null.
         */
        fun starterIntent(
            context: Context,
            fileName: String,
            fileUrl: String,
            flightId: String? = null
        ) =
            Intent(context, FileViewerActivity::class.java).apply {
                putExtra(FILE_NAME, fileName)
                putExtra(FILE_URL, fileUrl)
                putExtra(FLIGHT_ID,flightId)}
    }
}
