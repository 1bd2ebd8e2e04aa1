package text;

public final class StringUtils2 {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
