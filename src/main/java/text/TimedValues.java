/*
 * createTimedEntry converts a duration to milliseconds, for example 2 SECONDS to 2000, and passes
 * it with the name to Setting.create; concatenate returns an unfinished builder.
 */
package text;

import java.util.concurrent.TimeUnit;

public final class TimedValues {
  public static com.applovin.impl.sdk.c.Setting createTimedEntry(TimeUnit unit, long duration, String name) {return com.applovin.impl.sdk.c.Setting.create(name, Long.valueOf(unit.toMillis(duration)));}

  public static StringBuilder concatenate(String prefix, int number, String suffix) {
    return new StringBuilder().append(prefix).append(number).append(suffix);
  }
}
