/*
 * Builds and edits a list of conversion tasks for one or more input files. onCreate closes the
 * screen when the "input" extra is missing or empty. Otherwise it wires the task list to the view
 * model's tasksLive through ConversionStateObserver and adds that input as the first task. Files
 * picked later arrive in onActivityResult under REQUEST_ADD and are added the same way. Row
 * actions open a menu, a bottom sheet of target formats, or ParametersActivity, whose result is
 * matched back to a task in `tasks` by source id and turned into the task's option string. Leaving
 * goes through exitWithAd, which may show an interstitial before finishing.
 */
package com.welnedor.android.converto.components.activity

import config.AdConfig
import adlistener.AdLoadListener
import ads.AdLoader
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing2.Source
import app.billing2.Target
import app.billing2.Task
import app.conversion.AdConfigGate
import app.conversion.ConversionRegistry
import app.conversion.Format
import app.task.adapter.FormatExpandableAdapter
import app.task.adapter.TaskAdapter
import app.tour.overlay.GuideBuilder
import app.ui3.ConversionClickListener
import app.ui3.ConversionItemClickHandler
import app.ui3.ConversionStateObserver
import app.ui3.LocaleAwareActivity
import app.utility.ExpandableGroup
import app.utility.SpaceItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welnedor.android.converto.MainApplication
import app.core.AppInfo
import content.input.TaskWrapper
import app.store.StoreUrls
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R
import viewmodel.TaskViewModel

class ConversionActivity : LocaleAwareActivity(R.layout.activity_conversion) {

    @get:JvmName("taskViewModel")
    private val viewModel: TaskViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(MainApplication.instanceHolder.getInstance())
    }

    /**
     * Set at the end of onCreate and null until then, which is why the parameters result checks it
     * before notifying a row.
     */
    var adapter: TaskAdapter? = null

    /**
     * These three are read from the launch intent in onCreate and passed unchanged to every
     * addTasks call, so picked files get the same source and target defaults as the first input.
     */
    var sourceName: String? = null
    var sourceFormat: String? = null
    var defaultTargetFormat: String? = null

    @set:JvmName("contentView")
    lateinit var contentView: View

    @JvmField
    var isLoaded = false
    @JvmField
    var hasPickedFiles = false

    @JvmField
    var tasks = ArrayList<Task>()
    /**
     * -1 means no category filter, so the format sheet then lists every target format of the
     * source.
     */
    var defaultTargetCategory = -1

    fun getViewModel(): TaskViewModel {
        return viewModel
    }

    // Shows the back interstitial when one is ready; the activity finishes either way.
    fun exitWithAd() {
        // The view count goes up on each exit attempt, whether or not an ad is then shown.
        AdConfigGate.instance.incrementViewCount("conv_convert_back")
        if (AdConfig.isConvertAdEnabled() && AdLoader.isReady("conv_convert_back")) {
            // The activity finishes after the ad is dismissed or fails, so finishing waits for the
            // ad.
            AdLoader.setListener("conv_convert_back", object : AdLoadListener() {
                override fun onAdDismissed() {
                    finish()
                }

                override fun onAdFailed() {
                    finish()
                }
            })
            AdLoader.show("conv_convert_back", this, null, false)
            // Returning keeps finish() from running now, while the ad is on screen.
            return
        }
        finish()
    }

    override fun onBackPressed() {
        exitWithAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ADD -> {
                // A single pick comes in data.data, and only when that is null does the code look
                // at clipData for a multi-pick.
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        val path = uri.toString()
                        // A single file that cannot be found shows a toast and adds nothing, and
                        // the clipData branch is not tried.
                        if (!StoreUrls.fileExists(path, this)) {
                            AppInfo.showToast(this, R.string.converto_file_not_exists)
                            return
                        }
                        // Read permission is made persistable so access to the URI outlasts this
                        // activity's temporary grant.
                        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        hasPickedFiles = true
                        getViewModel().addTasks(listOf(uri.toString()), sourceFormat, sourceName, defaultTargetFormat, defaultTargetCategory)
                        return
                    }
                }
                if (data != null) {
                    val clipData = data.clipData
                    if (clipData != null) {
                        val list = ArrayList<String>()
                        var i = 0
                        val itemCount = clipData.itemCount
                        while (i < itemCount) {
                            val itemAt = clipData.getItemAt(i)
                            // Each picked item gets persistable read permission and is added in
                            // clip order as one batch.
                            contentResolver.takePersistableUriPermission(itemAt.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            list.add(itemAt.uri.toString())
                            i++
                        }
                        hasPickedFiles = true
                        getViewModel().addTasks(list, sourceFormat, sourceName, defaultTargetFormat, defaultTargetCategory)
                    }
                }
            }

            REQUEST_PARAMETERS -> {
                // Only a successful result with extras changes anything; otherwise the task stays
                // as it was.
                if (resultCode == RESULT_OK && data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val source = extras.getParcelable<Source>("source")
                        // pos stays -1 when no task has the returned source id, and then nothing
                        // is changed.
                        var pos = -1
                        for ((i, task) in tasks.withIndex()) {
                            if (task.source.id == source!!.id) {
                                pos = i
                                break
                            }
                        }
                        if (pos >= 0) {
                            val task = tasks[pos]
                            val target = extras.getParcelable<Target>("target")
                            if (target != null) {
                                // A missing target keeps the task's current target, but the
                                // options below are rebuilt either way.
                                task.target = target
                            }
                            // The screen returns all its settings, so they replace the task's args.
                            task.args = ""
                            // Trim values use -1 as "not set". For example, start 5.0 and duration
                            // 10.0 give args " -ss 5.0 -t 10.0", with a leading space because args
                            // starts empty.
                            if (extras.getBoolean("target_trim")) {
                                val start = extras.getFloat("target_start", -1f)
                                if (start != -1f) {
                                    task.args = "${task.args} -ss $start"
                                }
                                val duration = extras.getFloat("target_duration", -1f)
                                if (duration != -1f) {
                                    task.args = "${task.args} -t $duration"
                                }
                            }
                            if (extras.getBoolean("target_adv")) {
                                // getInt returns 0 for a missing key, so absent or zero values add
                                // nothing. For example, a video bitrate of 800000 and 2 channels
                                // give " -b:v 800000 -ac 2".
                                val videoBitrate = extras.getInt("target_v_br")
                                if (videoBitrate > 0) {
                                    task.args = "${task.args} -b:v $videoBitrate"
                                }
                                val frameRate = extras.getInt("target_v_fr")
                                if (frameRate > 0) {
                                    task.args = "${task.args} -r:v $frameRate"
                                }
                                val audioBitrate = extras.getInt("target_a_br")
                                if (audioBitrate > 0) {
                                    task.args = "${task.args} -b:a $audioBitrate"
                                }
                                val sampleRate = extras.getInt("target_a_sr")
                                if (sampleRate > 0) {
                                    task.args = "${task.args} -ar $sampleRate"
                                }
                                val channels = extras.getInt("target_a_cl")
                                if (channels > 0) {
                                    task.args = "${task.args} -ac $channels"
                                }
                            }
                            val category = task.source.format.category
                            // A category 1 source going to a category 2 target gets -vn appended
                            // after the options above.
                            if (category == 1 && task.target.format.category == 2) {
                                task.args = "${task.args} -vn"
                            }
                            if (category == 1) {
                                // For a category 1 source whose target value is "image/gif", -an
                                // is appended, and any other target value adds nothing here.
                                when (task.target.format.value) {
                                    "image/gif" -> task.args = "${task.args} -an"
                                    else -> {}
                                }
                            }
                            // Values are quoted, so spaces stay in them. For example, a title of
                            // Song A appends " -metadata title=\"Song A\"".
                            val title = extras.getCharSequence("target_metadata_title")
                            if (title != null) {
                                task.args = "${task.args} -metadata title=\"$title\""
                            }
                            val artist = extras.getCharSequence("target_metadata_artist")
                            if (artist != null) {
                                task.args = "${task.args} -metadata artist=\"$artist\""
                            }
                            val album = extras.getCharSequence("target_metadata_album")
                            if (album != null) {
                                task.args = "${task.args} -metadata album=\"$album\""
                            }
                            val currentAdapter = adapter
                            if (currentAdapter != null) {
                                // Only the changed row is redrawn, at the index found in tasks.
                                currentAdapter.notifyItemChanged(pos)
                                return
                            } else return
                        }
                        return
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val input = intent.getStringExtra("input")

        // Without input there is nothing to convert, so the screen closes before any ad loads or
        // views are set up.
        if (input == null || input.isEmpty()) {
            finish()
            return
        }

        // Both interstitials are requested up front, and exitWithAd shows "conv_convert_back" only
        // if it is ready by then.
        if (AdConfig.isConvertAdEnabled()) {
            AdLoader.load("conv_convert", this)
            AdLoader.load("conv_convert_back", this)
        }

        sourceName = intent.getStringExtra("source_name")
        sourceFormat = intent.getStringExtra("source_format")
        // defaultSourceFormat is only handed to the add-files button's listener and is not stored.
        val defaultSourceFormat = intent.getStringExtra("default_source_format")
        defaultTargetFormat = intent.getStringExtra("default_target_format")
        defaultTargetCategory = intent.getIntExtra("default_target_category", -1)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setOnMenuItemClickListener(TaskWrapper(this, 22))
        toolbar.setNavigationOnClickListener { exitWithAd() }

        val loading = findViewById<View>(R.id.loading)

        contentView = findViewById(R.id.contentView)

        val taskContent = findViewById<RecyclerView>(R.id.task_content)

        val guideBuilder = GuideBuilder(this)
        guideBuilder.addStep(
            "guide_conversion_format",
            R.id.task_format,
            R.string.converto_guide_convertion_format
        )
        guideBuilder.show(taskContent)

        taskContent.setHasFixedSize(true)
        taskContent.layoutManager = LinearLayoutManager(this)
        taskContent.addItemDecoration(SpaceItemDecoration(this, 16, 8, 24))

        // The row callback passes an action code: 1 opens the row's popup menu, 2 opens the target
        // format sheet, and any other code opens the parameters screen with this screen's
        // defaults.
        val adapter = TaskAdapter(this, emptyMap(), true) { adapter, action, position, view ->
            val item = adapter.getItem(position)
            if (item != null) {
                when (action) {
                    1 -> {
                        val uiHandler = MenuActionHandler(this@ConversionActivity, item)
                        val popupMenu = PopupMenu(this@ConversionActivity, view)
                        popupMenu.menuInflater.inflate(R.menu.menu_conversion_more, popupMenu.menu)
                        popupMenu.setOnMenuItemClickListener { uiHandler.invoke(it.itemId) }
                        popupMenu.show()
                    }

                    2 -> {
                        // The format sheet opens only when no default target format was given, so
                        // with one set, action 2 does nothing.
                        if (defaultTargetFormat == null) {
                            val targetFormats = item.source.items
                            val filteredTargetFormats = ArrayList<Format>()
                            for (targetFormat in targetFormats) {
                                // With defaultTargetCategory -1 every format is kept; with 3, for
                                // example, only formats of category 3 stay.
                                val correctCategory = defaultTargetCategory == -1
                                val formatCategoryMatches = targetFormat.category == defaultTargetCategory

                                if (correctCategory || formatCategoryMatches) {
                                    filteredTargetFormats.add(targetFormat)
                                }
                            }

                            val uiHandler =
                                TaskSubmitHandler(item, this@ConversionActivity, adapter, position)

                            val dialog = BottomSheetDialog(this@ConversionActivity)
                            val bottomSheetBehavior = dialog.behavior
                            // Peek height is two thirds of the screen; for example, 1920 px gives
                            // 1920 / 3.0 * 2 = 1280.
                            val heightPixels = (resources.displayMetrics.heightPixels / 3.0f * 2).toInt()
                            bottomSheetBehavior.setPeekHeight(heightPixels)
                            val layout = layoutInflater.inflate(R.layout.layout_output_formats, null)
                            val context = layout.context
                            val recyclerView = layout.findViewById<RecyclerView>(R.id.formats_content)
                            val formatClickHandler =
                                ConversionItemClickHandler(this@ConversionActivity, dialog, uiHandler)
                            val newAdapter = FormatExpandableAdapter(formatClickHandler)
                            val layoutManager = GridLayoutManager(context, 3)
                            recyclerView.layoutManager = layoutManager
                            recyclerView.addItemDecoration(SpaceItemDecoration(context, 16, 0, 28))
                            recyclerView.adapter = newAdapter
                            // LinkedHashMap keeps categories in the order first met. For example,
                            // formats of categories 2, 1, 2 give group 2 with two formats, then
                            // group 1 with one.
                            val groupedFormats = LinkedHashMap<Int, ArrayList<Format>>()
                            for (format in filteredTargetFormats) {
                                val category = format.category
                                val list: ArrayList<Format> = groupedFormats.getOrPut(category) { ArrayList() }
                                list.add(format)
                            }
                            val outputGroup = ArrayList<ExpandableGroup<Format>>(groupedFormats.size)
                            for ((key, value) in groupedFormats.entries) {
                                // Each group is titled with its category's name from
                                // ConversionRegistry.
                                val categoryName = ConversionRegistry.instance.getCategoryName(context, key)
                                val expandableGroup = ExpandableGroup(categoryName, value)
                                outputGroup.add(expandableGroup)
                            }
                            newAdapter.setGroups(outputGroup)
                            dialog.setContentView(layout)
                            dialog.show()
                        }
                    }

                    else -> {
                        startParameters(item, defaultTargetFormat, defaultTargetCategory)
                    }
                }
            }
        }
        taskContent.adapter = adapter
        // Stored so onActivityResult can refresh a row after ParametersActivity returns.
        this.adapter = adapter
        val moreButton = findViewById<View>(R.id.task_more)
        val createNewTasksClickHandler = ConversionClickListener(this, defaultSourceFormat, 0)
        moreButton.setOnClickListener(createNewTasksClickHandler)

        val tasksLiveData = getViewModel().tasksLive
        val conversionStateObserver = ConversionStateObserver(loading, this, adapter)
        // Observing with this activity as lifecycle owner stops updates once it is destroyed.
        tasksLiveData.observe(this, conversionStateObserver)

        val viewModel = getViewModel()
        val listInputs = listOf(input)
        // The launch input becomes the first task, with the same defaults used later for picked
        // files.
        viewModel.addTasks(listInputs, sourceFormat, sourceName, defaultTargetFormat, defaultTargetCategory)
    }

    /**
     * Passes the task's current source and target plus the defaults, and the returned "source"
     * extra is how onActivityResult finds the task again.
     */
    fun startParameters(task: Task, targetFormat: String?, targetCategory: Int) {
        val bundle = bundleOf(
            "source" to task.source,
            "target" to task.target,
            "default_target_format" to targetFormat,
            "default_target_category" to targetCategory
        )
        val intent = Intent(this, ParametersActivity::class.java)
        intent.putExtras(bundle)
        AppInfo.startForResult(this, intent, REQUEST_PARAMETERS)
    }

    companion object {
        /**
         * Request codes for the file picker and the parameters screen; onActivityResult branches
         * on them and passes any other code to super.
         */
        private const val REQUEST_ADD = 10
        private const val REQUEST_PARAMETERS = 20

        const val DEFAULT_POSITION = 0
    }
}
