/*
 * Builds strings; for example, concatFour("a", 1, "b", 2) gives "a1b2". appendAndBuild changes the
 * given builder and returns its whole content.
 */
package text;

public final class StringUtils {
  public static String concatFour(String first, int second, String third, int fourth) {
    return first + second + third + fourth;
  }

  public static String appendAndBuild(StringBuilder builder, int number, String suffix) {
    builder.append(number);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder newBuilder(String start) {
    return new StringBuilder(start);
  }
}
