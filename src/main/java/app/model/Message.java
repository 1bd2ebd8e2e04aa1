/*
 * A plain mutable chat message holding content, time, sender and type; TYPE_TEXT and TYPE_PICTURE
 * are the two type codes.
 */
package app.model;

public final class Message {
    public static final int TYPE_TEXT = 16;
    public static final int TYPE_PICTURE = 32;

    /**
     * sender 1 is this user, 2 the support team; type 16 is text, 32 a picture; nothing is range-checked.
     */
    public Message(String content, long time, int sender, int type) {
        this.content = content;
        this.time = time;
        this.sender = sender;
        this.type = type;
    }

    public String content;
    public long time;
    public int sender;
    public int type;
}
