// Stand-in for Firebase (not served), under the short name the app's hubs use: LibraryVersionComponent (sb.f_2) and its VersionExtractor (a_2).
package sb;

public class f_2 {
    public interface a_2 {
        String c(Object context);
    }
}
