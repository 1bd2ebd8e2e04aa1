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

/**
 * The sku_details table is read and written here. The token column maps to cachedLabel and the
 * renewing column maps to pendingFlag. Booleans are written as 0 or 1 and read as nonzero.
 */
public final class SkuDetailsDaoImpl implements SkuDetailsDao {
    public final RoomDatabase db;
    public final SkuDetailsInsertAdapter insertAdapter;
    public final SkuDetailsUpdateAdapter updateAdapter;

    public SkuDetailsDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new SkuDetailsInsertAdapter(__db);
        this.updateAdapter = new SkuDetailsUpdateAdapter(__db);
    }

    @Override
    public final LiveData<List<AugmentedSkuDetails>> observeAllSkuDetails() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sku_details", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sku_details"}, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public final List<AugmentedSkuDetails> call() throws Exception {
                Boolean bool2;
                String sku;
                Cursor query = SkuDetailsDaoImpl.this.db.query(acquire);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sku");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price_micros");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "unit_res");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "json");
                    int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "purchased");
                    int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subscribable");
                    int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "freeTrial");
                    int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "purchasable");
                    int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "recommended");
                    int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "token");
                    int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "renewing");
                    // The list is presized to the cursor's row count. An empty table returns an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (true) {
                        if (!query.moveToNext()) {
                            break;
                        }
                        boolean z = true;
                        if (query.isNull(columnIndex)) {
                            sku = null;
                        } else {
                            sku = query.getString(columnIndex);
                        }
                        String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        String string2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        long j = query.getLong(columnIndex4);
                        int i = query.getInt(columnIndex5);
                        int i2 = query.getInt(columnIndex6);
                        String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                        String string4 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                        String string5 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                        boolean z2 = query.getInt(columnIndex10) != 0;
                        boolean z3 = query.getInt(columnIndex11) != 0;
                        boolean z4 = query.getInt(columnIndex12) != 0;
                        boolean z5 = query.getInt(columnIndex13) != 0;
                        // The recommended flag defaults to true and is cleared only when the
                        // stored value is 0.
                        if (query.getInt(columnIndex14) == 0) {
                            z = false;
                        }
                        AugmentedSkuDetails augmentedSkuDetails2 = new AugmentedSkuDetails(sku, string, string2, j, i, i2, string3, string4, string5, z2, z3, z4, z5, z);
                        // The token column is nullable and is kept as null when absent.
                        augmentedSkuDetails2.cachedLabel = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                        // renewing is three-state: NULL stays null, 0 becomes false and any other
                        // value becomes true. A missing value must not collapse to false.
                        Integer valueOf = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                        if (valueOf == null) {
                            bool2 = null;
                        } else {
                            bool2 = Boolean.valueOf(valueOf.intValue() != 0);
                        }
                        augmentedSkuDetails2.pendingFlag = bool2;
                        arrayList.add(augmentedSkuDetails2);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * This is a plain INSERT OR REPLACE. An existing row for the same key is overwritten in full,
     * including token and renewing.
     */
    public final void insertSku(AugmentedSkuDetails augmentedSkuDetails) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(augmentedSkuDetails);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The lookup and the insert both run between c() and k(). They are grouped in one bracket so a
     * concurrent change cannot land between reading the old row and replacing it.
     */
    @Override
    public final AugmentedSkuDetails upsertSkuDetails(AugmentedSkuDetails augmentedSkuDetails) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.beginTransaction();
        try {
            AugmentedSkuDetails augmentedSkuDetails2 = getSkuDetails(augmentedSkuDetails.sku);
            // The insert replaces the whole row. Without copying token and renewing from the
            // stored row, refreshed details would overwrite them with the incoming values. When no
            // row exists, the incoming values are kept.
            if (augmentedSkuDetails2 != null) {
                augmentedSkuDetails.cachedLabel = augmentedSkuDetails2.cachedLabel;
                augmentedSkuDetails.pendingFlag = augmentedSkuDetails2.pendingFlag;
            }
            insertSku(augmentedSkuDetails);
            roomDatabase.setTransactionSuccessful();
            return augmentedSkuDetails;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void upsertPurchase(AugmentedPurchase augmentedPurchase) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.beginTransaction();
        try {
            // The interface's default logic runs inside this bracket. o() is reached only if it
            // finishes without throwing, and k() runs either way.
            SkuDetailsDao.DefaultImpls.upsertPurchase(this, augmentedPurchase);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertPurchasedSku(String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "sku");
        Intrinsics.checkNotNullParameter(str2, "token");
        // The catalogue fields are filled with empty strings and zeros. Through insertSku, this
        // replaces any existing row for the same sku in full, including its price and title.
        AugmentedSkuDetails augmentedSkuDetails = new AugmentedSkuDetails(str, "", "", 0L, 0, 0, "", "", "", true, false, false, true, false);
        augmentedSkuDetails.cachedLabel = str2;
        augmentedSkuDetails.pendingFlag = Boolean.valueOf(z);
        insertSku(augmentedSkuDetails);
    }

    @Override
    public final void updatePurchaseState(String str, String str2, boolean z, boolean z2) {
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        SkuDetailsUpdateAdapter skuDetailsUpdateAdapter = this.updateAdapter;
        SupportSQLiteStatement acquire = skuDetailsUpdateAdapter.acquire();
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        acquire.bindLong(2, (long) (z ? 1 : 0));
        acquire.bindLong(3, (long) (z2 ? 1 : 0));
        // A null sku binds SQL NULL. Since "sku = NULL" never matches, no row is updated.
        if (str == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, str);
        }
        // The parameters are bound before c(). The statement is handed back through d() only after
        // k(), even if execution throws.
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            skuDetailsUpdateAdapter.release(acquire);
        }
    }

    /**
     * Returns null when no row matches. A null argument binds SQL NULL, which never matches "sku =
     * ?", so the result is then always null.
     */
    @Override
    public final AugmentedSkuDetails getSkuDetails(String str) {
        AugmentedSkuDetails augmentedSkuDetails;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sku_details WHERE sku = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sku");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price_micros");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "unit_res");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "json");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "purchased");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subscribable");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "freeTrial");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "purchasable");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "recommended");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "token");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "renewing");
            if (query.moveToFirst()) {
                String sku = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                long j = query.getLong(columnIndex4);
                int i = query.getInt(columnIndex5);
                int i2 = query.getInt(columnIndex6);
                String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string4 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string5 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                augmentedSkuDetails = new AugmentedSkuDetails(sku, string, string2, j, i, i2, string3, string4, string5, query.getInt(columnIndex10) != 0, query.getInt(columnIndex11) != 0, query.getInt(columnIndex12) != 0, query.getInt(columnIndex13) != 0, query.getInt(columnIndex14) != 0);
                augmentedSkuDetails.cachedLabel = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                Integer valueOf = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                // renewing keeps its null state, the same as in the list readers.
                augmentedSkuDetails.pendingFlag = valueOf != null ? Boolean.valueOf(valueOf.intValue() != 0) : null;
            } else {
                augmentedSkuDetails = null;
            }
            return augmentedSkuDetails;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The result is empty rather than null when nothing is purchased.
     */
    @Override
    public final List<AugmentedSkuDetails> getPurchasedSkus() {
        ArrayList arrayList;
        Boolean bool;
        AugmentedSkuDetails augmentedSkuDetails;
        String str;
        String str2;
        // This matches only the stored value 1. The insert and update paths write only 0 or 1 for
        // purchased, so any true flag is found.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sku_details WHERE purchased = 1", 0);
        RoomDatabase roomDatabase = this.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sku");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "price_micros");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "unit_res");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "json");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "purchased");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "subscribable");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "freeTrial");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "purchasable");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "recommended");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "token");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "renewing");
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (true) {
                if (!query.moveToNext()) {
                    arrayList = arrayList2;
                    break;
                }
                boolean z = true;
                if (query.isNull(columnIndex)) {
                    str = null;
                } else {
                    str = query.getString(columnIndex);
                }
                String string = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                String string2 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                long j = query.getLong(columnIndex4);
                int i = query.getInt(columnIndex5);
                int i2 = query.getInt(columnIndex6);
                String string3 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string4 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string5 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                boolean z2 = query.getInt(columnIndex10) != 0;
                boolean z3 = query.getInt(columnIndex11) != 0;
                boolean z4 = query.getInt(columnIndex12) != 0;
                // purchasable and recommended are read as nonzero-is-true, the same as the other
                // readers.
                if (query.getInt(columnIndex13) != 0) {
                    str2 = str;
                    z = true;
                } else {
                    str2 = str;
                    z = false;
                }
                boolean z5 = query.getInt(columnIndex14) != 0;
                arrayList = arrayList2;
                AugmentedSkuDetails augmentedSkuDetails2 = new AugmentedSkuDetails(str2, string, string2, j, i, i2, string3, string4, string5, z2, z3, z4, z, z5);
                AugmentedSkuDetails augmentedSkuDetails3 = augmentedSkuDetails2;
                augmentedSkuDetails2.cachedLabel = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                Integer valueOf = query.isNull(columnIndex16) ? null : Integer.valueOf(query.getInt(columnIndex16));
                if (valueOf == null) {
                    augmentedSkuDetails = augmentedSkuDetails3;
                    bool = null;
                } else {
                    augmentedSkuDetails = augmentedSkuDetails3;
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                augmentedSkuDetails.pendingFlag = bool;
                arrayList.add(augmentedSkuDetails);
                arrayList2 = arrayList;
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
