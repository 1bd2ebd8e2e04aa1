package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.billing2.Source;
import app.billing2.Target;
import app.utility.ExpandableGroup;
import app.utility.SpaceItemDecoration;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

/**
 * Opens a bottom sheet listing the source's formats. The formats are grouped by category, each
 * group shown as a three-column grid.
 */
public final class OutputFormatsClickListener implements View.OnClickListener {
    public final ParametersActivity activity;
    public final Source formats;
    public final int filterValue;
    public final Target selectionCallback;
    public final TextView summaryView;

    public OutputFormatsClickListener(ParametersActivity parametersActivity, Source source, int i, Target target, TextView textView) {
        this.activity = parametersActivity;
        this.formats = source;
        this.filterValue = i;
        this.selectionCallback = target;
        this.summaryView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParametersActivity parametersActivity = this.activity;
        Source source = this.formats;
        int i = this.filterValue;
        Target target = this.selectionCallback;
        TextView textView = this.summaryView;
        int i2 = ParametersActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(parametersActivity, "this$0");
        List<Format> list = source.getItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            Format convertFormat = (Format) obj;
            boolean z = true;
            // A filterValue of -1 keeps every format. Any other value keeps only formats of that
            // category.
            if (i != -1 && convertFormat.category != i) {
                z = false;
            }
            if (z) {
                arrayList.add(obj);
            }
        }
        ParameterLabelUpdater parameterLabelUpdater = new ParameterLabelUpdater(target, textView);
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(parametersActivity);
        // Passes two thirds of the screen height in pixels; a 2400 px screen gives 1600.
        sheet.getBehavior().setPeekHeight((int) ((parametersActivity.getResources().getDisplayMetrics().heightPixels / 3.0f) * 2));
        LayoutInflater layoutInflater = parametersActivity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View inflate = layoutInflater.inflate(R.layout.layout_output_formats, (ViewGroup) null);
        Context context = inflate.getContext();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.formats_content);
        ParametersItemClickHandler parametersItemClickHandler = new ParametersItemClickHandler(parametersActivity, sheet, parameterLabelUpdater);
        FormatExpandableAdapter formatExpandableAdapter = new FormatExpandableAdapter(parametersItemClickHandler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 16, 0, 28));
        recyclerView.setAdapter(formatExpandableAdapter);
        // LinkedHashMap keeps categories in the order their first format appears in the filtered
        // list. Formats inside each group keep their list order too.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj2 : arrayList) {
            Integer num = ((Format) obj2).category;
            Object obj3 = linkedHashMap.get(num);
            if (obj3 == null) {
                obj3 = new ArrayList();
                linkedHashMap.put(num, obj3);
            }
            ((List) obj3).add(obj2);
        }
        Set<Map.Entry> entrySet = linkedHashMap.entrySet();
        ArrayList arrayList2 = new ArrayList(entrySet.size());
        for (Map.Entry entry : entrySet) {
            // ConversionRegistry is created on first use with double-checked locking. It is looked
            // up again for each group, but only built once.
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
            arrayList2.add(new ExpandableGroup(categoryName, (List) value));
        }
        // Groups are set before the content view is attached and the sheet shown, so the list is
        // filled when it first appears.
        formatExpandableAdapter.setGroups(arrayList2);
        sheet.setContentView(inflate);
        sheet.show();
    }
}
