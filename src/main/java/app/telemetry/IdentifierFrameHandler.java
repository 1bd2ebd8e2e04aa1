/*
 * Receives IdentifierData from identifier providers and queues a reported-ID frame on the shared
 * FrameQueue when the identifier map is non-null and non-empty; the frame also carries the
 * tracking-enabled flag. It then builds a map from identifier names to values, converting the
 * installation ID from Base64 to hex and copying other values unchanged.
 */
package app.telemetry;

import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.core.AppInfo;

/** Handles the identifier frame from the various identifier providers. */
public final class IdentifierFrameHandler implements DataListener {
    @Override
    public final void accept(Object data) {
        IdentifierData identifierData = (IdentifierData) data;
        boolean trackingEnabled = identifierData.trackingEnabled;
        if (identifierData.identifiers != null) {
            Map<IdentifierType, String> oneFrameIdentifiers = identifierData.identifiers;
            // An empty map produces no frame; the frame is built with type code 4.
            if (oneFrameIdentifiers.size() != 0) {
                ReportedIdPayload reportedIdPayload = new ReportedIdPayload(oneFrameIdentifiers, trackingEnabled);
                IdentifierFrame frame = new IdentifierFrame(reportedIdPayload, 4);
                FrameQueue.getInstance().enqueue(frame);
            }
        }

        Map<IdentifierType, String> oneFrameIdentifiers = identifierData.identifiers;
        HashMap appInfo = new HashMap();
        if (oneFrameIdentifiers != null) {
            for (Map.Entry<IdentifierType, String> e : oneFrameIdentifiers.entrySet()) {
                // Map entries are keyed by the enum constant's name, for example
                // AndroidInstallationId.
                if (e.getKey().equals(IdentifierType.AndroidInstallationId)) {
                    // The installation ID is re-encoded as upper-case
                    // hex, two digits per byte, e.g. bytes 0x1F 0xA0 give "1FA0".
                    byte[] bytesIn = Base64.decode(e.getValue(), Base64.NO_WRAP);
                    // The result is exactly twice the decoded byte count, so a 16-byte ID gives 32
                    // characters.
                    StringBuilder sb = new StringBuilder(2 * bytesIn.length);
                    char[] hexChars = {
                            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                    for (byte b : bytesIn) {
                        // Masking before shifting keeps the index in 0 to 15 even for a negative
                        // byte: 0xA0 sign-extends, but 0xA0 & 240 is 160, shifted gives 10.
                        sb.append(hexChars[(b & 240) >> 4]);
                        sb.append(hexChars[b & 15]);
                    }

                    String encodedIdentifier = sb.toString().toUpperCase(Locale.getDefault());
                    appInfo.put(e.getKey().name(), encodedIdentifier);
                } else {
                    appInfo.put(e.getKey().name(), e.getValue());
                }
            }
        }

        AppInfo.getInstance();
        Objects.toString(identifierData.identifiers);
    }
}
