package app.playback;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.FirebaseCommonRegistrar;
import com.smaato.sdk.core.flow.Function1;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCache;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import ha.o0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import p6.l0_2;
import p6.n1_2;
import p6.q0_2;
import p6.q1_2;
import p6.z0_2;

import q7.p0_2;

// One shared implementation of several single-method interfaces; kind selects the behaviour.
public final class DispatchFunction implements androidx.arch.core.util.Function, l6.p_2.a_2, p6.h_2.a_2, sb.f_2.a_2, za.a_2.a_3, Function1, Predicate, CheckedFunction {
    /**
     * Shared instances, one per kind. Each interface method branches on kind, and any kind it does
     * not list falls through to its default branch.
     */
    public static final DispatchFunction KIND_0 = new DispatchFunction(0);
    public static final DispatchFunction KIND_1 = new DispatchFunction(1);
    public static final DispatchFunction KIND_2 = new DispatchFunction(2);
    public static final DispatchFunction KIND_3 = new DispatchFunction(3);
    public static final DispatchFunction KIND_4 = new DispatchFunction(4);
    public static final DispatchFunction KIND_5 = new DispatchFunction(5);
    public static final DispatchFunction KIND_6 = new DispatchFunction(6);
    public static final DispatchFunction KIND_7 = new DispatchFunction(7);
    public static final DispatchFunction KIND_8 = new DispatchFunction(8);
    public static final DispatchFunction KIND_9 = new DispatchFunction(9);
    public static final DispatchFunction KIND_10 = new DispatchFunction(10);
    public static final DispatchFunction KIND_12 = new DispatchFunction(12);
    public static final DispatchFunction KIND_13 = new DispatchFunction(13);
    public static final DispatchFunction KIND_14 = new DispatchFunction(14);
    public static final DispatchFunction KIND_15 = new DispatchFunction(15);
    public static final DispatchFunction KIND_16 = new DispatchFunction(16);
    public static final DispatchFunction KIND_17 = new DispatchFunction(17);
    public final int kind;

    /**
     * Ignores kind: every instance reads the JSON the same way.
     */
    @Override
    public Object a(JsonReader jsonReader) {
        return za.a_2.b(jsonReader);
    }

    @Override
    public Object apply(final Object o) {
        return apply_2(o);
    }

    @Override
    public Object apply_2(final Object o) {
        switch (this.kind) {
            case 0: {
                return ((SupportSQLiteDatabase) o).getAttachedDbs();
            }
            case 1: {
                return ((SupportSQLiteDatabase) o).isDatabaseIntegrityOk();
            }
            // This kind never returns. It wraps o, which must be a Throwable, in a lock-timeout
            // exception.
            case 2: {
                throw new m6.a_2("Timed out while trying to acquire the lock.", (Throwable) o);
            }
            // Two passes: the first collects the blobs and sums their lengths so the result is
            // allocated once. Blobs of 3 and 5 bytes give an 8-byte array, with the second blob
            // copied at offset 3.
            case 3: {
                // Joins the blobs of the first column of all rows into one array.
                final Cursor cursor = (Cursor) o;
                final ArrayList<byte[]> blobs = new ArrayList<byte[]>();
                // The sum is an int, so a combined length above Integer.MAX_VALUE wraps and the
                // allocation or copy fails.
                int total = 0;
                // Reads from the cursor's current position onward and leaves it open for the
                // caller. An empty cursor yields a zero-length array.
                while (cursor.moveToNext()) {
                    final byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                final byte[] result = new byte[total];
                int offset = 0;
                for (int i = 0; i < blobs.size(); ++i) {
                    final byte[] blob = blobs.get(i);
                    System.arraycopy(blob, 0, result, offset, blob.length);
                    offset += blob.length;
                }
                return result;
            }
            case 14: {
                return o;
            }
            default: {
                return CompanionAdsParser.c((String) o);
            }
        }
    }

    /**
     * Ignores kind. Returns an empty string when the package manager reports no installer for this
     * package.
     */
    @Override
    public String c(Object o) {
        final Context context = (Context)o;
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    @Override
    public p6.h_2 e(final Bundle bundle) {
        final int kind = this.kind;

        // Each field falls back to the matching field of l0_2.G when its key is absent.
        if (kind == 4) {
            final l0_2.a_2 builder = new l0_2.a_2();
            if (bundle != null) {
                bundle.setClassLoader(n8.b_2.class.getClassLoader());
            }
            builder.a = bundle.getString(l0_2.c(0));
            if (builder.a == null) {
                builder.a = l0_2.G.a;
            }
            builder.b = bundle.getString(l0_2.c(1));
            if (builder.b == null) {
                builder.b = l0_2.G.b_4;
            }
            builder.c = bundle.getString(l0_2.c(2));
            if (builder.c == null) {
                builder.c = l0_2.G.c;
            }
            builder.d = bundle.getInt(l0_2.c(3), l0_2.G.d);
            builder.e = bundle.getInt(l0_2.c(4), l0_2.G.e);
            builder.f = bundle.getInt(l0_2.c(5), l0_2.G.f);
            builder.g = bundle.getInt(l0_2.c(6), l0_2.G.g);
            builder.h = bundle.getString(l0_2.c(7));
            if (builder.h == null) {
                builder.h = l0_2.G.i;
            }
            builder.i = (h7.a_2)bundle.getParcelable(l0_2.c(8));
            if (builder.i == null) {
                builder.i = l0_2.G.j;
            }
            builder.j = bundle.getString(l0_2.c(9));
            if (builder.j == null) {
                builder.j = l0_2.G.k;
            }
            builder.k = bundle.getString(l0_2.c(10));
            if (builder.k == null) {
                builder.k = l0_2.G.l;
            }
            builder.l = bundle.getInt(l0_2.c(11), l0_2.G.m);
            final ArrayList<byte[]> list = new ArrayList<byte[]>();
            byte[] byteArray;
            // The byte arrays sit under consecutive keys l0_2.d(0), l0_2.d(1), and so on. Reading
            // stops at the first missing index, so with keys 0, 1 and 3 present the list holds two
            // entries.
            for (int i = 0; (byteArray = bundle.getByteArray(l0_2.d(i))) != null; ++i) {
                list.add(byteArray);
            }
            builder.m = list;
            // These fields have no fallback and stay null when their keys are absent.
            builder.n = (t6.d_2)bundle.getParcelable(l0_2.c(13));
            builder.o = bundle.getLong(l0_2.c(14), l0_2.G.p);
            builder.p = bundle.getInt(l0_2.c(15), l0_2.G.q);
            builder.q = bundle.getInt(l0_2.c(16), l0_2.G.r);
            builder.r = bundle.getFloat(l0_2.c(17), l0_2.G.s);
            builder.s = bundle.getInt(l0_2.c(18), l0_2.G.t);
            builder.t = bundle.getFloat(l0_2.c(19), l0_2.G.u);
            builder.u = bundle.getByteArray(l0_2.c(20));
            builder.v = bundle.getInt(l0_2.c(21), l0_2.G.w);
            builder.w = (o8.b_2)n8.b_2.c(o8.b_2.f, bundle.getBundle(l0_2.c(22)));
            builder.x = bundle.getInt(l0_2.c(23), l0_2.G.y);
            builder.y = bundle.getInt(l0_2.c(24), l0_2.G.z);
            builder.z = bundle.getInt(l0_2.c(25), l0_2.G.A);
            builder.A = bundle.getInt(l0_2.c(26), l0_2.G.B);
            builder.B = bundle.getInt(l0_2.c(27), l0_2.G.C);
            builder.C = bundle.getInt(l0_2.c(28), l0_2.G.D);
            builder.D = bundle.getInt(l0_2.c(29), l0_2.G.E);
            return new l0_2(builder);
        }
        else if (kind == 5) {
            final q0_2.c_2.a_2 builder = new q0_2.c_2.a_2();
            // A missing first value reads as 0. A missing second value reads as Long.MIN_VALUE,
            // the only negative value the condition accepts.
            final long long1 = bundle.getLong(q0_2.c_2.a(0), 0L);
            n8.a_2.a(long1 >= 0L);
            builder.a = long1;
            final long long2 = bundle.getLong(q0_2.c_2.a(1), Long.MIN_VALUE);
            n8.a_2.a(long2 == Long.MIN_VALUE || long2 >= 0L);
            builder.b = long2;
            builder.c = bundle.getBoolean(q0_2.c_2.a(2), false);
            builder.d = bundle.getBoolean(q0_2.c_2.a(3), false);
            builder.e = bundle.getBoolean(q0_2.c_2.a(4), false);
            return new q0_2.d_2(builder);
        }
        else if (kind == 6) {
            // The stored int must be 1 for this kind. A float of -1.0f, stored or missing, selects
            // the constructor without a value.
            n8.a_2.a(bundle.getInt(z0_2.a(0), -1) == 1);
            final float value = bundle.getFloat(z0_2.a(1), -1.0f);
            if (value == -1.0f) {
                return new z0_2();
            }
            return new z0_2(value);
        }
        else if (kind == 7) {
            // The stored int must be 2 for this kind. The count defaults to 5 when absent.
            n8.a_2.a(bundle.getInt(n1_2.a(0), -1) == 2);
            final int count = bundle.getInt(n1_2.a(1), 5);
            final float value = bundle.getFloat(n1_2.a(2), -1.0f);
            if (value == -1.0f) {
                return new n1_2(count);
            }
            return new n1_2(count, value);
        }
        else if (kind == 8) {
            // Both nested bundles are optional; an absent one leaves item or config null.
            final Bundle itemBundle = bundle.getBundle(q1_2.d_2.d(1));
            q0_2 item;
            if (itemBundle != null) {
                item = (q0_2)q0_2.h.e(itemBundle);
            }
            else {
                item = null;
            }
            // Absent timestamps read as -9223372036854775807, but the values under keys 9 and 13
            // default to 0.
            final long long3 = bundle.getLong(q1_2.d_2.d(2), -9223372036854775807L);
            final long long4 = bundle.getLong(q1_2.d_2.d(3), -9223372036854775807L);
            final long long5 = bundle.getLong(q1_2.d_2.d(4), -9223372036854775807L);
            final boolean boolean1 = bundle.getBoolean(q1_2.d_2.d(5), false);
            final boolean boolean2 = bundle.getBoolean(q1_2.d_2.d(6), false);
            final Bundle configBundle = bundle.getBundle(q1_2.d_2.d(7));
            q0_2.f_2 config;
            if (configBundle != null) {
                config = (q0_2.f_2)q0_2.f_2.f.e(configBundle);
            }
            else {
                config = null;
            }
            final boolean boolean3 = bundle.getBoolean(q1_2.d_2.d(8), false);
            final long long6 = bundle.getLong(q1_2.d_2.d(9), 0L);
            final long long7 = bundle.getLong(q1_2.d_2.d(10), -9223372036854775807L);
            final int int3 = bundle.getInt(q1_2.d_2.d(11), 0);
            final int int4 = bundle.getInt(q1_2.d_2.d(12), 0);
            final long long8 = bundle.getLong(q1_2.d_2.d(13), 0L);
            final q1_2.d_2 entry = new q1_2.d_2();
            entry.e(q1_2.d_2.s, item, null, long3, long4, long5, boolean1, boolean2, config, long6, long7, int3, int4, long8);
            // This flag is not passed through e(...) and is assigned separately afterwards.
            entry.l = boolean3;
            return entry;
        }
        else if (kind == 9) {
            final p6.h_2.a_2 creator = p0_2.d;
            // Integer.toString(0, 36) is "0", so the list is read from key "0".
            final ArrayList parcelables = bundle.getParcelableArrayList(Integer.toString(0, 36));
            final List groups = n8.b_2.b(creator, parcelables, o0_2.e);
            return new q7.q0_2((p0_2[])groups.toArray(new p0_2[0]));
        }
        else if (kind == 10) {
            final int firstValue = bundle.getInt(k8.c_2.e_2.a(0), -1);
            final int[] values = bundle.getIntArray(k8.c_2.e_2.a(1));
            final int secondValue = bundle.getInt(k8.c_2.e_2.a(2), -1);
            // Both ints must be present and non-negative, because their -1 default fails the
            // condition. The int array must also be present.
            n8.a_2.a(firstValue >= 0 && secondValue >= 0);
            Objects.requireNonNull(values);
            return new k8.c_2.e_2(firstValue, values, secondValue);
        }
        // Every kind not listed above builds from the bundle directly.
        final k8.j_2.a_2 builder = new k8.j_2.a_2(bundle);
        return new k8.j_2(builder);
    }

    public DispatchFunction(final int kind) {
        this.kind = kind;
    }

    /**
     * Kind 15 asks UbCache. Every other kind unboxes o, so a null throws NullPointerException and
     * a non-Boolean throws ClassCastException.
     */
    @Override
    public boolean test(final Object o) {
        switch (this.kind) {
            default: {
                return (boolean)o;
            }
            case 15: {
                return UbCache.a((AdMarkup)o);
            }
        }
    }
}
