// Stand-in for ExoPlayer (not served), under the short name the app's hubs use: Timeline (q1_2) and its Window (d_2).
package p6;

public class q1_2 extends Timeline {
    public static final class d_2 implements h_2 {
        /** The uid of a window that has none of its own. */
        public static final Object s = new Object();
        public Object a;
        public q0_2 b;
        public Object c;
        public long d;
        public long e;
        public long f;
        public boolean g;
        public boolean h;
        public q0_2.f_2 i;
        public long j;
        public long k;
        public int m;
        public int n;
        public long o;
        public boolean l;

        /** The bundle key of a field. */
        public static String d(int field) {
            return Integer.toString(field, 36);
        }

        /** set: fills the window and returns it. */
        public d_2 e(Object uid, q0_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, q0_2.f_2 liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            a = uid;
            b = mediaItem;
            c = manifest;
            d = presentationStartTimeMs;
            e = windowStartTimeMs;
            f = elapsedRealtimeEpochOffsetMs;
            g = isSeekable;
            h = isDynamic;
            i = liveConfiguration;
            j = defaultPositionUs;
            k = durationUs;
            m = firstPeriodIndex;
            n = lastPeriodIndex;
            o = positionInFirstPeriodUs;
            l = false;
            return this;
        }
    }
}
