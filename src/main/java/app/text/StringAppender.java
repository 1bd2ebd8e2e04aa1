package app.text;

public final class StringAppender {
	
	/**
	 * Appends to the caller's builder, so earlier content stays and the returned string holds all
	 * of it.
	 */
	public static String appendString1(StringBuilder builder, String str1, String str2, String str3, String str4) {
		builder.append(str1);
		builder.append(str2);
		builder.append(str3);
		builder.append(str4);
		return builder.toString();
	}
	
	/**
	 * The long is appended in decimal, e.g. 42 and "ms" give "42ms".
	 */
	public static String appendString2(StringBuilder builder, long longVal, String str2) {
		builder.append(longVal);
		builder.append(str2);
		return builder.toString();
	}
}
