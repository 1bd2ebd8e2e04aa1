/*
 * Maps an AugmentedSkuDetails onto the sixteen parameters of an INSERT OR REPLACE into
 * sku_details, which SkuDetailsDaoImpl.insertSku runs. Nullable text fields bind SQL NULL,
 * booleans bind 1 or 0, and the nullable pendingFlag becomes NULL, 1 or 0.
 */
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
        // The positions in bind() must follow this column order. The read side in SkuDetailsDaoImpl
        // fetches each column by name, so a new column needs the list, the placeholders, the bind
        // code and the readers all changed together.
        return "INSERT OR REPLACE INTO `sku_details` (`sku`,`type`,`price`,`price_micros`,`time`,`unit_res`,`title`,`description`,`json`,`purchased`,`subscribable`,`freeTrial`,`purchasable`,`recommended`,`token`,`renewing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Integer pendingValue;
        // The cast expects only AugmentedSkuDetails to reach this adapter. Any other type throws
        // ClassCastException.
        AugmentedSkuDetails details = (AugmentedSkuDetails) entity;
        String sku = details.sku;
        // Each text column gets an explicit bindNull branch because bindString does not accept
        // null.
        if (sku == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sku);
        }
        String type = details.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String price = details.price;
        if (price == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, price);
        }
        // Numeric fields are bound directly, and the int fields widen to long.
        statement.bindLong(4, details.priceMicros);
        statement.bindLong(5, (long) details.time);
        statement.bindLong(6, (long) details.unitResource);
        String title = details.title;
        if (title == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, title);
        }
        String description = details.description;
        if (description == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, description);
        }
        String json = details.json;
        if (json == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, json);
        }
        // Parameters 10 to 14 store each flag as 1 or 0, which the readers turn back into booleans
        // with != 0.
        statement.bindLong(10, (long) (details.purchased ? 1 : 0));
        statement.bindLong(11, (long) (details.subscribable ? 1 : 0));
        statement.bindLong(12, (long) (details.freeTrial ? 1 : 0));
        statement.bindLong(13, (long) (details.purchasable ? 1 : 0));
        statement.bindLong(14, (long) (details.recommended ? 1 : 0));
        // cachedLabel fills the token column at position 15.
        String cachedLabel = details.cachedLabel;
        if (cachedLabel == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, cachedLabel);
        }
        // The conversion runs in two steps, Boolean to Integer and then Integer to parameter: null
        // gives NULL, TRUE gives 1 and FALSE gives 0. The readers rebuild pendingFlag in the same
        // three ways.
        Boolean pendingFlag = details.pendingFlag;
        if (pendingFlag == null) {
            pendingValue = null;
        } else {
            pendingValue = Integer.valueOf(pendingFlag.booleanValue() ? 1 : 0);
        }
        if (pendingValue == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, (long) pendingValue.intValue());
        }
    }
}
