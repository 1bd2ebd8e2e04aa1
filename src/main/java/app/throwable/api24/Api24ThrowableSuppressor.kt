/*
 * Extends ThrowableSuppressor so it also picks the default Random: a platform thread-local random
 * on SDK 24 and above, and a fallback one on older levels. Its own holder reads the SDK level
 * reflectively once, the same way as ThrowableSuppressor's holder, and turns a missing or
 * non-positive level into null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.throwable.api24

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import kotlin.random.jdk8.PlatformThreadLocalRandom
import app.throwable.ThrowableSuppressor

public open class Api24ThrowableSuppressor : ThrowableSuppressor() {
  public final override fun defaultPlatformRandom(): Random {
    val sdkInt = Api24SdkIntHolder.sdkInt
    // A null SDK means unknown and picks PlatformThreadLocalRandom. Only a known SDK below 24 gets
    // FallbackThreadLocalRandom.
    return (if (sdkInt == null || sdkInt >= 24) {
      PlatformThreadLocalRandom()
    } else {
      FallbackThreadLocalRandom()
    })
  }

  public object Api24SdkIntHolder {
    @JvmField
    public val sdkInt: Int?

    init {
      val version: Int? = try {
        // Any reflection failure, such as running off Android, yields null.
        Class.forName("android.os.Build\$VERSION")
          .getField("SDK_INT")
          .get(null)
          .let { if (it is Int) it else null }
      } catch (t: Throwable) {
        null
      }
      sdkInt = if (version != null && version > 0) {
        version
      } else {
        null
      }
    }
  }
}
