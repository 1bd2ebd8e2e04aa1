/*
 * Captures two strings at construction so that a call needing them plus a callback can be passed
 * around as a Consumer of that callback. The action code picks the receiving method.
 */
package app.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class RegistryParseConsumer implements Consumer {
    // 0 forwards to MraidPresenterImpl, anything else to RegistryXmlParser
    public final int action;

    public final String first;

    public final String second;

    public RegistryParseConsumer(String first, String second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // Action 0 passes both strings and the argument cast to BiConsumer to
        // MraidPresenterImpl.a. Any other action passes them with the argument cast to Consumer to
        // reportUnknownElement. The strings keep the order given to the constructor.
        switch (this.action) {
            case 0:
                MraidPresenterImpl.a(this.first, this.second, (BiConsumer) obj);
                return;
            default:
                RegistryXmlParser.reportUnknownElement(this.first, this.second, (Consumer) obj);
                return;
        }
    }
}
