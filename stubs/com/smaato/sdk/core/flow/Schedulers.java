// Stand-in for the Smaato SDK's Schedulers (SDK not served): the type SdkSchedulers is bound under.
package com.smaato.sdk.core.flow;

public interface Schedulers {
}
