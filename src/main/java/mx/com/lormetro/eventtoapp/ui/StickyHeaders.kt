package mx.com.lormetro.eventtoapp.ui

import android.view.View

/**
 * Interface implemented by adapters whose items can be treated as "sticky" headers in a
 * [androidx.recyclerview.widget.RecyclerView].
 */
interface StickyHeaders {
    /**
     * Interface that can optionally be implemented by adapters that implement [StickyHeaders]
     * in order to further customize the display of sticky headers.
     */
    interface ViewSetup {
        /**
         * Method invoked when a header is about to be displayed as a sticky header.
         *
         * @param stickyHeader The header [View] that is about to be displayed as a sticky header.
         */
        fun setupStickyHeaderView(stickyHeader: View)

        /**
         * Method invoked when a header is about to stop being displayed as a sticky header.
         *
         * @param stickyHeader The header [View] that is about to stop being displayed as a sticky
         * header.
         */
        fun teardownStickyHeaderView(stickyHeader: View)
    }

    /**
     * @param position The position of the item within the adapter's data set to determine whether
     * or not that item is a sticky item.
     *
     * @return Whether the item at the specified position is a sticky header.
     */
    fun isStickyHeader(position: Int): Boolean
}
