// Stand-in for the Smaato SDK (SDK not served): ApiAdResponse.
package com.smaato.sdk.core.api;

public class ApiAdResponse {
}
