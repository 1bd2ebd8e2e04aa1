package app.dispatch2

import app.util.d0_2
import app.util.e1_2

/**
 * Type of the main-looper dispatcher held by MainDispatcherLoader.
 */
abstract class AbstractDispatcher : e1_2(), d0_2
