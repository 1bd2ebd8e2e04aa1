// Stand-in for Firebase (not served), under the short name the app's hubs use: Remote Config's ConfigContainer (a fetched or activated snapshot).
package configdata;

public class ConfigSnapshot {
}
