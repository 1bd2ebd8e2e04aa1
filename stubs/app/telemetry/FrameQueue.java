// Stand-in for the Flurry SDK's frame queue: frames wait in order; nothing is sent.
package app.telemetry;

import java.util.ArrayList;
import java.util.List;

public final class FrameQueue {
    private static FrameQueue instance;
    public final List<Frame> frames = new ArrayList<>();

    public static synchronized FrameQueue getInstance() {
        if (instance == null) {
            instance = new FrameQueue();
        }
        return instance;
    }

    public synchronized void enqueue(Frame frame) {
        frames.add(frame);
    }
}
