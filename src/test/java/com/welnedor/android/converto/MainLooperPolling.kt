/*
 * Shared wait loop for tests whose results arrive from background threads.
 */
package com.welnedor.android.converto

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper every 10 ms until value gives non-null, at most tries times; the app's replies come from other threads. */
fun <T> pollMainLooper(tries: Int, value: () -> T?): T {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idle()
        // repeat is inline, so this return leaves pollMainLooper with the value.
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
