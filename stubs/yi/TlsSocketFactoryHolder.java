// Stand-in for the Yahoo Ads SDK's TLS socket factory (SDK not served): none is installed, so connections keep the default.
package yi;

import javax.net.ssl.SSLSocketFactory;

public abstract class TlsSocketFactoryHolder extends SSLSocketFactory {
    public static TlsSocketFactoryHolder instance;
}
