package app.ui3

import app.conversion.ConvertFormat
import app.privilege.PrivilegeManager
import app.utility.ExpandableAdapter
import com.welnedor.android.converto.components.activity.ConversionActivity

internal class ConversionItemClickHandler(
    private val activity: ConversionActivity,
    private val bottomSheet: com.google.android.material.bottomsheet.a_2,
    private val callback: ((ConvertFormat) -> Unit)?) : ((ExpandableAdapter<ConvertFormat>,
                                                          Int) -> Unit) {
    override fun invoke(adapter: ExpandableAdapter<ConvertFormat>,
                        position: Int) {
        val parameter = adapter.getChild(position)
        // When bit 3 (value 8) is set and the user is not professional, the purchase screen opens
        // and the sheet stays open.
        if ((parameter.flags and (1 shl 3)) == 8 && !PrivilegeManager.getInstance().isProfessional()) {
            PrivilegeManager.getInstance().openPurchase(activity)
            return
        }
        // Dismissing comes before the callback, so the sheet is closed when the callback runs.
        bottomSheet.dismiss()
        callback?.invoke(parameter)
    }
}
