/*
 * Stores and reads AugmentedSkuDetails rows in the sku_details table, looked up by sku.
 * observeAllSkuDetails gives LiveData of every row and refreshes when the table changes.
 * getSkuDetails and getPurchasedSkus are one-shot blocking reads that rebuild each object column
 * by column. Whole-row writes go through insertSku, which uses INSERT OR REPLACE.
 * updatePurchaseState changes only the token, renewing and purchased columns of an existing row.
 * The token and renewing columns live on each object as cachedLabel and pendingFlag, which are set
 * after construction and not through the constructor.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing2.AugmentedPurchase;
import app.billing2.AugmentedSkuDetails;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsDaoImpl implements SkuDetailsDao {
    public final RoomDatabase db;
    public final SkuDetailsInsertAdapter insertAdapter;
    /**
     * Unlike insertAdapter, updateAdapter is a shared statement that updates only three columns by
     * sku, not an adapter that binds a whole entity.
     */
    public final SkuDetailsUpdateAdapter updateAdapter;

    public SkuDetailsDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new SkuDetailsInsertAdapter(__db);
        this.updateAdapter = new SkuDetailsUpdateAdapter(__db);
    }

    @Override
    public final LiveData<List<AugmentedSkuDetails>> observeAllSkuDetails() {
        // This query is acquired once for the lifetime of the LiveData and is reused by every run
        // of call(). The Callable's finalize releases it.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM sku_details", 0);
        // Only changes to sku_details trigger a new query. The false argument means the query is
        // not wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sku_details"}, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public final List<AugmentedSkuDetails> call() throws Exception {
                // renewing and sku are declared outside the loop and assigned again for each row.
                Boolean renewing;
                String sku;
                Cursor cursor = SkuDetailsDaoImpl.this.db.query(roomQuery);
                try {
                    // Column positions are looked up once per run by name, and a missing column
                    // throws before any row is read.
                    int skuIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sku");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int priceMicrosIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price_micros");
                    int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int unitResourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unit_res");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int jsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    int purchasedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchased");
                    int subscribableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subscribable");
                    int freeTrialIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "freeTrial");
                    int purchasableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchasable");
                    int recommendedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
                    int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int renewingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "renewing");
                    // The list is sized from the row count so it does not have to grow while
                    // filling. An empty table gives an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (true) {
                        // The cursor starts before the first row, so moveToNext visits each row
                        // once and returns false after the last one.
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        // recommended starts true and is cleared only when the column holds 0.
                        // This gives the same result as the != 0 tests used for the other flags.
                        boolean recommended = true;
                        // Text columns may hold NULL, so each is checked before getString and
                        // passed on as Java null.
                        if (cursor.isNull(skuIndex)) {
                            sku = null;
                        } else {
                            sku = cursor.getString(skuIndex);
                        }
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                        // priceMicros, time and unitResource are read as plain numbers without a
                        // null check.
                        long priceMicros = cursor.getLong(priceMicrosIndex);
                        int time = cursor.getInt(timeIndex);
                        int unitResource = cursor.getInt(unitResourceIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String json = cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex);
                        boolean purchased = cursor.getInt(purchasedIndex) != 0;
                        boolean subscribable = cursor.getInt(subscribableIndex) != 0;
                        boolean freeTrial = cursor.getInt(freeTrialIndex) != 0;
                        boolean purchasable = cursor.getInt(purchasableIndex) != 0;
                        if (cursor.getInt(recommendedIndex) == 0) {
                            recommended = false;
                        }
                        // The constructor takes the fourteen columns from sku through recommended,
                        // and the remaining two columns are set on the object afterwards.
                        AugmentedSkuDetails details = new AugmentedSkuDetails(sku, type, price, priceMicros, time, unitResource, title, description, json, purchased, subscribable, freeTrial, purchasable, recommended);
                        // The token column is stored on the object as cachedLabel.
                        details.cachedLabel = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        // renewing has three values: NULL stays null, 0 becomes FALSE and any
                        // other integer becomes TRUE. This keeps an unset pendingFlag distinct
                        // from false.
                        Integer renewingValue = cursor.isNull(renewingIndex) ? null : Integer.valueOf(cursor.getInt(renewingIndex));
                        if (renewingValue == null) {
                            renewing = null;
                        } else {
                            renewing = Boolean.valueOf(renewingValue.intValue() != 0);
                        }
                        details.pendingFlag = renewing;
                        list.add(details);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                roomQuery.release();
            }
        });
    }

    /**
     * This method is not an interface override. upsertSkuDetails and insertPurchasedSku send their
     * writes through it. SQLite transactions nest, so when upsertSkuDetails calls it, the outer
     * transaction decides whether the work commits.
     */
    public final void insertSku(AugmentedSkuDetails augmentedSkuDetails) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(augmentedSkuDetails);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The lookup and the insert both run between beginTransaction() and endTransaction(). They are
     * grouped in one bracket so a concurrent change cannot land between reading the old row and
     * replacing it.
     */
    @Override
    public final AugmentedSkuDetails upsertSkuDetails(AugmentedSkuDetails augmentedSkuDetails) {
        db.beginTransaction();
        try {
            // A stored row for the same sku supplies its token and renewing values, so refreshing
            // the catalog fields keeps the purchase state. With no stored row, both fields keep
            // whatever the caller set.
            AugmentedSkuDetails stored = getSkuDetails(augmentedSkuDetails.sku);
            if (stored != null) {
                augmentedSkuDetails.cachedLabel = stored.cachedLabel;
                augmentedSkuDetails.pendingFlag = stored.pendingFlag;
            }
            // INSERT OR REPLACE writes all sixteen columns, so the stored row is overwritten with
            // the merged object.
            insertSku(augmentedSkuDetails);
            db.setTransactionSuccessful();
            // Returns the same object that was passed in, now carrying the merged fields.
            return augmentedSkuDetails;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void upsertPurchase(AugmentedPurchase augmentedPurchase) {
        db.beginTransaction();
        try {
            // The interface's default logic runs inside this bracket. setTransactionSuccessful() is
            // reached only if it finishes without throwing, and endTransaction() runs either way.
            SkuDetailsDao.DefaultImpls.upsertPurchase(this, augmentedPurchase);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertPurchasedSku(String sku, String token, boolean renewing) {
        // Both strings are required. A null argument throws before anything is written.
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(token, "token");
        // Builds a placeholder row in which text fields are empty, numbers are 0, purchased and
        // purchasable are true, and the other flags are false. For example, sku "x", token "t" and
        // renewing true write the row ("x","","",0,0,0,"","","",1,0,0,1,0,"t",1), which replaces
        // any catalog data already stored for "x".
        AugmentedSkuDetails augmentedSkuDetails = new AugmentedSkuDetails(sku, "", "", 0L, 0, 0, "", "", "", true, false, false, true, false);
        augmentedSkuDetails.cachedLabel = token;
        // Boolean.valueOf keeps pendingFlag non-null here, so the renewing column always gets 1 or
        // 0 and never NULL.
        augmentedSkuDetails.pendingFlag = Boolean.valueOf(renewing);
        insertSku(augmentedSkuDetails);
    }

    @Override
    public final void updatePurchaseState(String sku, String token, boolean renewing, boolean purchased) {
        db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so all four parameters are bound again each
        // time. A null token or sku binds SQL NULL.
        SupportSQLiteStatement statement = updateAdapter.acquire();
        if (token == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, token);
        }
        statement.bindLong(2, (long) (renewing ? 1 : 0));
        statement.bindLong(3, (long) (purchased ? 1 : 0));
        // A null sku matches no row, because WHERE sku = NULL is never true in SQL.
        if (sku == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sku);
        }
        // The parameters are bound before beginTransaction(). The statement is handed back through
        // release() only after endTransaction(), even if execution throws.
        db.beginTransaction();
        try {
            // Only rows whose sku equals the argument change. When none match, nothing is written
            // and no row is created.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateAdapter.release(statement);
        }
    }

    @Override
    public final AugmentedSkuDetails getSkuDetails(String requestedSku) {
        AugmentedSkuDetails details;
        // The sku is bound as parameter 1. A null sku binds NULL and finds nothing, by the same
        // SQL rule as in updatePurchaseState.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM sku_details WHERE sku = ?", 1);
        if (requestedSku == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, requestedSku);
        }
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(roomQuery);
        try {
            int skuIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int priceMicrosIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price_micros");
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int unitResourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unit_res");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int jsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
            int purchasedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchased");
            int subscribableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subscribable");
            int freeTrialIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "freeTrial");
            int purchasableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchasable");
            int recommendedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int renewingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "renewing");
            // Only the first match is used. The result is null when the sku is absent, and
            // upsertSkuDetails treats that as nothing to merge.
            if (cursor.moveToFirst()) {
                String sku = cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                long priceMicros = cursor.getLong(priceMicrosIndex);
                int time = cursor.getInt(timeIndex);
                int unitResource = cursor.getInt(unitResourceIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String json = cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex);
                details = new AugmentedSkuDetails(sku, type, price, priceMicros, time, unitResource, title, description, json, cursor.getInt(purchasedIndex) != 0, cursor.getInt(subscribableIndex) != 0, cursor.getInt(freeTrialIndex) != 0, cursor.getInt(purchasableIndex) != 0, cursor.getInt(recommendedIndex) != 0);
                details.cachedLabel = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                Integer renewingValue = cursor.isNull(renewingIndex) ? null : Integer.valueOf(cursor.getInt(renewingIndex));
                // Uses the same three-way conversion as observeAllSkuDetails: NULL becomes null, 0
                // becomes FALSE and any other integer becomes TRUE.
                details.pendingFlag = renewingValue != null ? Boolean.valueOf(renewingValue.intValue() != 0) : null;
            } else {
                details = null;
            }
            return details;
        } finally {
            cursor.close();
            // This query was acquired for this call alone, so it is released here together with
            // the cursor.
            roomQuery.release();
        }
    }

    @Override
    public final List<AugmentedSkuDetails> getPurchasedSkus() {
        Boolean renewing;
        String sku;
        // The writers store purchased as 1 or 0, so this filter matches the rows that were written
        // with purchased true.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM sku_details WHERE purchased = 1", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(roomQuery);
        try {
            int skuIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int priceMicrosIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price_micros");
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int unitResourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unit_res");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int jsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
            int purchasedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchased");
            int subscribableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subscribable");
            int freeTrialIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "freeTrial");
            int purchasableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchasable");
            int recommendedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommended");
            int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int renewingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "renewing");
            ArrayList list = new ArrayList(cursor.getCount());
            while (true) {
                if (!cursor.moveToNext()) {
                    break;
                }
                // The row mapping repeats the one in observeAllSkuDetails. purchasable starts
                // true, and both branches below assign it.
                boolean purchasable = true;
                if (cursor.isNull(skuIndex)) {
                    sku = null;
                } else {
                    sku = cursor.getString(skuIndex);
                }
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                long priceMicros = cursor.getLong(priceMicrosIndex);
                int time = cursor.getInt(timeIndex);
                int unitResource = cursor.getInt(unitResourceIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String json = cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex);
                boolean purchased = cursor.getInt(purchasedIndex) != 0;
                boolean subscribable = cursor.getInt(subscribableIndex) != 0;
                boolean freeTrial = cursor.getInt(freeTrialIndex) != 0;
                if (cursor.getInt(purchasableIndex) != 0) {
                    purchasable = true;
                } else {
                    purchasable = false;
                }
                boolean recommended = cursor.getInt(recommendedIndex) != 0;
                AugmentedSkuDetails details = new AugmentedSkuDetails(sku, type, price, priceMicros, time, unitResource, title, description, json, purchased, subscribable, freeTrial, purchasable, recommended);
                details.cachedLabel = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                Integer renewingValue = cursor.isNull(renewingIndex) ? null : Integer.valueOf(cursor.getInt(renewingIndex));
                if (renewingValue == null) {
                    renewing = null;
                } else {
                    renewing = Boolean.valueOf(renewingValue.intValue() != 0);
                }
                details.pendingFlag = renewing;
                list.add(details);
            }
            // Returns an empty list, not null, when no row is marked purchased.
            return list;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }
}
