package ads.component;

/**
 * Immutable record tying a network name to its info class, loader class and creative filter.
 */
public final class AdNetworkInfo {

    public final String name;
    public final Class infoClass;
    public final Class<? extends AdLoader2> loaderClass;
    public final CreativeFilter filter;

    public AdNetworkInfo(String name, Class infoClass, Class<? extends AdLoader2> loaderClass, CreativeFilter filter) {
        this.name = name;
        this.infoClass = infoClass;
        this.loaderClass = loaderClass;
        this.filter = filter;
    }
}
