/*
 * Static helpers that append their arguments in order to the given builder and return the
 * builder's whole content, including any text it already held.
 */
package app.text;

public final class StringAppender {
	
	public static String appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(fourth);
		return builder.toString();
	}
	
	public static String appendNumber(StringBuilder builder, long number, String suffix) {
		builder.append(number);
		builder.append(suffix);
		return builder.toString();
	}
}
