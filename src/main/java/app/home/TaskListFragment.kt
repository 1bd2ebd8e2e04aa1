/*
 * Shows the tasks of one category in a RecyclerView. The category comes from the fragment
 * arguments in onCreate and is pushed to the view model's listCategory in onStart. The view
 * model's categoryTasksLive list is observed for the view's lifetime and fed to the adapter. Taps
 * on items come back through the adapter callback, which opens a popup menu or the output file.
 */
package app.home

import app.task.adapter.TaskAdapter
import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welnedor.android.converto.LinearLayoutManagerWrapper
import com.welnedor.android.converto.MainApplication
import app.telemetry.StringUtils
import menus.MenuActionListener
import app.billing2.Task
import state.AppState
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import viewmodel.TaskViewModel
import app.utility.SpaceItemDecoration

class TaskListFragment : Fragment() {

    val viewModel: TaskViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(MainApplication.instance)
    }
    /**
     * Kept so onResume can reach the adapter created in onViewCreated.
     */
    var adapter: TaskAdapter? = null
    var category: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null only when there is no arguments bundle; a bundle without the key gives 0.
        category = this.arguments?.getInt("category")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_task, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (AppState.needsRefresh()) {
            // Only position 0 is redrawn; this is the same index that placementMap uses.
            adapter?.notifyItemChanged(DEFAULT_INDEX)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, so the category is applied again each time the fragment becomes
        // visible; 15 is used only when no arguments bundle was given.
        viewModel.listCategory.value = category?.toInt() ?: 15
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an attached activity, no list is set up.
        val activity = activity ?: return
        val recyclerView = view.findViewById<RecyclerView>(R.id.task_content)
        val context = view.context
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)

        // A "placement" argument, when present, is keyed at index 0; otherwise the adapter gets an
        // empty map.
        val placementMap: Map<Int, String> = when {
            this.arguments?.getString("placement") != null -> mapOf(
                DEFAULT_INDEX to this.arguments?.getString("placement")!!
            )
            else -> emptyMap()
        }

        // Action 1 opens the item's popup menu, any other action opens the output file
        val adapter = TaskAdapter(activity, placementMap, false) { adapter, action, position, v ->
            val item = adapter.getItem(position) as Task
            if (action == 1) {
                val itemContext = v.context
                PopupMenu(itemContext, v).run {
                    // A status of 8 selects menu_task_more; any other status gets
                    // menu_task_delete.
                    menuInflater.inflate(if (item.status == 8) R.menu.menu_task_more else R.menu.menu_task_delete, menu)
                    setOnMenuItemClickListener(MenuActionListener(itemContext, item, this@TaskListFragment))
                    show()
                }
            } else {
                Analytics.instance!!.logEvent(item.target.format.name, "list")
                // Nothing opens when getUri returns null for the target path.
                StringUtils.getUri(v.context, item.target.path)?.let { uri ->
                    uri.openUri(v.context, item.target.format.value)
                }
            }
        }
        this.adapter = adapter
        // With the item animator removed, item changes redraw without animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                context, 16, 0,
                28
            )
        )

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a detached adapter.
        viewModel.categoryTasksLive.observe(
            viewLifecycleOwner, AdapterListObserver(adapter)
        )
    }
}
