// Stand-in for AppLovin MAX's ad formats (not served by any registry): banner, MREC and leaderboard with their sizes in dp.
package com.applovin.mediation;

public final class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat(new Size(320, 50));
    public static final MaxAdFormat MREC = new MaxAdFormat(new Size(300, 250));
    public static final MaxAdFormat LEADER = new MaxAdFormat(new Size(728, 90));

    public static final class Size {
        private final int width;
        private final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }

    private final Size size;

    private MaxAdFormat(Size size) {
        this.size = size;
    }

    public Size getSize() {
        return size;
    }
}
