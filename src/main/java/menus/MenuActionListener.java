/*
 * Handles the popup menu of one task row by way of the task's Target, its output. Rename opens
 * RenameDialog, delete goes to the fragment's view model, convert again starts ConversionActivity
 * with the output as its input, and share sends the output file through a chooser. Each handled
 * item returns true, and unknown ids return false, so the menu treats them as unhandled.
 */
package menus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.os.BundleKt;

import app.analytics.Analytics;
import app.billing2.Target;
import app.billing2.Task;
import app.core.AppInfo;
import app.home.TaskListFragment;
import app.home.TaskRenameHandler;
import app.telemetry.StringUtils;
import app.util.StringsKt;

import com.welnedor.android.converto.components.activity.ConversionActivity;

import dialogs.RenameDialog;

import kotlin.TuplesKt;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * The more menu of a row in the Tasks tab's lists: rename, delete, convert again and
 * share the task's output.
 */
public final class MenuActionListener implements PopupMenu.OnMenuItemClickListener {
    public final Context context;
    public final Task task;
    public final TaskListFragment fragment;

    public MenuActionListener(Context context, Task task, TaskListFragment fragment) {
        this.context = context;
        this.task = task;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Every action works on the output, not on the original source.
        Target target = task.target;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_rename) {
            // The dialog shows the name without its extension; TaskRenameHandler puts it back.
            RenameDialog.show(context, StringsKt.beforeLast(target.name, '.', false), new TaskRenameHandler(task, fragment));
        } else if (itemId == R.id.menu_delete) {
            // Deletes at once; there is no confirmation step here.
            fragment.getViewModel().deleteTask(task);
        } else if (itemId == R.id.menu_convert) {
            Intent intent = new Intent(fragment.getContext(), ConversionActivity.class);
            // The output's path, name and MIME value become the new conversion's input extras.
            intent.putExtras(BundleKt.bundleOf(
                    TuplesKt.to("input", target.path),
                    TuplesKt.to("source_name", target.name),
                    TuplesKt.to("source_format", target.format.value)));
            // A negative request code means no result comes back to onActivityResult.
            fragment.startActivityForResult(intent, -1);
        } else if (itemId == R.id.menu_share) {
            Analytics.getInstance().logEvent(target.format.name, "list");
            // When no URI can be made for the path, sharing does nothing, although the event above
            // has already been logged.
            Uri fileUri = StringUtils.getUri(context, target.path);
            if (fileUri != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(target.format.value);
                // Grants the chosen app read access to the shared URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                // The chooser gets no title; -1 is passed to AppInfo.startActivity as it is.
                AppInfo.startActivity(context, Intent.createChooser(intent, null), -1);
            }
        } else {
            return false;
        }
        return true;
    }
}
