// Stand-in for the Smaato SDK's ResourceLoader (SDK not served): turns a fetched stream into a resource.
package com.smaato.sdk.core.resourceloader;

public interface ResourceLoader<I, R> {
    R load(I input) throws Exception;
}
