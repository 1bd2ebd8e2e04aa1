// Stand-in for the Flurry SDK's add-origin task: the origin goes to the origin provider.
package telemetry;

import app.telemetry.ProviderRegistry;

public final class AddOriginTask implements Runnable {
    public final String origin;

    public AddOriginTask(String origin) {
        this.origin = origin;
    }

    @Override
    public void run() {
        ProviderRegistry.getInstance().originProvider.update(origin);
    }
}
