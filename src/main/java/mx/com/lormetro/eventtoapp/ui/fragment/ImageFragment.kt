/*
 * Shows one image, loading the URL from the fragment arguments into the layout's ImageView with
 * Glide. A missing or empty URL shows the default event drawable, and so does any failed load.
 */
package mx.com.lormetro.eventtoapp.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.databinding.FragmentImageBinding
import mx.com.lormetro.eventtoapp.util.autoCleared

/**
 * Simple fragment to display an image with a URL.
 */
class ImageFragment : Fragment() {

    private var binding by autoCleared<FragmentImageBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused or
     * cleared along with the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the fragment has no arguments. TextUtils.isEmpty treats null and an
        // empty string alike, so both load the default drawable instead of a URL.
        val imageURL = arguments?.getString(ARG_IMAGE_URL)
        // load image into fragment_image ImageView
        Glide.with(this)
            .load(if (TextUtils.isEmpty(imageURL)) R.drawable.eventodefault_img else imageURL)
            .error(R.drawable.eventodefault_img)
            .into(binding.fragmentImage)
    }

    companion object {
        /**
         * Key shared by newInstance and onViewCreated for the URL argument.
         */
        private const val ARG_IMAGE_URL = "image_url"

        /**
         * Returns a new instance of [ImageFragment]
         */
        fun newInstance(imageURL: String) =
            ImageFragment()
                .apply { arguments = bundleOf(ARG_IMAGE_URL to imageURL) }
    }
}
