// Stand-in for the Smaato SDK's flow Emitter (SDK not served): what a flow source hands its values to.
package com.smaato.sdk.core.flow;

public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
