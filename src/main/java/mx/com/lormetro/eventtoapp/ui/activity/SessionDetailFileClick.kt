/*
 * Opens the file viewer for a tapped row. It looks up the adapter item at the clicked position and
 * starts FileViewerActivity with that item's file name and URL.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import mx.com.lormetro.eventtoapp.ui.adapter.SessionFileAdapter

class SessionDetailFileClick(
    private val sessionFilesAdapter: SessionFileAdapter,
    private val activity: SessionDetailActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        sessionFilesAdapter.getItem(position).apply {
            activity.startActivity(FileViewerActivity.starterIntent(activity, this.fileName, this.fileURL))
        }
    }
}
