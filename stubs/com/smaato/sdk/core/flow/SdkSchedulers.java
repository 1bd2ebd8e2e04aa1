// Stand-in for the Smaato SDK's SdkSchedulers (SDK not served).
package com.smaato.sdk.core.flow;

public final class SdkSchedulers implements Schedulers {
}
