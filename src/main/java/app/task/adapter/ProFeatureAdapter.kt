/*
 * ListAdapter for Feature rows that diffs through ChildDiffCallback. Each row inflates the feature
 * layout and shows the feature's icon and name resources, with an optional tint on the icon.
 */
package app.task.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ListAdapter
import app.billing2.Feature
import app.utility.ChildDiffCallback
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class ProFeatureAdapter : ListAdapter<Feature, ProFeatureViewHolder>(ChildDiffCallback<Feature>()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProFeatureViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_professional_feature_item, parent, false)
        return ProFeatureViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProFeatureViewHolder, position: Int) {
        val feature: Feature = getItem(position)
        val ctx = holder.itemView.context
        holder.icon.setImageResource(feature.iconResource)
        holder.name.setText(feature.nameResource)
        (if (feature.colorResource != null) {
            ContextCompat.getColor(ctx, feature.colorResource)
        } else feature.color)?.let { c ->
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(c))
        }
    }}
