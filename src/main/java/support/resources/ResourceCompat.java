/*
 * Resolves color state lists through a process-wide cache keyed by the Resources and Theme pair,
 * then by resource id. A cached entry is reused only if its stored configuration equals the
 * current one and its theme hash matches. Otherwise the entry is dropped. On a miss, non-color
 * values are inflated from XML and cached. When inflation yields nothing, the call falls back to
 * the framework. Drawables are delegated to ResourceManagerInternal.
 */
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
    static final class ColorStateListCache {
        /**
         * Each thread reuses its own TypedValue, which avoids allocating one per lookup and avoids
         * sharing it between threads outside the lock.
         */
        static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
        /**
         * All reads and writes go through lock, because WeakHashMap and SparseArray are not
         * thread-safe.
         */
        static final WeakHashMap<Key, SparseArray<Entry>> caches = new WeakHashMap<>(0);
        static final Object lock = new Object();

        static final class Entry {
            final ColorStateList value;
            final Configuration configuration;
            final int themeHash;

            Entry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
                this.value = value;
                this.configuration = configuration;
                // Only the theme's hash is kept, with 0 standing for no theme, and it is compared
                // against the caller's theme on lookup.
                themeHash = theme == null ? 0 : theme.hashCode();
            }
        }

        static final class Key {
            final Resources resources;
            final Resources.Theme theme;

            Key(Resources resources, Resources.Theme theme) {
                this.resources = resources;
                this.theme = theme;
            }

            @Override
            public boolean equals(Object o) {
                // Resources are compared with equals and themes null-safely, so two keys built
                // from the same context match. This keeps equality consistent with hashCode below.
                return o instanceof Key && resources.equals(((Key) o).resources) && Objects.equals(theme, ((Key) o).theme);
            }

            @Override
            public int hashCode() {
                return Objects.hash(resources, theme);
            }
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCache.Key cacheKey = new ColorStateListCache.Key(resources, theme);
        Object cacheLock = ColorStateListCache.lock;
        ColorStateList inflated;
        ColorStateList result;
        // The labeled block lets a valid hit jump past the miss handling with result set, once the
        // lock is released.
        cached: {
            synchronized (cacheLock) {
                SparseArray<ColorStateListCache.Entry> entries = ColorStateListCache.caches.get(cacheKey);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    ColorStateListCache.Entry entry = entries.get(resId);
                    if (entry != null) {
                        // A configuration change, such as rotation, or a different theme makes the
                        // entry stale. The entry is removed so the inflation below replaces it.
                        if (entry.configuration.equals(resources.getConfiguration())
                                && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                            result = entry.value;
                            break cached;
                        }
                        entries.remove(resId);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal<TypedValue> valueHolder = ColorStateListCache.tempTypedValue;
            TypedValue value = valueHolder.get();
            if (value == null) {
                value = new TypedValue();
                valueHolder.set(value);
            }
            // Passing true resolves references through to the final value, so the type check sees
            // what the id finally points to.
            resources.getValue(resId, value, true);
            int type = value.type;
            // Plain color values (types 28..31) are not inflated from XML
            if (type < 28 || type > 31) {
                XmlResourceParser parser = resources.getXml(resId);
                try {
                    inflated = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
                } catch (Exception e) {
                    // On failure, inflated stays null and the framework call below handles the id
                    // instead.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                } finally {
                    parser.close();
                }
            }
            if (inflated != null) {
                synchronized (ColorStateListCache.lock) {
                    WeakHashMap<ColorStateListCache.Key, SparseArray<ColorStateListCache.Entry>> caches = ColorStateListCache.caches;
                    SparseArray<ColorStateListCache.Entry> entries = caches.get(cacheKey);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        caches.put(cacheKey, entries);
                    }
                    // The configuration captured here is what later lookups compare against.
                    entries.append(resId, new ColorStateListCache.Entry(inflated, cacheKey.resources.getConfiguration(), theme));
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
        // Drawable loading goes straight to AppCompat's resource manager with no caching here.
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
