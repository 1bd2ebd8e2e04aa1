// Stand-in for Firebase (not served): datatransport's SQLiteEventStore and its Function.
package l6;

public class SQLiteEventStore {
    public interface Function {
        Object apply(Object value);
    }
}
