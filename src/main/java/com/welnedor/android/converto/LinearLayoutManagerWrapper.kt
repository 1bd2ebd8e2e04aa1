/*
 * A vertical, non-reversed list layout manager that turns off predictive item animations for its
 * RecyclerView.
 */
package com.welnedor.android.converto

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWrapper(context: Context) :
        LinearLayoutManager(context,
                RecyclerView.VERTICAL, false) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
