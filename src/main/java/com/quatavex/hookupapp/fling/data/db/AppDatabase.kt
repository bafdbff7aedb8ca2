/*
 * Room database exposing the user, config and wink stores through one shared instance.
 */
package com.quatavex.hookupapp.fling.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ConfigStore
import app.dao.UserStore
import app.dao.WinkStore
import com.quatavex.hookupapp.fling.App

abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserStore
    abstract fun configDao(): ConfigStore
    abstract fun winkDao(): WinkStore


    /**
     * Built on first access of the holder, which reads App.app, so it must come after
     * App.onCreate; main-thread queries are allowed and a schema change without a migration wipes
     * the data.
     */
    private object DatabaseHolder {
        val database = Room.databaseBuilder(App.app, AppDatabase::class.java, "fling.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    companion object {
        private val database: AppDatabase = DatabaseHolder.database
        fun getInstance(): AppDatabase {
            return database
        }
    }
}
