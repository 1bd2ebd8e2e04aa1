package text;

import java.util.concurrent.TimeUnit;

public final class TimedValues {
  /**
   * Converts the duration to milliseconds first, e.g. 2 SECONDS gives 2000.
   */
  public static com.applovin.impl.sdk.c.b_2 createTimedEntry(TimeUnit paramTimeUnit, long paramLong, String paramString) {return com.applovin.impl.sdk.c.b_2.a(paramString, Long.valueOf(paramTimeUnit.toMillis(paramLong)));}

  public static StringBuilder concatenate(String paramString, int paramInt, String paramString1) {
    return new StringBuilder().append(paramString).append(paramInt).append(paramString1);
  }
}
