package app.billing.dao;

import app.billing2.AugmentedSkuDetails;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SkuDetailsInsertAdapter extends EntityInsertionAdapter {
    public SkuDetailsInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The positions in e() must follow this column order. The read side in SkuDetailsDaoImpl
        // fetches each column by name, so a new column needs the list, the placeholders, the bind
        // code and the readers all changed together.
        return "INSERT OR REPLACE INTO `sku_details` (`sku`,`type`,`price`,`price_micros`,`time`,`unit_res`,`title`,`description`,`json`,`purchased`,`subscribable`,`freeTrial`,`purchasable`,`recommended`,`token`,`renewing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Integer valueOf;
        AugmentedSkuDetails augmentedSkuDetails = (AugmentedSkuDetails) obj;
        String str = augmentedSkuDetails.sku;
        // Nullable strings are bound as SQL NULL instead of being converted to empty strings.
        // Readers then restore them as null.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = augmentedSkuDetails.type;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = augmentedSkuDetails.price;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        // priceMicros is bound as a long with no narrowing. time and unitResource are ints widened
        // to long.
        supportSQLiteStatement.bindLong(4, augmentedSkuDetails.priceMicros);
        supportSQLiteStatement.bindLong(5, (long) augmentedSkuDetails.time);
        supportSQLiteStatement.bindLong(6, (long) augmentedSkuDetails.unitResource);
        String str4 = augmentedSkuDetails.title;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str4);
        }
        String str5 = augmentedSkuDetails.description;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str5);
        }
        String str6 = augmentedSkuDetails.json;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str6);
        }
        // Flags are written as exactly 1 or 0. getPurchasedSkus depends on purchased being 1, not
        // just nonzero.
        supportSQLiteStatement.bindLong(10, (long) (augmentedSkuDetails.purchased ? 1 : 0));
        supportSQLiteStatement.bindLong(11, (long) (augmentedSkuDetails.subscribable ? 1 : 0));
        supportSQLiteStatement.bindLong(12, (long) (augmentedSkuDetails.freeTrial ? 1 : 0));
        supportSQLiteStatement.bindLong(13, (long) (augmentedSkuDetails.purchasable ? 1 : 0));
        supportSQLiteStatement.bindLong(14, (long) (augmentedSkuDetails.recommended ? 1 : 0));
        // cachedLabel is stored in the token column.
        String str7 = augmentedSkuDetails.cachedLabel;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, str7);
        }
        // pendingFlag is stored in the renewing column as three states: null becomes NULL, false
        // becomes 0 and true becomes 1. NULL must stay distinct from 0.
        Boolean bool = augmentedSkuDetails.pendingFlag;
        if (bool == null) {
            valueOf = null;
        } else {
            valueOf = Integer.valueOf(bool.booleanValue() ? 1 : 0);
        }
        if (valueOf == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, (long) valueOf.intValue());
        }
    }
}
