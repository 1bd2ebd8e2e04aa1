/*
 * Handles a tap on a format in the parameters screen's bottom sheet: it reads the tapped child
 * from the adapter, sends non-professional users to purchase for locked formats, and otherwise
 * closes the sheet and passes the format on.
 */
package app.ui3

import app.conversion.Format
import app.privilege.PrivilegeManager
import app.utility.ExpandableAdapter
import com.welnedor.android.converto.components.activity.ParametersActivity

internal class ParametersItemClickHandler(
    private val activity: ParametersActivity,
    private val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog,
    private val callback: ((Format) -> Unit)?) : ((ExpandableAdapter<*, *, Format>,
                                                          Int) -> Unit) {
    override fun invoke(adapter: ExpandableAdapter<*, *, Format>,
                        position: Int) {
        val parameter = adapter.getChild(position)
        // Bit 3 (value 8) marks a locked format; for example, flags 9 and 8 gives 8, so the
        // purchase screen opens and the sheet stays up.
        if ((parameter.flags and (1 shl 3)) == 8 && !PrivilegeManager.getInstance().isProfessional()) {
            PrivilegeManager.getInstance().openPurchase(activity)
            return
        }

        // The sheet closes before the callback runs, and it closes even when the callback is null.
        bottomSheet.dismiss()
        callback?.invoke(parameter)
    }
}
