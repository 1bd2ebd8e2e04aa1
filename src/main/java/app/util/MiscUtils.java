/*
 * Static helpers for building strings, creating a synchronized HashMap, routing exceptions into an
 * ErrorSink as ErrorEvents, and supplying a fixed iterator of coroutine exception handlers.
 */
package app.util;

import com.inmobi.media.ErrorSink;
import com.inmobi.media.ErrorEvent;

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
	
	/**
	 * The result is the whole buffer, so earlier content is kept; for example, an empty buffer
	 * with "f", '(' and ')' gives "f()".
	 */
	public static String appendAndBuild(StringBuilder buffer, String text, char begin, char end) {
		buffer.append(text);
		buffer.append(begin);
		buffer.append(end);
		return buffer.toString();
	}
	
	/**
	 * Numbers are appended in decimal, so ("a", 1, "-", 2, "b") builds "a1-2b". The builder itself
	 * is returned, so callers can keep appending to it.
	 */
	public static StringBuilder newBuilder(String prefix, int begin, String middle, int end, String suffix) {
		return new StringBuilder().append(prefix).append(begin).append(middle).append(end).append(suffix);
	}
	
	/**
	 * Each call on the returned map locks on the wrapper, but iterating over it still needs the
	 * caller to hold that lock.
	 */
	public static Map newLockedHashMap() {
		return Collections.synchronizedMap(new HashMap());
	}
	
	/**
	 * Wraps the exception in an ErrorEvent and hands it to sink.onError; nothing is rethrown here.
	 */
	public static void reportException(Exception ex, ErrorSink sink) {
		sink.onError(new ErrorEvent(ex));
	}
	
	public static void reportJsonException(JSONException ex, ErrorSink sink) {
		sink.onError(new ErrorEvent(ex));
	}
	
	// Fixed provider list used in place of a ServiceLoader lookup.
	public static Iterator loadProviders() {
		try {
			// This always yields exactly one PreHandlerExceptionHandler. Any failure while
			// building it is rethrown as a ServiceConfigurationError.
			return Arrays.asList(new CoroutineExceptionHandler[] {new PreHandlerExceptionHandler()}).iterator();
		} catch(Throwable thr) {
			throw new ServiceConfigurationError(thr.getMessage(), thr);
		}
	}
}
