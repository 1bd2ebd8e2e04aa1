/*
 * Passes each PropertyData it receives to its SessionPropertyProvider as a PropertyUpdateTask
 * through runTask, which stores it as the current property.
 */
package app.telemetry;

public final class PropertyListener implements DataListener {
    public final SessionPropertyProvider provider;

    @Override
    public final void accept(Object data) {
        PropertyData property = (PropertyData) data;
        provider.runTask(new PropertyUpdateTask(this, property));
    }

    public PropertyListener(SessionPropertyProvider sessionPropertyProvider) {
        provider = sessionPropertyProvider;
    }
}
