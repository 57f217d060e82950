/*
 * Room DAO that reads one login row per user id and writes rows, replacing any row whose key
 * conflicts.
 */
package com.pelvenex.pos.pelvenex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

@Dao
interface LoginIndexDao {
    /**
     * When several rows share a user_id, the highest _is_login wins; no matching row gives null.
     */
    @Query("SELECT * FROM login_index_data WHERE user_id = :userId ORDER BY _is_login DESC LIMIT 1")
    fun getLoginData(userId: Int): LoginDataBean?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(loginIndexBean: LoginDataBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg loginIndexBeans: LoginDataBean);
}
