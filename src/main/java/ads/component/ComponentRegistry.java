package ads.component;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The component registry keeps a factory object for each supported type in
 * a collection.  Using a factory allows us to construct instances of the proper
 * typed object without knowing the actual class type that represents the object
 * being created.
 */
public final class ComponentRegistry {
    public final static YASLogger logger = new YASLogger(ComponentRegistry.class.getSimpleName());
    /**
     * Keys are lower-cased factory names and values are ComponentFactory instances, so register
     * and create can run on different threads.
     */
    public static ConcurrentHashMap factories = new ConcurrentHashMap();

    /**
     * Creates a new Releasable given a type, Context, and json config
     *
     * @param type   The name of the factory to create
     * @param params Optional parameters passed to the factory create() mehod.
     * @return The Releasable object, or null if creation failed
     */
    public static Releasable create(final String type, final Context context, final JSONObject config, Object... params) {
        // Stays null, after an error is logged, when type is null or has no registered factory.
        Releasable instance = null;
        String lowerCaseType = null;

        if (type == null) {
            logger.error("type cannot be null.");
        } else {
            // Lower-casing matches the keys stored by register, so type lookup ignores case.
            lowerCaseType = type.toLowerCase();
            ComponentFactory factory = (ComponentFactory) factories.get(lowerCaseType);
            if (factory == null) {
                logger.error(String.format("No ComponentFactory class registered for type <%s>", lowerCaseType));
            } else {
                instance = factory.create(context, config, params);
            }
        }

        return instance;
    }

    /**
     * Registers a new factory for the named object
     *
     * @param name    The name of the factory
     * @param factory The ComponentFactory interface that builds the object for this factory
     */
    public static void register(final String name, final ComponentFactory factory) {
        // name must not be null.
        final String lowerCaseName = name.toLowerCase();
        // The first registration for a name wins. Later ones under the same name, in any case, are
        // ignored.
        if (!factories.containsKey(lowerCaseName)) {
            factories.put(lowerCaseName, factory);
        }
    }
}
