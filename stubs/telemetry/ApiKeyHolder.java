// Stand-in for the Flurry SDK's API key holder.
package telemetry;

public final class ApiKeyHolder {
    private static final ApiKeyHolder instance = new ApiKeyHolder();
    public String apiKey;
    public String pendingApiKey;

    public static ApiKeyHolder instance() {
        return instance;
    }
}
