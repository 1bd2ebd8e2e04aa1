// Stand-in for Firebase (not served): LibraryVersionComponent and its VersionExtractor.
package sb;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }
}
