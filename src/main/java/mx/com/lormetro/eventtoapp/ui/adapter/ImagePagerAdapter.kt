/*
 * Pages through a list of image strings, creating an ImageFragment for each position from the
 * string at that index. With the resume-only-current behavior, only the fragment of the visible
 * page reaches the resumed state, while the others stay started.
 */
package mx.com.lormetro.eventtoapp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import mx.com.lormetro.eventtoapp.ui.fragment.ImageFragment

class ImagePagerAdapter(
        fm: FragmentManager,
        private val images: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Create the image fragment for the given position
     */
    override fun getItem(position: Int): Fragment = ImageFragment.newInstance(images[position])

    /**
     * Get total images count
     */
    override fun getCount(): Int = images.size
}
