/*
 * Reports whether mediation setup finished with initialized adapters or failed.
 */
package app.mediation;

public interface InitCallback {
    void onSuccess();
    void onFailure();
}
