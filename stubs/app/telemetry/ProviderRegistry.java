// Stand-in for the Flurry SDK's registry of data providers (also named telemetry.ModuleRegistry by its callers).
package app.telemetry;

public final class ProviderRegistry {
    private static ProviderRegistry instance;

    public final DataProvider<Object> lifecycleProvider = new DataProvider<>("LifecycleProvider");
    public final DataProvider<Object> appStateProvider = new DataProvider<>("AppStateProvider");
    public final DataProvider<Object> deviceProvider = new DataProvider<>("DeviceProvider");
    public final DataProvider<Object> networkProvider = new DataProvider<>("NetworkProvider");
    public final DataProvider<Object> localeProvider = new DataProvider<>("LocaleProvider");
    public final SessionProvider sessionProvider = new SessionProvider();
    public final TimeZoneProvider timeZoneProvider = new TimeZoneProvider();
    public final DataProvider<IdentifierData> idProvider = new DataProvider<>("IdProvider");
    public final DataProvider<Object> reportingProvider = new DataProvider<>("ReportingProvider");
    public final DataProvider<Object> crashProvider = new DataProvider<>("CrashProvider");
    public final DataProvider<Object> variantProvider = new DataProvider<>("VariantProvider");
    public final ConsentProvider consentProvider = new ConsentProvider();
    public final CcpaProvider ccpaProvider = new CcpaProvider();
    public final PropertyProvider propertyProvider = new PropertyProvider();
    public final SessionPropertyProvider propertiesProvider = new SessionPropertyProvider(sessionProvider, propertyProvider);
    public final DataProvider<Object> originProvider = new DataProvider<>("OriginProvider");
    public final DataProvider<Object> agentProvider = new DataProvider<>("AgentProvider");
    public final StreamingConfig streamingConfig = new StreamingConfig();

    public static synchronized ProviderRegistry getInstance() {
        if (instance == null) {
            instance = new ProviderRegistry();
        }
        return instance;
    }

    public static ProviderRegistry instance() {
        return getInstance();
    }
}
