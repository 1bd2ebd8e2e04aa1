// Stand-in for the Smaato SDK's CsmAdObject (SDK not served): the mediated network and the passback URL of a response.
package com.smaato.sdk.core.csm;

public final class CsmAdObject {
    private final Network network;
    private final String passback;

    public CsmAdObject(Network network, String passback) {
        this.network = network;
        this.passback = passback;
    }

    public Network getNetwork() {
        return network;
    }

    public String getPassback() {
        return passback;
    }
}
