package app.model;

public final class Segment {
    /**
     * startSeconds is stored as position; no argument is range-checked.
     */
    public Segment(String title, long time, int startSeconds, int length) {
        this.title = title;
        this.time = time;
        position = startSeconds;
        this.length = length;
    }

    public String title;
    public long time;
    public int position;
    public int length;
}
