// Stand-in for the Yahoo Ads SDK's experience request (SDK not served): the native ad that asks and its request.
package ads.request;

import ads.component.UrlHandler;

public class ChannelUrlRequest implements UrlHandler.UrlRequest {
    public final Object channel;
    public final Object request;

    public ChannelUrlRequest(Object channel, Object request) {
        this.channel = channel;
        this.request = request;
    }
}
