/*
 * Lists every registered conversion function in a two-column expandable grid, grouped by category.
 * Tapping a child builds a storage-permission request whose FileRequestCallback runs the
 * function's action and stores it in selectedItem. When a result for request code 10 comes back
 * with a data URI, that URI plus the selected function's args become extras for
 * ConversionActivity.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversion.ConversionRegistry
import app.billing2.Function
import app.permission.PermissionHelper
import app.permission.PermissionRequestBuilder
import app.task.adapter.FunctionExpandableAdapter
import androidx.core.os.bundleOf
import app.utility.Logger
import app.utility.ExpandableGroup
import app.utility.SpaceItemDecoration
import com.welnedor.android.converto.components.activity.ConversionActivity
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class FunctionsFragment : Fragment() {

    /**
     * Null until a function has been chosen; in that case the result extras carry only the input
     * URI.
     */
    var selectedItem: Function? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, r: Intent?) {
        // Only request code 10 is handled here, and a null intent or null data URI is silently
        // ignored; every other code goes to the superclass.
        if (requestCode == 10) {
            if (r != null) {
                val data = r.data
                if (data != null) {
                    Logger.verbose("input:" + data + ", args:" + selectedItem?.args)
                    val bundle = bundleOf("input" to data.toString())
                    // Args are added after the input, so an args entry keyed "input" would replace
                    // the picked URI.
                    selectedItem?.args?.let { bundle.putAll(it) }
                    val conversionIntent = Intent(context, ConversionActivity::class.java)
                    conversionIntent.putExtras(bundle)
                    // A negative request code means no result is delivered back to this fragment.
                    startActivityForResult(conversionIntent, -1)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, r)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.verbose("instance:" + resources.configuration.locale)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_functions, container, false)
    }

    override fun onViewCreated(
        view: View,
        b: Bundle?
    ) {
        val context = view.context
        val recyclerView = view.findViewById<RecyclerView>(R.id.functions_content)
        // Two columns; the decoration then adds the spacing between grid cells.
        recyclerView.layoutManager = GridLayoutManager(view.context, 2)
        val spaceItemDecoration = SpaceItemDecoration(context, 8, 16, 24)
        recyclerView.addItemDecoration(spaceItemDecoration)
        // Each tap builds a new permission request and captures adapter and position, so the item
        // is only looked up once the request calls back.
        val expandableAdapter = FunctionExpandableAdapter { adapter, position ->
            PermissionRequestBuilder(PermissionHelper(this@FunctionsFragment)).run {
                permissions = arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                callback = FileRequestCallback(adapter, position, this@FunctionsFragment)
                request()
            }
        }
        // groupBy keeps categories in the order they are first seen and keeps each category's
        // items in order. An empty functions list gives no groups.
        val categorizedMap = ConversionRegistry.instance.functions.groupBy { it.category }
        // Each category key becomes a display name through the registry and is paired with a
        // mutable copy of its items as one group; functions in categories A, B, A give two groups,
        // A with two items and B with one.
        val groups = categorizedMap.map {
            ConversionRegistry.instance.getCategoryName(context, it.key) to it
        }.map { (name, entry) ->
            ExpandableGroup<Function>(name, entry.value.toMutableList())
        }
        // Groups are set before the adapter is attached to the list.
        expandableAdapter.setGroups(groups)
        recyclerView.adapter = expandableAdapter
    }
}
