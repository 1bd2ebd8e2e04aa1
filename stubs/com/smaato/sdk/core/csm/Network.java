// Stand-in for the Smaato SDK's CSM network entry (SDK not served): a mediated network by name or custom class.
package com.smaato.sdk.core.csm;

public final class Network {
    private final String name;
    private final String className;

    public Network(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public boolean isCustomCsmNetwork() {
        return className != null;
    }
}
