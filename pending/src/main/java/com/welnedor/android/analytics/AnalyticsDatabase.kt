package com.welnedor.android.analytics

import app.playback.b0_2

/**
 * Abstract, so only subclasses are instantiated; it adds nothing to b0_2.
 */
abstract class AnalyticsDatabase : b0_2()
