/*
 * Connects the ad SDK's event bus and configuration to the Flurry analytics SDK. On registration
 * it starts Flurry with the configured API key and pushes the current log level, CCPA opt-out and
 * GDPR consent into it. It then subscribes listeners so that later impressions, clicks, log-level,
 * privacy and configuration changes are forwarded. The log-level and privacy setters check
 * FlurryCore.initialized and only log a message when Flurry is not initialized, so initFlurry has
 * to run first. Once a session is started, a PublisherDataFetcher keeps refreshing publisher data,
 * and its handle is kept in refreshTask.
 */
package audiences.flurry

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.yahoo.ads.YASAds
import com.yahoo.ads.Configuration
import component.CcpaPrivacy
import component.GdprPrivacy
import ads.component.YASLogger
import ads.component.Plugin
import yi.ThreadUtil
import events.EventPublisher
import events.EventListener
import flurry.FlurryAnalytics
import flurry.FlurryEvent
import flurry.GdprConsent
import flurry.PublisherDataStore
import flurrylog.FlurryLog
import telemetry.AddOriginTask
import telemetry.ApiKeyHolder
import telemetry.FlurryComponents
import telemetry.FlurryCore
import telemetry.FlurryInit
import app.telemetry.ProviderRegistry
import app.telemetry.StringUtils

class FlurryPlugin(
    val context: Context
) : Plugin(context, "com.yahoo.audiences", "Yahoo Audiences Plugin") {
    val logger = YASLogger(FlurryPlugin::class.java.simpleName)
    /**
     * Always reports success; the setup work is done in onRegistered.
     */
    override fun register(): Boolean {
        return true
    }

    /**
     * Handle of the next scheduled PublisherDataFetcher run; the fetcher writes it after each run,
     * and it is cancelled when the passthrough TTL changes.
     */
    var refreshTask: ThreadUtil.Handle? = null

    /**
     * Ignores the event payload and logs a fixed ad-impression event to Flurry for each impression
     * notification.
     */
    val impressionListener: EventListener = object : EventListener {
        override fun onEvent(event: Any?) {
            val flurryEvent = FlurryEvent.AD_IMPRESSION
            FlurryAnalytics.logEvent(flurryEvent)
            if (YASLogger.isLoggable(Log.DEBUG)) {
                logger.log("Flurry Analytics event logged: $flurryEvent")
            }
        }
    }

    /**
     * Same as the impression listener, but logs the fixed ad-click event.
     */
    val clickListener: EventListener = object : EventListener {
        override fun onEvent(event: Any?) {
            val flurryEvent = FlurryEvent.AD_CLICK
            FlurryAnalytics.logEvent(flurryEvent)
            if (YASLogger.isLoggable(Log.DEBUG)) {
                logger.log("Flurry Analytics event logged: $flurryEvent")
            }
        }
    }

    val logLevelListener: EventListener = object : EventListener {
        override fun onEvent(event: Any?) {
            // Only log-level change events carry a level; any other payload is ignored.
            if (event is YASLogger.LogLevelEvent) {
                val logLevel = event.logLevel
                if (YASLogger.isLoggable(Log.DEBUG)) {
                    logger.log("Flurry Analytics log level change: " + YASLogger.levelName(logLevel))
                }
                setLogLevel(logLevel)
            }
        }
    }

    val dataPrivacyListener: EventListener = object : EventListener {
        // Re-reads both CCPA and GDPR state instead of inspecting the event, so one privacy change
        // refreshes both settings.
        override fun onEvent(event: Any?) {
            if (YASLogger.isLoggable(Log.DEBUG)) {
                logger.log("Flurry Analytics data privacy changed")
            }

            // CCPA
            applyCcpaOptOut()

            // GDPR
            applyGdprConsent()
        }
    }

    val configListener: EventListener = object : EventListener {
        // Dispatches on domain and key; changes to any other setting are ignored.
        override fun onEvent(event: Any?) {
            if (event is Configuration.ChangeEvent) {
                if (event.domain == "com.yahoo.ads.flurry.analytics" &&
                    event.key == "flurryApiKey"
                ) {
                    if (YASLogger.isLoggable(Log.DEBUG)) {
                        logger.log("Flurry Analytics api key change")
                    }
                    // A new key only starts Flurry when no session is running yet, because
                    // initFlurry leaves a started session alone.
                    initFlurry(event.value as String?)
                } else if (event.domain == "com.yahoo.ads.core" &&
                    event.key == "gdprApplies"
                ) {
                    if (YASLogger.isLoggable(Log.DEBUG)) {
                        logger.log("GDPR Applies change: ${event.value}")
                    }
                    applyGdprConsent()
                } else if (event.domain == "com.yahoo.ads.core" &&
                    event.key == "ccpaApplies"
                ) {
                    if (YASLogger.isLoggable(Log.DEBUG)) {
                        logger.log("CCPA Applies change: ${event.value}")
                    }
                    applyCcpaOptOut()
                } else if (event.domain == "com.yahoo.ads.core" &&
                    event.key == "flurryPublisherPassthroughTtl"
                ) {
                    if (YASLogger.isLoggable(Log.DEBUG)) {
                        logger.log("Flurry Passthrough TTL change: ${event.value}")
                    }
                    // Cancels the pending refresh and fetches right away; the new fetcher
                    // reschedules itself with the TTL it reads from configuration.
                    refreshTask?.cancel()
                    if (FlurryAnalytics.isStarted()) {
                        ThreadUtil.runAsync(PublisherDataFetcher(this@FlurryPlugin))
                    }
                }
            }
        }
    }

    /**
     * Flurry is initialized first because setLogLevel, applyCcpaOptOut and applyGdprConsent only
     * log a message while FlurryCore is not initialized, which would leave these initial values
     * unapplied.
     */
    override fun onRegistered() {
        logger.log("Flurry Analytics plugin enabled")
        initFlurry(
            Configuration.getString(
                "com.yahoo.ads.flurry.analytics",
                "flurryApiKey",
                null
            )
        )

        // logging
        setLogLevel(YASLogger.logLevel)

        // ccpa
        applyCcpaOptOut()

        // gdpr
        applyGdprConsent()
        // Listeners are subscribed only after the initial state has been applied, so later events
        // update an already configured Flurry.
        logger.log("Registering event receivers")
        EventPublisher.register(impressionListener, "com.yahoo.ads.impression")
        EventPublisher.register(clickListener, "com.yahoo.ads.click")
        EventPublisher.register(logLevelListener, "com.yahoo.ads.loglevel.change")
        EventPublisher.register(dataPrivacyListener, "com.yahoo.ads.dataprivacy.change")
        EventPublisher.register(configListener, "com.yahoo.ads.configuration.change")
    }

    /**
     * A null or empty key only gives a warning, and a session that is already started is left
     * alone. In every branch, if a session is running at the end, a publisher data fetch is
     * launched.
     */
    fun initFlurry(apiKey: String?) {
        if (StringUtils.isNullOrEmpty(apiKey)) {
            logger.warn("Flurry Analytics not initialized. Flurry api key not found.")
        } else if (FlurryAnalytics.isStarted()) {
            logger.debug("Flurry Analytics session already started")
        } else {
            if (YASLogger.isLoggable(Log.DEBUG)) {
                logger.log("Flurry Analytics api key is set")
            }
            val modules = ArrayList<Any?>()
            // The key is stored for publisher data lookups before the SDK itself is set up, and
            // even when canInitialize later returns false.
            PublisherDataStore.setApiKey(apiKey)

            // Flurry SDK initialization
            if (FlurryAnalytics.canInitialize()) {
                if (TextUtils.isEmpty(apiKey)) {
                    throw IllegalArgumentException("API key not specified")
                }
                StringUtils.context = context.applicationContext
                // Kept as pending; it only becomes the active key at the copy below, and only if
                // no key is already set there.
                ApiKeyHolder.instance().pendingApiKey = apiKey
                val core = FlurryCore.instance()
                // Prevents a second SDK setup; FlurryCore.initialized is set true only at the end
                // of this block.
                if (FlurryCore.initialized.get()) {
                    FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized")
                } else {
                    FlurryLog.log(2, "FlurryAgentImpl", "Initializing Flurry SDK")
                    if (FlurryCore.initialized.get()) {
                        FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized")
                    } else {
                        core.modules = modules
                    }
                    FlurryInit.prepare()
                    core.post(FlurryCore.InitTask(context, modules))
                    // Lazily creates the shared components singleton under a class lock, so
                    // concurrent callers get the same instance.
                    val components = synchronized(FlurryComponents::class.java) {
                        if (FlurryComponents.instance == null) {
                            FlurryComponents.instance = FlurryComponents()
                        }
                        FlurryComponents.instance
                    }
                    val registry = ProviderRegistry.instance()
                    // Observers are wired only when a provider registry exists.
                    if (registry != null) {
                        registry.lifecycleProvider.subscribe(components.lifecycleObserver)
                        registry.appStateProvider.subscribe(components.appStateObserver)
                        registry.deviceProvider.subscribe(components.deviceObserver)
                        registry.networkProvider.subscribe(components.networkObserver)
                        registry.localeProvider.subscribe(components.localeObserver)
                        registry.sessionProvider.subscribe(components.sessionObserver)
                        registry.timeZoneProvider.subscribe(components.timeZoneObserver)
                        registry.idProvider.subscribe(components.idObserver)
                        registry.reportingProvider.subscribe(components.reportingObserver)
                        registry.crashProvider.subscribe(components.crashObserver)
                        registry.variantProvider.subscribe(components.variantObserver)
                        registry.consentProvider.subscribe(components.consentObserver)
                        registry.propertiesProvider.subscribe(components.propertiesObserver)
                        registry.originProvider.subscribe(components.originObserver)
                        registry.agentProvider.subscribe(components.agentObserver)
                    }
                    val apiKeyHolder = ApiKeyHolder.instance()
                    // Example: when the holder already has a key, the pending key is not copied
                    // and the existing key stays active.
                    if (TextUtils.isEmpty(apiKeyHolder.apiKey)) {
                        apiKeyHolder.apiKey = apiKeyHolder.pendingApiKey
                    }
                    ProviderRegistry.instance().reportingProvider.refresh()
                    ProviderRegistry.instance().sessionProvider.enabled = true
                    FlurryLog.logEnabled = true
                    // These fixed settings are replaced later, because onRegistered calls
                    // setLogLevel once initialization is done.
                    FlurryLog.logLevel = 5
                    // Posted after the observers are subscribed; the initialized flag is set only
                    // after all of them are queued, and it enables the guarded calls in the other
                    // methods.
                    core.post(FlurryCore.StartTask())
                    core.post(FlurryCore.PrepareTask())
                    core.post(FlurryCore.ContextTask(context))
                    core.post(FlurryCore.FinishTask())
                    FlurryCore.initialized.set(true)
                }
            }
            // Reports the ad SDK version as an origin; when Flurry is not initialized, for example
            // because canInitialize returned false, it only logs a message.
            val sdkInfo = YASAds.sdkInfo
            val origin = sdkInfo.version()
            val core = FlurryCore.instance()
            if (!FlurryCore.initialized.get()) {
                FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to addOrigin. Flurry is not initialized")
            } else {
                core.post(AddOriginTask(origin))
            }
        }

        // Start passthrough tasks
        if (FlurryAnalytics.isStarted()) {
            // Reached from every branch, including when the session was already started before
            // this call.
            ThreadUtil.runAsync(PublisherDataFetcher(this))
        }
    }

    /**
     * Reads CCPA state from configuration and privacy data, then posts the opt-out to Flurry.
     */
    fun applyCcpaOptOut() {
        // ccpa
        val isCcpaScope = Configuration.getBoolean(
            "com.yahoo.ads.core",
            "ccpaApplies",
            false
        )
        val ccpaPrivacy = YASAds.getPrivacyData(
            "ccpa"
        ) as? CcpaPrivacy
        // Example: ccpaApplies false with no CCPA data gives false. ccpaApplies false with a
        // non-empty CCPA consent gives true. ccpaApplies true gives true whatever the consent.
        val dataSaleOptOut = isCcpaScope || ccpaPrivacy != null && !StringUtils.isNullOrEmpty(ccpaPrivacy.consent)
        // The value is only posted when Flurry can initialize and is initialized; otherwise it is
        // computed and logged but not applied.
        if (FlurryAnalytics.canInitialize()) {
            val core = FlurryCore.instance()
            if (!FlurryCore.initialized.get()) {
                FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to setDataSaleOptOut. Flurry is not initialized")
            } else {
                core.post(FlurryCore.DataSaleOptOutTask(dataSaleOptOut))
            }
        }
        if (YASLogger.isLoggable(Log.DEBUG)) {
            logger.log("Flurry Analytics dataSaleOptOutCCPA is set to $dataSaleOptOut")
        }
    }

    fun applyGdprConsent() {
        // gdpr
        val gdprPrivacy =
            YASAds.getPrivacyData("gdpr") as? GdprPrivacy
        // The consent string is wrapped under the key "iab"; missing privacy data or an empty
        // consent gives a null map, not an empty one.
        val gdprConsentStrings = if (gdprPrivacy == null || StringUtils.isNullOrEmpty(gdprPrivacy.consent)) null else hashMapOf(
            "iab" to gdprPrivacy.consent
        )
        val isGdprScope = Configuration.getBoolean(
            "com.yahoo.ads.core",
            "gdprApplies",
            false
        )
        val gdprConsent = GdprConsent(isGdprScope, gdprConsentStrings)
        // Locks on the FlurryAnalytics class, so consent updates from the privacy and
        // configuration listeners run one at a time.
        synchronized(FlurryAnalytics::class.java) {
            if (FlurryAnalytics.canInitialize()) {
                FlurryCore.instance()
                if (!FlurryCore.initialized.get()) {
                    FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to updateFlurryConsent. Flurry is not initialized")
                } else {
                    ProviderRegistry.instance().consentProvider.update(gdprConsent)
                }
            }
        }
        if (YASLogger.isLoggable(Log.DEBUG)) {
            logger.log("Flurry Analytics isGdprScope is set to $isGdprScope")
            logger.log("Flurry Analytics consentStrings is set to $gdprConsentStrings")
        }
    }

    /**
     * Enables Flurry logging and sets its level. Each step is checked separately and applied only
     * once Flurry is initialized; the debug log below runs in any case.
     */
    fun setLogLevel(logLevel: Int) {
        if (FlurryAnalytics.canInitialize()) {
            FlurryCore.instance()
            if (!FlurryCore.initialized.get()) {
                FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to setLogEnabled. Flurry is not initialized")
            } else {
                FlurryLog.logEnabled = true
            }
        }
        if (FlurryAnalytics.canInitialize()) {
            FlurryCore.instance()
            if (!FlurryCore.initialized.get()) {
                FlurryLog.log(2, "FlurryAgentImpl", "Invalid call to setLogLevel. Flurry is not initialized")
            } else {
                FlurryLog.logLevel = logLevel
            }
        }
        if (YASLogger.isLoggable(Log.DEBUG)) {
            logger.log("Flurry Analytics LogLevel: " + YASLogger.levelName(logLevel))
        }
    }
}
