package app.billing.dao;

import app.playback.b0_2;
import app.playback.h0_2;

public final class SkuDetailsUpdateAdapter extends h0_2 {
    public SkuDetailsUpdateAdapter(b0_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        // Only these three columns change. The placeholders are bound in updatePurchaseState in
        // this order.
        return "UPDATE sku_details SET token = ?, renewing = ?, purchased = ? WHERE sku = ?";
    }
}
