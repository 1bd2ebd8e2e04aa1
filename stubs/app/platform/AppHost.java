// Stand-in for Firebase's app host (FirebaseApp; not served for this build): holds the app's one Remote Config component.
package app.platform;

import java.util.HashMap;

import app.config.ConfigComponent;
import app.core.AppInfo;

public final class AppHost {
    private static AppHost instance;

    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private AppHost() {
        components.put(ConfigComponent.class, new ConfigComponent(AppInfo.getContext(false)));
    }

    /**
     * Created on first use, unlike FirebaseApp, which throws before initializeApp.
     */
    public static synchronized AppHost getInstance() {
        if (instance == null) {
            instance = new AppHost();
        }
        return instance;
    }

    public <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }
}
