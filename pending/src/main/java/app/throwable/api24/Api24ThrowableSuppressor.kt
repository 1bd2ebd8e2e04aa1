package app.throwable.api24

import app.strategy.DefaultStrategy
import app.strategy.Strategy
import app.strategy.api24.Api24Strategy
import app.throwable.ThrowableSuppressor

public open class Api24ThrowableSuppressor : ThrowableSuppressor() {
  public final override fun createStrategy(): Strategy {
    val sdkInt = Api24SdkIntHolder.sdkInt
    // A null SDK means unknown and picks Api24Strategy. Only a known SDK below 24 gets
    // DefaultStrategy.
    return (if (sdkInt == null || sdkInt >= 24) {
      Api24Strategy()
    } else {
      DefaultStrategy()
    })
  }

  /**
   * Runs its own reflective lookup once, on first access, using the same null rules as
   * ThrowableSuppressor.SdkIntHolder.
   */
  public object Api24SdkIntHolder {
    @JvmField
    public val sdkInt: Int?

    init {
      val version: Int? = try {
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
