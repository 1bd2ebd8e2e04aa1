/*
 * Turns provider values into StateFrame objects and queues them on the shared FrameQueue, with the
 * constructor's kind choosing how data is read. Kind 0 treats data as a GdprConsent and emits a
 * consent frame; any other kind treats it as a time zone ID string.
 */
package app.telemetry;

/** FrameDispatcher will receive notification (Object) objects, wrap them into a Frame converted to
 * StateFrame objects and then dispatch to the core framework.*/
public final class FrameDispatcher implements DataListener {

    public final int kind;

    @Override
    public final void accept(Object data) {
        // Frame type codes passed to StateFrame: 2 for consent, 1 for time zone.
        switch(kind) {
            case 0:
                flurry.GdprConsent consent = (flurry.GdprConsent) data;
                // A null consent is logged and dropped, so no frame is queued.
                if (consent == null) {
                    flurrylog.FlurryLog.log(2, "ConsentFrame", "Consent is null, do not send the frame.");
                    return;
                }

                ConsentPayload consentPayload = new ConsentPayload(consent.status, consent.details);
                StateFrame consentFrame = new StateFrame(consentPayload, 2);
                FrameQueue.getInstance().enqueue(consentFrame);
                return;
            default:
                String timeZoneID = (String) data;
                TimeZonePayload timeZonePayload = new TimeZonePayload(timeZoneID);
                StateFrame timeZoneFrame = new StateFrame(timeZonePayload, 1);
                FrameQueue.getInstance().enqueue(timeZoneFrame);

                return;
        }
    }

    public FrameDispatcher(int kind) {
        this.kind = kind;
    }
}
