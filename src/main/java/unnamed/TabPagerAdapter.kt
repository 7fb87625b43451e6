/*
 * Serves a fixed list of fragments to a ViewPager, with an optional title for each page.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fragments for a ViewPager, titled for its tab layout when titles are given. */
class TabPagerAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: Array<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page's fragment is resumed; the
     * others stop at STARTED.
     */
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * Fewer titles than fragments leave the remaining pages with a null title.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
