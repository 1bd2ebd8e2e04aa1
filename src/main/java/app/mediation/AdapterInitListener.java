/*
 * A single-method callback; the adapter passed in is the one whose SDK finished initializing.
 */
package app.mediation;

/**
 * Told by an adapter once its platform's SDK is initialized.
 */
public interface AdapterInitListener {
    void onAdapterInitialized(MediationAdapter adapter);
}
