package app.task.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.conversion.ConversionRegistry

class PagerFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Registry entries are read once, on first use. Later changes to the registry don't alter the
     * page count.
     */
    private val tabs by lazy { (ConversionRegistry.instance).entries }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // Each page's fragment gets the hash code of its entry's category value, not the page position.
        return NavFormatsDestination.createInstance(tabs[position].value.hashCode())
    }
}
