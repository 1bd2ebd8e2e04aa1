package app.billing.dao;

import app.billing2.AugmentedSkuDetails;

import app.playback.b0_2;
import app.playback.m_2;

import q1.g_2;

public final class SkuDetailsInsertAdapter extends m_2 {
    public SkuDetailsInsertAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // The positions in e() must follow this column order. The read side in SkuDetailsDaoImpl
        // fetches each column by name, so a new column needs the list, the placeholders, the bind
        // code and the readers all changed together.
        return "INSERT OR REPLACE INTO `sku_details` (`sku`,`type`,`price`,`price_micros`,`time`,`unit_res`,`title`,`description`,`json`,`purchased`,`subscribable`,`freeTrial`,`purchasable`,`recommended`,`token`,`renewing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(g_2 supportSQLiteStatement, Object obj) {
        Integer valueOf;
        AugmentedSkuDetails augmentedSkuDetails = (AugmentedSkuDetails) obj;
        String str = augmentedSkuDetails.sku;
        // Nullable strings are bound as SQL NULL instead of being converted to empty strings.
        // Readers then restore them as null.
        if (str == null) {
            supportSQLiteStatement.T(1);
        } else {
            supportSQLiteStatement.d(1, str);
        }
        String str2 = augmentedSkuDetails.type;
        if (str2 == null) {
            supportSQLiteStatement.T(2);
        } else {
            supportSQLiteStatement.d(2, str2);
        }
        String str3 = augmentedSkuDetails.price;
        if (str3 == null) {
            supportSQLiteStatement.T(3);
        } else {
            supportSQLiteStatement.d(3, str3);
        }
        // priceMicros is bound as a long with no narrowing. time and unitResource are ints widened
        // to long.
        supportSQLiteStatement.A(4, augmentedSkuDetails.priceMicros);
        supportSQLiteStatement.A(5, (long) augmentedSkuDetails.time);
        supportSQLiteStatement.A(6, (long) augmentedSkuDetails.unitResource);
        String str4 = augmentedSkuDetails.title;
        if (str4 == null) {
            supportSQLiteStatement.T(7);
        } else {
            supportSQLiteStatement.d(7, str4);
        }
        String str5 = augmentedSkuDetails.description;
        if (str5 == null) {
            supportSQLiteStatement.T(8);
        } else {
            supportSQLiteStatement.d(8, str5);
        }
        String str6 = augmentedSkuDetails.json;
        if (str6 == null) {
            supportSQLiteStatement.T(9);
        } else {
            supportSQLiteStatement.d(9, str6);
        }
        // Flags are written as exactly 1 or 0. getPurchasedSkus depends on purchased being 1, not
        // just nonzero.
        supportSQLiteStatement.A(10, (long) (augmentedSkuDetails.purchased ? 1 : 0));
        supportSQLiteStatement.A(11, (long) (augmentedSkuDetails.subscribable ? 1 : 0));
        supportSQLiteStatement.A(12, (long) (augmentedSkuDetails.freeTrial ? 1 : 0));
        supportSQLiteStatement.A(13, (long) (augmentedSkuDetails.purchasable ? 1 : 0));
        supportSQLiteStatement.A(14, (long) (augmentedSkuDetails.recommended ? 1 : 0));
        // cachedLabel is stored in the token column.
        String str7 = augmentedSkuDetails.cachedLabel;
        if (str7 == null) {
            supportSQLiteStatement.T(15);
        } else {
            supportSQLiteStatement.d(15, str7);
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
            supportSQLiteStatement.T(16);
        } else {
            supportSQLiteStatement.A(16, (long) valueOf.intValue());
        }
    }
}
