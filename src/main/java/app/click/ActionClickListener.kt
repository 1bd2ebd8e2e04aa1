/*
 * Runs one click behaviour chosen by an integer action code, casting target to the type that code
 * expects. A target that does not match its code fails with ClassCastException only when the click
 * happens. Codes 0 to 7 cover closing a rating dialog, two ad view handlers, an image banner ad
 * click, a plain Runnable, exiting a conversion screen, a metadata dialog and closing a web
 * screen. Any other code is treated as an SKU choice on the purchase screen.
 */
package app.click

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.forEach
import app.billing2.AugmentedSkuDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.playback.DispatchAction
import app.playback.DispatchTask
import prefs.Prefs
import app.ui3.ParametersBundleCallback
import app.ui3.TrackMetadataClickListener
import rate.RateManager
import com.dotacamp.ratelib.RateDialogActivity
import com.my.target.j7_2
import com.my.target.x5_2
import com.smaato.sdk.core.ad.AdStateMachine
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.image.ad.BannerImageAdPresenter
import com.smaato.sdk.image.ui.StaticImageAdContentView
import com.welnedor.android.converto.components.activity.ConversionActivity
import com.welnedor.android.converto.components.activity.ParametersActivity
import com.welnedor.android.converto.components.activity.WebActivity
import com.welnedor.android.converto.privilege.ProfessionalPurchaseActivity
import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R

class ActionClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as RateDialogActivity
                val tag = v.tag as Int
                activity.f()
                val rateManager = RateManager.getInstance()
                val feedbackVersion = rateManager.version
                // Stores the RateManager version under the rate_feedback_version key before the
                // optional callback runs and the activity finishes.
                Prefs.put(activity.applicationContext, "rate_feedback_version", feedbackVersion)
                rateManager.callback?.run()
                activity.finish()
            }
            1 -> {
                j7_2.handleClick(target as j7_2, v)
            }
            2 -> {
                x5_2.handleClick(target as x5_2, v)
            }
            3 -> {
                val imageAd: BannerImageAdPresenter = target as BannerImageAdPresenter
                // A click that arrives while the app is in the background is only logged and
                // changes no ad state.
                if (imageAd.appBackgroundDetector.isAppInBackground()) {
                    imageAd.logger.info(LogDomain.AD, "skipping click event, because app is in background")
                } else {
                    (v as StaticImageAdContentView).showProgressIndicator(true)
                    imageAd.interactor.handleClickUrl(
                        DispatchTask(imageAd, 13),
                        DispatchAction(imageAd, 20)
                    )
                    // The CLICK event is sent to the ad state machine only after the URL handling
                    // has been started.
                    imageAd.interactor.onEvent(AdStateMachine.Event.CLICK)
                }
            }
            4 -> {
                (target as Runnable).run()
            }
            5 -> {
                val activity = target as ConversionActivity
                activity.exitWithAd()
            }
            6 -> {
                val activity = target as ParametersActivity
                val context = v.context
                // The callback wraps the activity and goes, with the three text fields, to the OK
                // button's listener.
                val callback = ParametersBundleCallback(activity)
                val view =
                    activity.layoutInflater.inflate(R.layout.layout_parameters_metadata_av, null)
                val name: TextView = view.findViewById(R.id.metadata_name)
                val artist: TextView = view.findViewById(R.id.metadata_artist)
                val album: TextView = view.findViewById(R.id.metadata_album)
                // Converts dp to whole pixels for start, top, end and bottom padding, for example
                // 24 dp at density 2.0 gives 48 px, and 0 dp stays 0.
                view.setPaddingRelative(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        context.resources.displayMetrics
                    ).toInt(),
                )

                // A theme override of 0 means the builder uses the alert dialog theme from the
                // context.
                val builder = MaterialAlertDialogBuilder(context, 0)
                builder.setTitle(R.string.converto_tag)
                builder.setView(view)
                    .setPositiveButton(
                        R.string.converto_ok,
                        TrackMetadataClickListener(callback, name, artist, album)
                    ).show()
            }
            7 -> {
                val activity = target as WebActivity
                activity.finish()
            }
            else -> {
                val activity = target as ProfessionalPurchaseActivity
                val skuDetails = v.tag as AugmentedSkuDetails
                activity.skuContentView.apply {
                    // Each child of skuContentView holds an AugmentedSkuDetails in its tag.
                    // Children whose sku equals the clicked one become selected and recommended,
                    // and all others are cleared, so clicking the second of three options leaves
                    // only that option marked.
                    forEach { view ->
                        val details = view.tag as AugmentedSkuDetails
                        val selected = details.sku == skuDetails.sku
                        details.recommendedState = selected
                        view.isSelected = selected
                    }
                }
                // Called after the selection loop, so the purchase state follows the option just
                // clicked.
                activity.updatePurchaseState(skuDetails)
            }
        }
    }
}
