/*
 * Handles a task's popup menu on the home screen and also acts as two other callbacks. Each
 * interface method reads the same three Object fields under different casts. onMenuItemClick
 * treats them as a Task, a HomeFragment and a Context, and renames, deletes, converts or shares
 * the task's target file. accept forwards them with a result to
 * VastVideoPlayerCreator.deliverResult, and invoke calls three listener methods in a fixed order.
 * The role an instance plays decides what its constructor must be given, because a mismatched type
 * fails with ClassCastException only when that method runs.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import app.analytics.Analytics;
import dialogs.RenameDialog;
import events.ListenerRegistry;
import androidx.core.os.BundleKt;
import app.telemetry.StringUtils;
import app.home.HomeFragment;
import app.home.TaskNameListener;
import app.core.AppInfo;
import androidx.appcompat.widget.PopupMenu;
import app.billing2.Target;
import app.billing2.Task;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.player.VastVideoPlayerCreator;
import com.welnedor.android.converto.components.activity.ConversionActivity;

import kotlin.TuplesKt;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class MenuActionCallback implements ListenerRegistry.Event, NonNullConsumer, PopupMenu.OnMenuItemClickListener {


    public final Object task;
    public final Object fragment;
    public final Object context;

    public MenuActionCallback(Object task, Object fragment, Object context) {
        this.task = task;
        this.fragment = fragment;
        this.context = context;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Task recentTask = (Task) task;
        HomeFragment fragment = (HomeFragment) this.fragment;
        Context context = (Context) this.context;
        // Each recognised item id returns true to mark the click as consumed. Any other id reaches
        // the last branch and returns false, so the popup can pass the click on.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_rename) {
            Target task = recentTask.target;
            String computedName = app.util.StringsKt.beforeLast(task.name, '.', false);
            // A null result from beforeLast is replaced by an empty string, so the rename dialog
            // always gets a non-null starting name.
            if (computedName == null) {
                computedName = "";
            }
            // The listener is given the target, the fragment and the task, so the new name can be
            // applied once the dialog returns.
            RenameDialog.show(context, computedName, new TaskNameListener(task, fragment, recentTask));

            return true;

        } else if (itemId == R.id.menu_delete) {
            // Deletion goes through the fragment's view model rather than being done here.
            fragment.getViewModel().deleteTask(recentTask);
            return true;

        } else if (itemId == R.id.menu_convert) {
            Target target = recentTask.target;
            // The conversion screen receives the file's path, name and format value under the keys
            // input, source_name and source_format.
            Bundle extras = BundleKt.bundleOf(
                    TuplesKt.to("input", target.path),
                    TuplesKt.to("source_name", target.name),
                    TuplesKt.to("source_format", target.format.value));
            Intent intent = new Intent(fragment.getContext(), ConversionActivity.class);
            intent.putExtras(extras);
            // On Android, a negative request code such as -1 means no result comes back to the
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, -1);

            return true;
        } else if (itemId == R.id.menu_share) {
            Target source = recentTask.target;
            Analytics analytics = Analytics.instance;
            // If Analytics.instance is null this throws, so sharing stops before anything is
            // logged or sent.
            kotlin.jvm.internal.Intrinsics.checkNotNull(analytics);
            analytics.logEvent(source.format.name, "home");
            Uri fileUri = StringUtils.getUri(context, source.path);
            String type = source.format.value;
            // When no URI can be made for the path, the share is skipped but true is still
            // returned. The analytics event has already been logged at that point.
            if (fileUri == null) {
                return true;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            // The read-URI grant lets the app chosen by the user open the content URI passed in
            // EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The chooser has no title, and -1 is passed as the last argument to
            // AppInfo.startActivity.
            AppInfo.startActivity(context, Intent.createChooser(intent, (CharSequence) null), -1);

            return true;
        } else {
            return false;
        }
    }


    @Override
    public final void accept(Object obj) {
        // Here the three fields are recast as the player creator, the logger and the consumer; the
        // Either result is the only new input.
        VastVideoPlayerCreator.deliverResult((VastVideoPlayerCreator) task, (Logger) fragment, (NonNullConsumer) context, (Either) obj);
    }

    @Override
    public final void invoke(Object obj) {
        AdEventListener listener = (AdEventListener) obj;
        // The calls always run in this order and end with onEventSequenceEnded.
        listener.onMenuSequenceStarted();
        listener.onMenuSequenceUpdated();
        listener.onEventSequenceEnded();
    }

}
