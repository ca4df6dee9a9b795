/*
 * Hands a GalleryViewModel to BaseLoadingFragment by returning it from requireModel.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import androidx.fragment.app.viewModels
import mx.com.lormetro.eventtoapp.data.viewmodel.GalleryViewModel
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment

class RecentFragment : BaseLoadingFragment() {

    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes.
     */
    private val galleryViewModel: GalleryViewModel by viewModels()

    override fun requireModel() = galleryViewModel

}
