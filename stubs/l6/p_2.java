// Stand-in for Firebase (not served), under the short name the app's hubs use: datatransport's SQLiteEventStore (l6.p_2) and its Function (a_2).
package l6;

public class p_2 {
    public interface a_2 {
        Object apply_2(Object value);
    }
}
