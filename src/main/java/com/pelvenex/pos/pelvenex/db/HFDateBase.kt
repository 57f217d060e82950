/*
 * Room database holding login data rows, with a converter for their nested list, reached through
 * one lazily built process-wide instance.
 */
package com.pelvenex.pos.pelvenex.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

@Database(entities = [LoginDataBean::class], version = 1)
@TypeConverters(LoginInfoConverter::class)
abstract class HFDateBase : RoomDatabase() {

    abstract fun getLoginIndexDao(): LoginIndexDao

    companion object {
        @Volatile
        private var instance: HFDateBase? = null

        fun getDatabase(): HFDateBase {
            // Double-checked locking: the @Volatile field lets callers skip the lock once the
            // database is built, and the second null check inside the lock stops two threads from
            // building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase().also { instance = it }
            }
        }

        private fun buildDatabase(): HFDateBase {
            return Room.databaseBuilder(
                HFApplication.instance,
                HFDateBase::class.java,
                "hf.db"
            )
                .fallbackToDestructiveMigration()
                // LoginDataManager is called from the screens, on the main thread
                .allowMainThreadQueries()
                .build()
        }
    }
}
