// Stand-in for the Yahoo Ads SDK's experience handler factory interface (SDK not served).
package ads.component;

public interface HandlerProvider {
    UrlHandler getHandler();
}
