// Stand-in for a Smaato SDK internal (SDK not served): a consumer over two bound values; kind 1 shows the host name in a browser view.
package consumers;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

public final class PairConsumer implements Consumer<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairConsumer(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        if (kind == 1) {
            ((BrowserView) target).showHostname((String) second);
        } else {
            ((BiConsumer<Object, Object>) target).accept(first, second);
        }
    }
}
