// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's EventStore: its active contexts and a database operation.
package persistence;

import delivery.DeliveryContext;

public interface EventStore {
    Iterable<DeliveryContext> loadActiveContexts();

    interface Operation {
        Object apply(Object database);
    }
}
