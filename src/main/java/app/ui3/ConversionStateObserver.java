/*
 * Observes Resource values carrying the result of creating conversion tasks. LOADING shows the
 * progress view and other statuses besides SUCCESS change nothing. SUCCESS hides the view and
 * splits the list of per-item Resources into the first error message and the Task data of
 * successful items. It then either loads those tasks into the activity and adapter or shows an
 * error toast, reading and resetting the activity's isLoaded and hasPickedFiles flags along the
 * way.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import com.welnedor.android.converto.components.activity.ConversionActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.task.adapter.TaskAdapter;
import kotlin.collections.CollectionsKt;
import config.AdConfig;
import androidx.lifecycle.Observer;
import app.billing2.Resource;
import app.billing2.Status;
import app.billing2.Task;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class ConversionStateObserver implements Observer {
    public final View progressView;
    public final ConversionActivity activity;
    public final TaskAdapter adapter;

    public ConversionStateObserver(View view, ConversionActivity conversionActivity, TaskAdapter taskAdapter) {
        this.progressView = view;
        this.activity = conversionActivity;
        this.adapter = taskAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String message;
        List list;
        Resource resource = (Resource) value;
        Status status = resource.getStatus();
        if (status == Status.LOADING) {
            progressView.setVisibility(View.VISIBLE);
        } else if (status == Status.SUCCESS) {
            progressView.setVisibility(View.GONE);
            List results = (List) resource.getData();
            if (results == null) {
                message = null;
            } else {
                // Finds the first item Resource in ERROR state; its message is shown only if no
                // task succeeded and isLoaded is false.
                Iterator it = results.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = it.next();
                    if (((Resource) next).getStatus() == Status.ERROR) {
                        found = next;
                        break;
                    }
                }
                Resource failed = (Resource) found;
                if (failed == null) {
                    message = null;
                } else {
                    message = failed.getMsg();
                }
            }
            Iterable<Resource> iterable = (List) resource.getData();
            if (iterable == null) {
                list = null;
            } else {
                // Two passes: keep SUCCESS items, then keep their non-null Task data. Example:
                // items [SUCCESS t1, ERROR, SUCCESS with null data] give [t1].
                ArrayList succeeded = new ArrayList();
                for (Object result : iterable) {
                    if (((Resource) result).getStatus() == Status.SUCCESS) {
                        succeeded.add(result);
                    }
                }
                list = new ArrayList();
                for (Resource success : (ArrayList<Resource>) succeeded) {
                    Task task = (Task) success.getData();
                    if (task != null) {
                        list.add(task);
                    }
                }
            }
            // When isLoaded is set, the task list is replaced even by an empty result, which
            // clears the screen; otherwise an empty or null result falls through to the error
            // branch.
            if (activity.isLoaded || (list != null && !list.isEmpty())) {
                activity.isLoaded = false;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                activity.tasks.clear();
                activity.tasks.addAll(list);
                // The adapter receives the same list plus whether ads are currently enabled.
                adapter.setItems(list, AdConfig.isEnabled());
                return;
            }
            if (message == null) {
                // Fallback text when no failed item carried a message, or when the data list
                // itself was null.
                message = activity.getString(R.string.converto_task_create_failure);
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            // Without picked files the screen closes after the error; with them it stays open and
            // the flag is cleared for the next round.
            if (!activity.hasPickedFiles) {
                activity.finish();
            }
            activity.hasPickedFiles = false;
        }
    }
}
