/*
 * Holds one reusable UPDATE that sets token, renewing and purchased for the row with a given sku.
 * SkuDetailsDaoImpl.updatePurchaseState binds the four parameters in this order.
 */
package app.billing.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SkuDetailsUpdateAdapter extends SharedSQLiteStatement {
    public SkuDetailsUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE sku_details SET token = ?, renewing = ?, purchased = ? WHERE sku = ?";
    }
}
