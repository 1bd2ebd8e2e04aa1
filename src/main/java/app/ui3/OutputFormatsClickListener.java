/*
 * Opens a bottom sheet where the user picks an output format. The source's formats are filtered by
 * category, grouped by category in first-seen order, turned into named expandable groups, and
 * shown in a three-column grid. A chosen item is handled by ParametersItemClickHandler, which
 * receives the activity, the sheet, and a ParameterLabelUpdater bound to the target and summary
 * view.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.android.converto.components.activity.ParametersActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.task.adapter.FormatExpandableAdapter;
import app.conversion.ConversionRegistry;
import app.conversion.Format;
import kotlin.jvm.internal.Reflection;
import app.billing2.Source;
import app.billing2.Target;
import app.utility.ExpandableGroup;
import app.utility.SpaceItemDecoration;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

public final class OutputFormatsClickListener implements View.OnClickListener {
    public final ParametersActivity activity;
    public final Source source;
    public final int category;
    public final Target target;
    public final TextView summaryView;

    public OutputFormatsClickListener(ParametersActivity activity, Source source, int category, Target target, TextView summaryView) {
        this.activity = activity;
        this.source = source;
        this.category = category;
        this.target = target;
        this.summaryView = summaryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<Format> list = source.getItems();
        ArrayList filtered = new ArrayList();
        for (Object item : list) {
            Format format = (Format) item;
            boolean matches = true;
            // A category of -1 keeps every format. Any other value keeps only formats of that
            // category.
            if (category != -1 && format.category != category) {
                matches = false;
            }
            if (matches) {
                filtered.add(item);
            }
        }
        ParameterLabelUpdater parameterLabelUpdater = new ParameterLabelUpdater(target, summaryView);
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        // Peek height is two thirds of the screen height. Example: a 1920 px screen gives 1920 / 3
        // * 2 = 1280 px.
        sheet.getBehavior().setPeekHeight((int) ((activity.getResources().getDisplayMetrics().heightPixels / 3.0f) * 2));
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated without a parent; it becomes the sheet's content view only after the adapter
        // has its groups.
        View layout = layoutInflater.inflate(R.layout.layout_output_formats, null);
        Context context = layout.getContext();
        RecyclerView recyclerView = layout.findViewById(R.id.formats_content);
        ParametersItemClickHandler parametersItemClickHandler = new ParametersItemClickHandler(activity, sheet, parameterLabelUpdater);
        FormatExpandableAdapter formatExpandableAdapter = new FormatExpandableAdapter(parametersItemClickHandler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 16, 0, 28));
        recyclerView.setAdapter(formatExpandableAdapter);
        // LinkedHashMap keeps categories in the order their first format appears, and that becomes
        // the group order. Example: formats with categories 2, 1, 2 give a group for 2 with two
        // formats, then a group for 1 with one.
        LinkedHashMap groupedFormats = new LinkedHashMap();
        for (Object item : filtered) {
            Integer formatCategory = ((Format) item).category;
            Object group = groupedFormats.get(formatCategory);
            if (group == null) {
                group = new ArrayList();
                groupedFormats.put(formatCategory, group);
            }
            ((List) group).add(item);
        }
        Set<Map.Entry> entrySet = groupedFormats.entrySet();
        // One ExpandableGroup per category; an empty filtered list gives no groups, and the sheet
        // opens with nothing to pick.
        ArrayList groups = new ArrayList(entrySet.size());
        for (Map.Entry entry : entrySet) {
            // Lazy double-checked creation of the ConversionRegistry singleton, locking on its
            // Kotlin class object; after the first entry the existing instance is reused.
            ConversionRegistry conversionRegistry = ConversionRegistry.instance;
            if (conversionRegistry == null) {
                synchronized (Reflection.getOrCreateKotlinClass(ConversionRegistry.class)) {
                    conversionRegistry = ConversionRegistry.instance;
                    if (conversionRegistry == null) {
                        conversionRegistry = new ConversionRegistry();
                        ConversionRegistry.instance = conversionRegistry;
                    }
                }
            }
            Object key = entry.getKey();
            // Category keys are Integers from Format.category. The name is resolved with
            // the inflated view's context.
            String categoryName = conversionRegistry.getCategoryName(context, ((Number) key).intValue());
            Object value = entry.getValue();
            groups.add(new ExpandableGroup(categoryName, (List) value));
        }
        // Groups are set before setContentView and show, so the sheet opens already filled.
        formatExpandableAdapter.setGroups(groups);
        sheet.setContentView(layout);
        sheet.show();
    }
}
