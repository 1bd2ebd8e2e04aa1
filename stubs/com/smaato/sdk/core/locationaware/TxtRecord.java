// Stand-in for the Smaato SDK's TxtRecord (SDK not served): one DNS TXT record.
package com.smaato.sdk.core.locationaware;

public abstract class TxtRecord {
    public abstract String data();

    public abstract int ttl();
}
