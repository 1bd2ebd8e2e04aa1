// Stand-in for the Smaato SDK's ViewabilityPlugin (SDK not served).
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityPlugin {
}
