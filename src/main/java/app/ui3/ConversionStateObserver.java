package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.welnedor.android.converto.components.activity.ConversionActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.task.adapter.AdInterleavedAdapter;
import app.task.adapter.TaskAdapter;
import kotlin.collections.CollectionsKt;
import config.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import app.billing2.Resource;
import app.billing2.Status;
import app.billing2.Task;
import app.core.AppInfo;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * Applies task load results to ConversionActivity: it shows the progress view while loading, and
 * on success either fills the task list or shows an error.
 */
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
    public final void onChanged(Object obj) {
        String str;
        List list;
        View view = this.progressView;
        ConversionActivity conversionActivity = this.activity;
        AdInterleavedAdapter adInterleavedAdapter = this.adapter;
        Resource resource = (Resource) obj;
        int i = ConversionActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(conversionActivity, "this$0");
        Intrinsics.checkNotNullParameter(adInterleavedAdapter, "$adapter");
        Status status = resource.getStatus();
        // Only LOADING and SUCCESS are handled. Any other status leaves the screen unchanged.
        if (status == Status.LOADING) {
            view.setVisibility(0);
        } else if (status == Status.SUCCESS) {
            view.setVisibility(8);
            // Result data is a list of per-task Resources. The first one with ERROR status
            // supplies the message shown when nothing is loaded.
            List list2 = (List) resource.getData();
            if (list2 == null) {
                str = null;
            } else {
                Iterator it = list2.iterator();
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
                Resource resource2 = (Resource) found;
                if (resource2 == null) {
                    str = null;
                } else {
                    str = resource2.getMsg();
                }
            }
            // Keeps the Task of each SUCCESS entry and skips null tasks. Null data gives a null
            // list.
            Iterable<Resource> iterable = (List) resource.getData();
            if (iterable == null) {
                list = null;
            } else {
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (((Resource) obj2).getStatus() == Status.SUCCESS) {
                        arrayList.add(obj2);
                    }
                }
                list = new ArrayList();
                for (Resource resource3 : (ArrayList<Resource>) arrayList) {
                    Task task = (Task) resource3.getData();
                    if (task != null) {
                        list.add(task);
                    }
                }
            }
            // The list is replaced when isLoaded is set, even with no tasks, or when at least one
            // task succeeded. Clearing isLoaded sends later empty results to the error path.
            if (conversionActivity.isLoaded || (list != null && !list.isEmpty())) {
                conversionActivity.isLoaded = false;
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                conversionActivity.tasks.clear();
                conversionActivity.tasks.addAll(list);
                adInterleavedAdapter.setItems(list, AdConfig.isEnabled());
                Task task2 = (Task) (list.size() - 1 >= 0 ? list.get(0) : null);
                return;
            }
            // If no entry carries an error message, the generic task-creation failure text is
            // shown.
            if (str == null) {
                str = conversionActivity.getString(R.string.converto_task_create_failure);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.converto_task_create_failure)");
            }
            WeakReference<Context> weakReference = AppInfo.contextRef;
            Toast.makeText(conversionActivity, str, 0).show();
            // The activity closes only if hasPickedFiles is false. The flag is reset either way,
            // so the next failure closes it.
            if (!conversionActivity.hasPickedFiles) {
                conversionActivity.finish();
            }
            conversionActivity.hasPickedFiles = false;
        }
    }
}
