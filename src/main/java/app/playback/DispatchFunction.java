/*
 * Supplies stateless callbacks for SQLite helpers, Bundle restoration of playback and
 * track-selection types, an installer-name lookup, a JSON parse hook and a predicate, all from one
 * class. Each method that switches on kind reads its argument according to that kind, so callers
 * must use the instance whose kind matches the call. For example, fromBundle decodes a different
 * type for each of kinds 4 to 10. The parse and extract methods never read kind and behave the
 * same on every instance.
 */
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

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import p6.Format;
import p6.StarRating;
import p6.MediaItem;
import p6.Timeline;
import p6.PercentageRating;

import q7.TrackGroup;

// One shared implementation of several single-method interfaces; kind selects the behaviour.
public final class DispatchFunction implements androidx.arch.core.util.Function, l6.SQLiteEventStore.Function, p6.Bundleable.Creator, sb.LibraryVersionComponent.VersionExtractor, za.CrashlyticsReportJsonTransform.ObjectParser, Function1, Predicate, CheckedFunction {
    /**
     * Instances hold no state besides kind, so these shared constants can be reused instead of
     * constructing new objects.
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
    /**
     * Chooses the branch in apply, fromBundle and test. An unmatched value takes each method's
     * default path.
     */
    public final int kind;

    /**
     * Does not read kind; every instance delegates to the same static transform helper.
     */
    @Override
    public Object parse(JsonReader jsonReader) {
        return za.CrashlyticsReportJsonTransform.b(jsonReader);
    }

    @Override
    public Object apply(final Object o) {
        // Only kinds 0, 1, 2, 3 and 14 have their own branches. Every other kind casts o to String
        // and passes it to CompanionAdsParser.parseRequired, so a non-String argument fails with
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                return ((SupportSQLiteDatabase) o).getAttachedDbs();
            }
            case 1: {
                return ((SupportSQLiteDatabase) o).isDatabaseIntegrityOk();
            }
            case 2: {
                // Kind 2 never returns a value. It wraps o, which must be a Throwable, as the
                // cause of a new SynchronizationException.
                throw new m6.SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) o);
            }
            case 3: {
                // Joins the blobs of the first column of all rows into one array.
                final Cursor cursor = (Cursor) o;
                final ArrayList<byte[]> blobs = new ArrayList<byte[]>();
                // The first pass collects the blobs and sums their lengths so the result is
                // allocated once at its exact size. Example: blobs of 3 and 5 bytes give a total
                // of 8 and are copied at offsets 0 and 3.
                int total = 0;
                while (cursor.moveToNext()) {
                    final byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    total += blob.length;
                }
                // With no rows, total stays 0 and a zero-length array is returned rather than
                // null.
                final byte[] result = new byte[total];
                int offset = 0;
                for (int i = 0; i < blobs.size(); ++i) {
                    final byte[] blob = blobs.get(i);
                    System.arraycopy(blob, 0, result, offset, blob.length);
                    offset += blob.length;
                }
                return result;
            }
            // Kind 14 is the identity function and returns its argument unchanged.
            case 14: {
                return o;
            }
            default: {
                return CompanionAdsParser.parseRequired((String) o);
            }
        }
    }

    /**
     * Ignores kind, and o must be a Context.
     */
    @Override
    public String extract(Object o) {
        final Context context = (Context)o;
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name is never passed to the helper; the empty string is returned in its
        // place.
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    /**
     * Kinds 4 through 10 each rebuild one type from the keys that type defines. All other kinds
     * fall through to the TrackSelectionParameters builder, which reads the bundle itself.
     */
    @Override
    public p6.Bundleable fromBundle(final Bundle bundle) {
        final int kind = this.kind;

        // Each field falls back to the matching field of Format.DEFAULT when its key is absent.
        if (kind == 4) {
            final Format.Builder builder = new Format.Builder();
            if (bundle != null) {
                // The class loader is set before the getParcelable calls below, so that the
                // Metadata and DrmInitData parcelables can be unmarshalled with the library's
                // classes.
                bundle.setClassLoader(n8.BundleableUtil.class.getClassLoader());
            }
            builder.id = bundle.getString(Format.keyForField(0));
            if (builder.id == null) {
                builder.id = Format.DEFAULT.id;
            }
            builder.label = bundle.getString(Format.keyForField(1));
            if (builder.label == null) {
                builder.label = Format.DEFAULT.label;
            }
            builder.language = bundle.getString(Format.keyForField(2));
            if (builder.language == null) {
                builder.language = Format.DEFAULT.language;
            }
            // Numeric fields use the two-argument getters, which return their second argument when
            // the key is absent, so they need no null check like the strings above.
            builder.selectionFlags = bundle.getInt(Format.keyForField(3), Format.DEFAULT.selectionFlags);
            builder.roleFlags = bundle.getInt(Format.keyForField(4), Format.DEFAULT.roleFlags);
            builder.averageBitrate = bundle.getInt(Format.keyForField(5), Format.DEFAULT.averageBitrate);
            builder.peakBitrate = bundle.getInt(Format.keyForField(6), Format.DEFAULT.peakBitrate);
            builder.codecs = bundle.getString(Format.keyForField(7));
            if (builder.codecs == null) {
                builder.codecs = Format.DEFAULT.codecs;
            }
            builder.metadata = (h7.Metadata)bundle.getParcelable(Format.keyForField(8));
            if (builder.metadata == null) {
                builder.metadata = Format.DEFAULT.metadata;
            }
            builder.containerMimeType = bundle.getString(Format.keyForField(9));
            if (builder.containerMimeType == null) {
                builder.containerMimeType = Format.DEFAULT.containerMimeType;
            }
            builder.sampleMimeType = bundle.getString(Format.keyForField(10));
            if (builder.sampleMimeType == null) {
                builder.sampleMimeType = Format.DEFAULT.sampleMimeType;
            }
            builder.maxInputSize = bundle.getInt(Format.keyForField(11), Format.DEFAULT.maxInputSize);
            final ArrayList<byte[]> list = new ArrayList<byte[]>();
            byte[] byteArray;
            // The byte arrays sit under consecutive keys Format.keyForInitializationData(0), Format.keyForInitializationData(1), and so on. Reading
            // stops at the first missing index, so with keys 0, 1 and 3 present the list holds two
            // entries.
            for (int i = 0; (byteArray = bundle.getByteArray(Format.keyForInitializationData(i))) != null; ++i) {
                list.add(byteArray);
            }
            // If the first key is absent, the list stays empty rather than null.
            builder.initializationData = list;
            // drmInitData and projectionData have no DEFAULT fallback and stay null when their
            // keys are absent.
            builder.drmInitData = (t6.DrmInitData)bundle.getParcelable(Format.keyForField(13));
            builder.subsampleOffsetUs = bundle.getLong(Format.keyForField(14), Format.DEFAULT.subsampleOffsetUs);
            builder.width = bundle.getInt(Format.keyForField(15), Format.DEFAULT.width);
            builder.height = bundle.getInt(Format.keyForField(16), Format.DEFAULT.height);
            builder.frameRate = bundle.getFloat(Format.keyForField(17), Format.DEFAULT.frameRate);
            builder.rotationDegrees = bundle.getInt(Format.keyForField(18), Format.DEFAULT.rotationDegrees);
            builder.pixelWidthHeightRatio = bundle.getFloat(Format.keyForField(19), Format.DEFAULT.pixelWidthHeightRatio);
            builder.projectionData = bundle.getByteArray(Format.keyForField(20));
            builder.stereoMode = bundle.getInt(Format.keyForField(21), Format.DEFAULT.stereoMode);
            // The color info is stored as a nested Bundle rather than a parcelable, so it is
            // rebuilt through ColorInfo.CREATOR.
            builder.colorInfo = (o8.ColorInfo)n8.BundleableUtil.fromNullableBundle(o8.ColorInfo.CREATOR, bundle.getBundle(Format.keyForField(22)));
            builder.channelCount = bundle.getInt(Format.keyForField(23), Format.DEFAULT.channelCount);
            builder.sampleRate = bundle.getInt(Format.keyForField(24), Format.DEFAULT.sampleRate);
            builder.pcmEncoding = bundle.getInt(Format.keyForField(25), Format.DEFAULT.pcmEncoding);
            builder.encoderDelay = bundle.getInt(Format.keyForField(26), Format.DEFAULT.encoderDelay);
            builder.encoderPadding = bundle.getInt(Format.keyForField(27), Format.DEFAULT.encoderPadding);
            builder.accessibilityChannel = bundle.getInt(Format.keyForField(28), Format.DEFAULT.accessibilityChannel);
            builder.cryptoType = bundle.getInt(Format.keyForField(29), Format.DEFAULT.cryptoType);
            return new Format(builder);
        }
        else if (kind == 5) {
            final MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
            // An absent start defaults to 0, and a negative stored start fails checkArgument.
            final long startPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(0), 0L);
            n8.Assertions.checkArgument(startPositionMs >= 0L);
            builder.startPositionMs = startPositionMs;
            // Long.MIN_VALUE is the default for an absent end and the only negative end that
            // passes the check below. For example, an end of -1 is rejected.
            final long endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(1), Long.MIN_VALUE);
            n8.Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
            builder.endPositionMs = endPositionMs;
            // The three flags default to false when absent.
            builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(2), false);
            builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(3), false);
            builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(4), false);
            return new MediaItem.ClippingProperties(builder);
        }
        else if (kind == 6) {
            // The type stored under key 0 must be 1 here, and 2 for star ratings below. A bundle
            // from the other rating class, or one without the key (default -1), fails
            // checkArgument.
            n8.Assertions.checkArgument(bundle.getInt(PercentageRating.keyForField(0), -1) == 1);
            final float value = bundle.getFloat(PercentageRating.keyForField(1), -1.0f);
            // -1.0f is the default for a missing value key, so an absent value produces the unset
            // rating. A value actually stored as -1.0f takes the same path.
            if (value == -1.0f) {
                return new PercentageRating();
            }
            return new PercentageRating(value);
        }
        else if (kind == 7) {
            n8.Assertions.checkArgument(bundle.getInt(StarRating.keyForField(0), -1) == 2);
            // An absent star count defaults to 5 and is passed to both constructors.
            final int count = bundle.getInt(StarRating.keyForField(1), 5);
            final float value = bundle.getFloat(StarRating.keyForField(2), -1.0f);
            if (value == -1.0f) {
                return new StarRating(count);
            }
            return new StarRating(count, value);
        }
        else if (kind == 8) {
            // The nested media item and live configuration are optional. A missing nested bundle
            // leaves them null rather than failing.
            final Bundle itemBundle = bundle.getBundle(Timeline.Window.keyForField(1));
            MediaItem item;
            if (itemBundle != null) {
                item = (MediaItem)MediaItem.CREATOR.fromBundle(itemBundle);
            }
            else {
                item = null;
            }
            // Absent time fields and durationUs default to -9223372036854775807L, while the
            // position and index fields default to 0.
            final long presentationStartTimeMs = bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L);
            final long windowStartTimeMs = bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L);
            final long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L);
            final boolean isSeekable = bundle.getBoolean(Timeline.Window.keyForField(5), false);
            final boolean isDynamic = bundle.getBoolean(Timeline.Window.keyForField(6), false);
            final Bundle configBundle = bundle.getBundle(Timeline.Window.keyForField(7));
            MediaItem.LiveConfiguration config;
            if (configBundle != null) {
                config = (MediaItem.LiveConfiguration)MediaItem.LiveConfiguration.CREATOR.fromBundle(configBundle);
            }
            else {
                config = null;
            }
            final boolean isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), false);
            final long defaultPositionUs = bundle.getLong(Timeline.Window.keyForField(9), 0L);
            final long durationUs = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L);
            final int firstPeriodIndex = bundle.getInt(Timeline.Window.keyForField(11), 0);
            final int lastPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), 0);
            final long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.keyForField(13), 0L);
            final Timeline.Window entry = new Timeline.Window();
            // The uid is always SINGLE_WINDOW_UID and the third argument is null, so neither is
            // restored from the bundle.
            entry.set(Timeline.Window.SINGLE_WINDOW_UID, item, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, config, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
            // This flag is not passed through set(...) and is assigned separately afterwards.
            entry.isPlaceholder = isPlaceholder;
            return entry;
        }
        else if (kind == 9) {
            final p6.Bundleable.Creator creator = TrackGroup.CREATOR;
            // The groups are read as a parcelable list under the key Integer.toString(0, 36),
            // which is "0".
            final ArrayList parcelables = bundle.getParcelableArrayList(Integer.toString(0, 36));
            final List groups = n8.BundleableUtil.fromBundleNullableList(creator, parcelables, ImmutableList.of());
            return new q7.TrackGroupArray((TrackGroup[])groups.toArray(new TrackGroup[0]));
        }
        else if (kind == 10) {
            // -1 is the default for both the group index and the type, so if either key is absent
            // the checkArgument below fails. A missing tracks array fails requireNonNull with a
            // NullPointerException.
            final int groupIndex = bundle.getInt(k8.DefaultTrackSelector.SelectionOverride.keyForField(0), -1);
            final int[] tracks = bundle.getIntArray(k8.DefaultTrackSelector.SelectionOverride.keyForField(1));
            final int type = bundle.getInt(k8.DefaultTrackSelector.SelectionOverride.keyForField(2), -1);
            n8.Assertions.checkArgument(groupIndex >= 0 && type >= 0);
            Objects.requireNonNull(tracks);
            return new k8.DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type);
        }
        // Reached by every kind not handled above, including kinds meant for the other interfaces.
        final k8.TrackSelectionParameters.Builder builder = new k8.TrackSelectionParameters.Builder(bundle);
        return new k8.TrackSelectionParameters(builder);
    }

    /**
     * Any int is accepted; a kind without a branch in a method takes that method's default path.
     */
    public DispatchFunction(final int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 15 has its own branch. Every other kind unboxes o as a Boolean, so o must be a
     * non-null Boolean there or the call throws.
     */
    @Override
    public boolean test(final Object o) {
        switch (this.kind) {
            default: {
                return (boolean)o;
            }
            case 15: {
                return UbCache.isValid((AdMarkup)o);
            }
        }
    }
}
