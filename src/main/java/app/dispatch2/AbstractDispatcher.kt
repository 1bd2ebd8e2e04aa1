/*
 * Declares a base type for main-thread coroutine dispatchers that also implement Delay.
 */
package app.dispatch2

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
abstract class AbstractDispatcher : MainCoroutineDispatcher(), Delay
