package mx.com.lormetro.eventtoapp.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the others stay
 * at most STARTED.
 */
abstract class SmartFragmentStatePagerAdapter(
fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Sparse array to keep track of registered fragments in memory
    private val registeredFragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Super returns either a restored fragment or a newly created one. Both are recorded under
        // their position.
        val fragment = super.instantiateItem(container, position) as Fragment
        // save the appropriate reference depending on position
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removed before super so the array holds only fragments that are still attached to the
        // pager.
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    // Returns the fragment registered for the position
    fun getRegisteredFragment(position: Int): Fragment? {
        // Only positions that have been instantiated and not yet destroyed are present in the
        // array; any other position gives null.
        return registeredFragments.get(position)
    }
}
