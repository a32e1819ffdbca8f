/*
 * Declares the Room database with one entity table and hands out a single shared instance. Room
 * builds the concrete generated subclass, and that subclass supplies the DAO.
 */
package com.alvevex.wifiapp.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import wifi.model.SavedWifi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.wifi.WifiInfoDao;

@Database(entities = {SavedWifi.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    public static volatile AppDatabase instance;



    public abstract WifiInfoDao wifiInfoDao();

    /** The one database of the app, built on first use. */
    public static AppDatabase getInstance(Context context) {
        // Locking on every call stops two threads from each building a database on first use.
        synchronized (AppDatabase.class) {
            if (instance == null) {
                // Using the application context stops the database from holding a shorter-lived
                // context alive.
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "wifi_info.db").build();
            }
            return instance;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {

        }
    }
}
