/*
 * On the dialog's button press, gathers the title, artist and album fields into one Bundle and
 * hands it to the stored callback; the dialog is not dismissed here.
 */
package app.ui3;

import android.content.DialogInterface;
import android.widget.TextView;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import kotlin.TuplesKt;

import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;

public final class TrackMetadataClickListener implements DialogInterface.OnClickListener {
    public final Function1 block;
    public final TextView titleField;
    public final TextView artistField;
    public final TextView albumField;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Values are the CharSequence text returned by each field's getText, stored under
        // target_metadata_title, target_metadata_artist and target_metadata_album.
        block.invoke(BundleKt.bundleOf(TuplesKt.to("target_metadata_title", titleField.getText()), TuplesKt.to("target_metadata_artist", artistField.getText()), TuplesKt.to("target_metadata_album", albumField.getText())));
    }

    public TrackMetadataClickListener(Function1 block, TextView titleField, TextView artistField, TextView albumField) {
        this.block = block;
        this.titleField = titleField;
        this.artistField = artistField;
        this.albumField = albumField;
    }
}
