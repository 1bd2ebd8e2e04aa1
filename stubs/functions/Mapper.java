// Stand-in for Firebase (not served), under the short name the app's hubs use: a mapper under the renamed method apply_2.
package functions;

public interface Mapper {
    Object apply_2(Object value);
}
