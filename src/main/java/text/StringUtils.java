package text;

public final class StringUtils {
  /**
   * Example: ("w", 3, "h", 4) gives "w3h4".
   */
  public static String concatFour(String paramString, int paramInt1, String paramString1, int paramInt2) {
    return paramString + paramInt1 + paramString1 + paramInt2;
  }

  /**
   * Mutates the given builder and returns all of its content, not just the appended part.
   */
  public static String appendAndBuild(StringBuilder paramStringBuilder, int paramInt, String paramString) {
    paramStringBuilder.append(paramInt);
    paramStringBuilder.append(paramString);
    return paramStringBuilder.toString();
  }
}
