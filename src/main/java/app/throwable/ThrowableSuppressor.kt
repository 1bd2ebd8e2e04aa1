/*
 * Supplies the Kotlin standard library's suppressed-exception hooks. It uses Throwable's own
 * suppressed list when the Android SDK level is 19 or above, or when no level can be read, and the
 * base implementation otherwise. The nested holder reads the SDK level once, when it is first
 * used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.throwable

import kotlin.internal.PlatformImplementations
import java.lang.reflect.InvocationTargetException

// reads SDK_INT reflectively, null when unavailable
public open class ThrowableSuppressor : PlatformImplementations() {
  public final override fun addSuppressed(cause: Throwable, exception: Throwable) {
    val sdkInt = SdkIntHolder.sdkInt
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception)
    } else {
      return super.addSuppressed(cause, exception)
    }
  }

  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  public final override fun getSuppressed(exception: Throwable): List<Throwable> {
    val sdkInt = SdkIntHolder.sdkInt
    return (if (sdkInt == null || sdkInt >= 19) {
      exception.suppressed.asList()
    } else {
      super.getSuppressed(exception)
    })
  }

  public object SdkIntHolder {
    @JvmField
    public val sdkInt: Int?

    init {
      val version: Int? = try {
        // Reflection avoids a hard Android dependency. Any failure, including a missing class,
        // gives null.
        Class.forName("android.os.Build\$VERSION")
          .getField("SDK_INT")
          .get(null)
          .let { if (it is Int) it else null }
      } catch (t: Throwable) {
        null
      }
      // A zero or negative level is treated as unknown.
      sdkInt = if (version != null && version > 0) {
        version
      } else {
        null
      }
    }
  }
}
