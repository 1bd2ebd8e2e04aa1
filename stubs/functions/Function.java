// Stand-in for Firebase (not served), under the short name the app's hubs use: a function from one value to another.
package functions;

public interface Function {
    Object apply(Object value);
}
