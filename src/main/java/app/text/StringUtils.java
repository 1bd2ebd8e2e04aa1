/*
 * One static helper that turns possibly null, padded text into a trimmed string that is never
 * null.
 */
package app.text;

public final class StringUtils {

	/**
	 * Build values may be null or padded: null gives "", anything else is trimmed.
	 */
	public static String normalize(String value) {
		return value == null ? "" : value.trim();
	}
}
