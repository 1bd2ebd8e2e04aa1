package app.ui3;

import android.content.DialogInterface;
import android.widget.TextView;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import kotlin.TuplesKt;

import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that passes the title, artist and album text to the callback as pairs
 * keyed target_metadata_title, target_metadata_artist and target_metadata_album.
 */
public final class TrackMetadataClickListener implements DialogInterface.OnClickListener {
    public final Function1 block;
    public final TextView titleField;
    public final TextView artistField;
    public final TextView albumField;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function1 callback2 = this.block;
        TextView textView = this.titleField;
        TextView textView2 = this.artistField;
        TextView textView3 = this.albumField;
        int i2 = ParametersActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(callback2, "$block");
        // The text is read at click time, so the callback gets what the fields hold when the
        // button is pressed.
        callback2.invoke(BundleKt.bundleOf(TuplesKt.to("target_metadata_title", textView.getText()), TuplesKt.to("target_metadata_artist", textView2.getText()), TuplesKt.to("target_metadata_album", textView3.getText())));
    }

    public TrackMetadataClickListener(Function1 callback2, TextView textView, TextView textView2, TextView textView3) {
        this.block = callback2;
        this.titleField = textView;
        this.artistField = textView2;
        this.albumField = textView3;
    }
}
