// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's WorkScheduler.
package scheduling;

import delivery.DeliveryContext;

public interface WorkScheduler {
    void schedule(DeliveryContext context, int attempt);
}
