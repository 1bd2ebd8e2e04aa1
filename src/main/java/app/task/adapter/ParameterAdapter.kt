package app.task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui3.Parameter
import app.ui3.Value
import app.utility.ChildDiffCallback
import app.utility.Logger
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

/**
 * When itemClickListener is null, clicks on the value view do nothing.
 */
class ParameterAdapter<V>(
    @JvmField val itemClickListener: ((adapter: ParameterAdapter<V>, position: Int, view: View) -> Unit)? = null
) : ListAdapter<Parameter<List<Value<V>>>, ParameterViewHolder<V>>(ChildDiffCallback<Parameter<List<Value<V>>>>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterViewHolder<V> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_parameters_adv_item, parent, false)
        return ParameterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParameterViewHolder<V>, position: Int) {
        val item: Parameter<List<Value<V>>> = currentList[position]
        Logger.verbose("parameter bind ${item.key}")
        holder.labelView.text = holder.itemView.context.getString(item.label)
        // At least one value must be selected, or !! throws. If several are selected, the first
        // one is shown.
        holder.valueView.text = item.values.firstOrNull { it.selected }!!.name
        // The listener receives the row's position at the time of the click along with the
        // clicked view; a row that is being removed has none and is skipped.
        holder.valueView.setOnClickListener { view ->
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { itemClickListener?.invoke(this, it, view) }
        }
    } //end fun onBindViewHolder
}
