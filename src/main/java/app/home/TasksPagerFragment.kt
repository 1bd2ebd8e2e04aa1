/*
 * Hosts a ViewPager2 whose pages come from PagerFragmentAdapter, with a TabLayout kept in step by
 * TabLayoutMediator. The layout is inflated in onCreateView, and onViewCreated then wires the
 * pager and the tabs. Tab setup is passed to CallbackAdapter.
 */
package app.home

import app.task.adapter.PagerFragmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.callback.CallbackAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class TasksPagerFragment : Fragment() {

    companion object {
        const val PAGE_DEFAULT = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach throws
        // when the ViewPager2 has no adapter.
        val viewPager = view.findViewById<ViewPager2>(R.id.category_content).apply {
            adapter = PagerFragmentAdapter(this@TasksPagerFragment)
        }
        val tabLayout = view.findViewById<TabLayout>(R.id.category_tabs)
        TabLayoutMediator(
            tabLayout, viewPager, CallbackAdapter(this, 26)
        ).attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tasks, container, false)
    }
}
