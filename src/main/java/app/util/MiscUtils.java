package app.util;

import com.inmobi.media.gg;
import com.inmobi.media.hg_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import org.json.JSONException;

import app.dispatch2.PreHandlerExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MiscUtils {
	
	public static String buildString1(StringBuilder buffer, String str2, char begin, char end) {
		buffer.append(str2);
		buffer.append(begin);
		buffer.append(end);
		return buffer.toString();
	}
	
	public static StringBuilder buildString2(String str1, int begin, String str2, int end, String str3) {
		return new StringBuilder().append(str1).append(begin).append(str2).append(end).append(str3);
	}
	
	/**
	 * Every single call locks on the returned wrapper, but iterating its views still needs a
	 * manual synchronized block on that map.
	 */
	public static Map newLockedHashMap() {
		return Collections.synchronizedMap(new HashMap());
	}
	
	/**
	 * Wraps the exception in hg_2 and hands it to ggObj.a; nothing is rethrown here.
	 */
	public static void checkGgEx(Exception ex, gg ggObj) {
		ggObj.a(new hg_2(ex));
	}
	
	public static void checkIoJaEx(JSONException ex, gg ggObj) {
		ggObj.a(new hg_2(ex));
	}
	
	// Fixed provider list used in place of a ServiceLoader lookup.
	public static Iterator loadProviders() {
		// Any failure while building the list is rethrown as ServiceConfigurationError, the error
		// ServiceLoader iteration reports.
		try {
			return Arrays.asList(new CoroutineExceptionHandler[] {new PreHandlerExceptionHandler()}).iterator();
		} catch(Throwable thr) {
			throw new ServiceConfigurationError(thr.getMessage(), thr);
		}
	}
}
