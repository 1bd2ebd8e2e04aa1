package com.welnedor.android.analytics

import androidx.room.RoomDatabase

/**
 * Abstract, so only subclasses are instantiated; it adds nothing to RoomDatabase.
 */
abstract class AnalyticsDatabase : RoomDatabase()
