/*
 * When run, replaces the provider's current property with the given one; SessionStateTask later
 * attaches that property to each session state.
 */
package app.telemetry;

public final class PropertyUpdateTask extends BackgroundTask {
    public final PropertyListener owner;

    public final PropertyData property;

    @Override
    public final void execute() throws Exception {
        owner.provider.property = property;
    }

    public PropertyUpdateTask(PropertyListener propertyListener, PropertyData property) {
        owner = propertyListener;
        this.property = property;
    }
}
