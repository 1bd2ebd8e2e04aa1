package ads.component;

/**
 * Immutable record tying a network name to its info class, adapter class and creative filter.
 */
public final class AdNetworkInfo {

    public final String name;
    public final Class infoClass;
    public final Class<? extends AdAdapter> adapterClass;
    public final CreativeFilter filter;

    public AdNetworkInfo(String name, Class infoClass, Class<? extends AdAdapter> adapterClass, CreativeFilter filter) {
        this.name = name;
        this.infoClass = infoClass;
        this.adapterClass = adapterClass;
        this.filter = filter;
    }
}
