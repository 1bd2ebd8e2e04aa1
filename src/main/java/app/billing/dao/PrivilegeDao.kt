/*
 * Reads and writes privilege rows. getPrivilege returns null when no row has the given id.
 */
package app.billing.dao

import androidx.lifecycle.LiveData
import app.billing2.Privilege

/**
 * The `privilege` table; the app's limits are the row with id 1.
 */
interface PrivilegeDao {
    fun observePrivilege(): LiveData<Privilege>

    fun getPrivilege(id: Int): Privilege?

    fun upsertPrivilege(privilege: Privilege)

    fun insertPrivilege(privilege: Privilege)

    fun updatePrivilege(privilege: Privilege)
}
