/*
 * Room database for billing data, with DAOs for privileges and SKU details, plus a shared volatile
 * instance slot that starts null.
 */
package com.welnedor.android.converto.db

import androidx.room.RoomDatabase
import app.billing.dao.PrivilegeDao
import app.billing.dao.SkuDetailsDao

abstract class BillingDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PrivilegeDao
    abstract fun subscriptionDao(): SkuDetailsDao

    companion object {
        @Volatile
        var instance: BillingDatabase? = null
    }
}
