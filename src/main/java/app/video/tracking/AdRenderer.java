/*
 * Base renderer contract: attaches to a component host, can be cleared, and is releasable.
 */
package app.video.tracking;

import common.ComponentHost;
import ads.component.Releasable;

public interface AdRenderer extends Releasable {
    void attach(ComponentHost host);

    void clear();
}
