/*
 * Home screen with the recent conversion tasks and an add button. The add button requests storage
 * permissions, then opens a content picker limited to video, audio and image types, or the
 * purchase flow when no conversions remain. A request-code-10 result whose file still exists keeps
 * persistent read access and is handed to ConversionActivity. Recent tasks come from
 * TaskViewModel's live list, whose limit onStart sets, and each task row can be opened with a
 * matching MIME type or given a more-options menu.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.billing2.Task
import app.callbacks.MenuActionCallback
import app.tour.overlay.GuideBuilder
import app.permission.PermissionHelper
import app.permission.PermissionRequestBuilder
import app.privilege.PrivilegeManager
import app.store.StoreUrls
import app.task.adapter.TaskAdapter
import androidx.core.os.bundleOf
import picker.pickContent
import app.utility.Logger
import app.telemetry.StringUtils
import app.utility.SpaceItemDecoration
import viewmodel.TaskViewModel
import com.welnedor.android.converto.LinearLayoutManagerWrapper
import com.welnedor.android.converto.components.activity.ConversionActivity
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class HomeFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Section key for the adapter; index 0 is labelled with the recent-tasks key.
         */
        const val defaultIndex = 0
    }

    /**
     * Created lazily on first access; TaskNameListener also reaches it to rename tasks.
     */
    val viewModel by viewModels<TaskViewModel> {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, r: Intent?) {
        if (requestCode == 10) {
            if (r != null) {
                val data = r.data
                if (data != null) {
                    Logger.verbose("input " + data)
                    val path = data.toString()
                    // A URI that no longer resolves to a file only shows a toast, and no
                    // conversion starts.
                    if (!StoreUrls.fileExists(path, context!!)) {
                        Toast.makeText(
                            getContext(),
                            R.string.converto_file_not_exists, Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Keeps read access to the URI beyond this process, which only works when
                        // the returned grant is persistable.
                        context?.contentResolver?.takePersistableUriPermission(data, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val bundle = bundleOf("input" to data.toString())
                        val conversionIntent = Intent(context, ConversionActivity::class.java)
                        conversionIntent.putExtras(bundle)
                        startActivityForResult(conversionIntent, -1)
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, r)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        // Without a host activity nothing is set up, not even the click listener.
        val activity = activity ?: return
        val context = view.context
        // One tour step, keyed "guide_home_add", pointing at the add button and shown over this
        // view.
        val guide = GuideBuilder(activity)
        guide.addStep(
            "guide_home_add",
            R.id.home_add,
            R.string.converto_guide_home_add
        )
        guide.show(view)
        view.findViewById<View>(R.id.home_add).setOnClickListener(this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.home_task_content)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        // The action lambda gets an action type: 0 opens the task's output file, 1 shows the
        // more-options menu, and any other value does nothing.
        val adapter = TaskAdapter(
            activity,
            mapOf(defaultIndex to "conv_tasks_recent"),
            false
        ) { adapter, actionType, position, v ->
            val item = adapter.getItem(position) as Task
            if (actionType == 0) {
                // Logs the output format name with a "home" source label before opening.
                Analytics.instance!!.logEvent(item.target.format.name, "home")
                val format = item.target.format

                // A null URI from getUri means nothing is opened.
                val uri = StringUtils.getUri(v.context, item.target.path)
                uri?.openUri(
                    v.context,
                    when (format.category) {
                        1 -> "video/*"
                        2 -> "audio/*"
                        4 -> "image/*"
                        else -> format.value
                    })
            } else if (actionType == 1) {
                val context = v.context
                PopupMenu(context, v).apply {
                    menuInflater.inflate(R.menu.menu_task_more, menu)
                    // MenuActionCallback gets the task, this fragment and the view's context to
                    // handle the chosen entry.
                    setOnMenuItemClickListener(MenuActionCallback(item, this@HomeFragment, context))
                }.show()
            }
        }
        val spaceItemDecoration = SpaceItemDecoration(context, 8, 16, 24)
        recyclerView.addItemDecoration(spaceItemDecoration)
        recyclerView.adapter = adapter
        // Any exception from creating the view model or observing is swallowed, so the screen
        // still shows, just without task updates.
        try {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.recentTasksLive.observe(viewLifecycleOwner, TaskListObserver(adapter))
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View) {
        // Any other clicked view is ignored.
        if (v.id == R.id.home_add) {
            PermissionRequestBuilder(PermissionHelper(this)).run {
                permissions = arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                // With conversions left, opens the picker for any type narrowed by
                // EXTRA_MIME_TYPES to video, audio and images; otherwise opens the purchase flow.
                val callback: () -> Unit = {
                    PrivilegeManager.instance.run {
                            if (hasConversions()) {
                                pickContent(
                                    "*/*",
                                    bundleOf(
                                        Intent.EXTRA_MIME_TYPES to arrayOf(
                                            "video/*",
                                            "audio/*",
                                            "image/*"
                                        )
                                    )
                                )
                            } else {
                                openPurchaseFromFragment(this@HomeFragment)
                            }
                        }
                }
                // The builder's callback takes one argument, as FileRequestCallback shows; this
                // lambda ignores it and runs the no-argument body.
                this.callback = { callback() }
                request()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A failure here is swallowed, leaving the previous limit in place.
        try {
            // Sets the recent-task limit to 20 on every start, including returns from other screens.
            viewModel.recentLimit.value = 20
        } catch (e: Exception) {
        }
    }
}
