/*
 * Holds the config API base, built from configBaseUrl when this interface is initialized, so
 * setConfigBaseUrl must run before first use.
 */
package app.mediation;

public interface ApiEndpoints {
    String BASE_URL = MediationConfigLoader.configBaseUrl + "/v1.0/ad/";
}
