/*
 * On a format choice, stores the format on the holder Target and shows its name in the label view.
 */
package app.ui3

import android.widget.TextView
import app.billing2.Target
import app.conversion.Format

internal class ParameterLabelUpdater(private val holder: Target,
                                     private val labelView: TextView) :
    ((Format) -> Unit) {
    override fun invoke(format: Format) {
        holder.format = format
        labelView.text = format.name
    }
}
