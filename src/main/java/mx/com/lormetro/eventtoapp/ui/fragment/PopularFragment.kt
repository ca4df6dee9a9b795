/*
 * Loading fragment whose only shown behaviour is giving BaseLoadingFragment a GalleryViewModel
 * scoped to this fragment through requireModel.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import androidx.fragment.app.viewModels
import mx.com.lormetro.eventtoapp.data.viewmodel.GalleryViewModel
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingFragment

class PopularFragment : BaseLoadingFragment() {

    private val galleryViewModel: GalleryViewModel by viewModels()

    override fun requireModel(): GalleryViewModel {
        return galleryViewModel
    }

    companion object {

        fun newInstance() {

        }

    }
}
