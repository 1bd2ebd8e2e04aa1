// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's TransportContext.
package delivery;

public class DeliveryContext {
}
