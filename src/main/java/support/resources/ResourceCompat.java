package support.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.Objects;
import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class ResourceCompat {

    // ResourcesCompat keeps its ColorStateList cache private, so this copy holds its own.
    static final class i_2 {
        static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
        static final WeakHashMap<e_2, SparseArray<d_2>> b_4 = new WeakHashMap<>(0);
        static final Object c = new Object();

        static final class d_2 {
            final ColorStateList a;
            final Configuration b;
            final int c;

            d_2(ColorStateList value, Configuration configuration, Resources.Theme theme) {
                a = value;
                b = configuration;
                c = theme == null ? 0 : theme.hashCode();
            }
        }

        static final class e_2 {
            final Resources a;
            final Resources.Theme b;

            e_2(Resources resources, Resources.Theme theme) {
                a = resources;
                b = theme;
            }

            @Override
            public boolean equals(Object o) {
                return o instanceof e_2 && a.equals(((e_2) o).a) && Objects.equals(b, ((e_2) o).b);
            }

            @Override
            public int hashCode() {
                return Objects.hash(a, b);
            }
        }
    }

    // Theme-aware ColorStateList lookup. The cache is keyed by resources and theme, and holds
    // entries by resource id.
    public static ColorStateList getColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> typedValueHolder = i_2.a;
        i_2.e_2 cacheKey = new i_2.e_2(resources, theme);
        Object cacheLock = i_2.c;
        ColorStateList inflated;
        ColorStateList result;
        cached: {
            synchronized (cacheLock) {
                SparseArray<i_2.d_2> entries = i_2.b_4.get(cacheKey);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    i_2.d_2 entry = entries.get(resId);
                    if (entry != null) {
                        // An entry is reused only while the configuration and theme hash still
                        // match. Otherwise it is removed and reloaded below.
                        if (entry.b.equals(resources.getConfiguration())
                                && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                            result = entry.a;
                            break cached;
                        }
                        entries.remove(resId);
                    }
                }
                // Null marks a cache miss and drives the load path.
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal<TypedValue> valueHolder = i_2.a;
            TypedValue value = valueHolder.get();
            // One TypedValue per thread is reused instead of allocating one per lookup.
            if (value == null) {
                value = new TypedValue();
                valueHolder.set(value);
            }
            // Passing true resolves references, so an alias is followed to its final value.
            resources.getValue(resId, value, true);
            int type = value.type;
            // Plain color values (types 28..31) are not inflated from XML
            if (type < 28 || type > 31) {
                XmlResourceParser parser = resources.getXml(resId);
                try {
                    // A failed inflation is logged, not thrown. inflated stays null and the
                    // framework fallback is used.
                    inflated = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                } finally {
                    parser.close();
                }
            }
            // Only XML-inflated lists are cached. Framework results are returned uncached.
            if (inflated != null) {
                synchronized (i_2.c) {
                    WeakHashMap<i_2.e_2, SparseArray<i_2.d_2>> caches = i_2.b_4;
                    SparseArray<i_2.d_2> entries = caches.get(cacheKey);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        caches.put(cacheKey, entries);
                    }
                    // The current configuration is stored, so a later configuration change
                    // invalidates this entry.
                    entries.append(resId, new i_2.d_2(inflated, cacheKey.a.getConfiguration(), theme));
                    result = inflated;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                result = resources.getColorStateList(resId, theme);
            } else {
                result = resources.getColorStateList(resId);
            }
        }
        return result;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
