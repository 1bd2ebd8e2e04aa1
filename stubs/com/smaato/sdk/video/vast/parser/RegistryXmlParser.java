// Stand-in for the Smaato SDK's RegistryXmlParser (SDK not served): reports an element it has no parser for.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public final class RegistryXmlParser {
    public static void reportUnknownElement(String elementName, String message, Consumer<ParseError> errorConsumer) {
        errorConsumer.accept(new ParseError(elementName, message, null));
    }
}
