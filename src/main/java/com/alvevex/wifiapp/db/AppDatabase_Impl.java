/*
 * Implements the Room database for the single WifiInfo table. createOpenHelper wires up a delegate
 * that creates, validates, drops and opens the schema, and Room calls it as the SQLite file is
 * first created, upgraded or opened. onOpen keeps the opened database and starts the invalidation
 * tracker, which watches WifiInfo so observers learn of writes. clearAllTables empties the table
 * off the main thread, and wifiInfoDao lazily builds one shared DAO per database.
 */
package com.alvevex.wifiapp.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wifi.WifiInfoDao;
import app.wifi.WifiInfoDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int version;
    public volatile WifiInfoDao wifiInfoDaoInstance;

    static {
        version = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version this helper opens against. The first hash
        // passed after the delegate is compared by Room with the value stored in room_master_table
        // to tell whether the file's schema matches.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `WifiInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`wifiPwd` TEXT, "
                        + "`wifiName` TEXT, "
                        + "`wifiMac` TEXT, "
                        + "`linkDate` INTEGER, "
                        + "`shareCount` INTEGER NOT NULL, "
                        + "`shareDate` INTEGER, "
                        + "`networkId` INTEGER)");
                // Writing the identity hash into Room's bookkeeping table at creation lets later
                // opens detect a changed schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                        + "identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) "
                        + "VALUES(42, '454c63c19ed32a088d1d4a0f16e933b7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `WifiInfo`");
                // After the drop, each registered callback's onDestructiveMigration runs with the
                // same database.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    for(int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    while (i < size) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                        ++i;
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the tracker set up before the registered callbacks'
                // onOpen runs.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;
                    for (int size = AppDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's full-text-search sync triggers before any migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position,
                // default and creation source. Only id (position 1) is the key, and only id and
                // shareCount are NOT NULL, matching createAllTables.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("wifiPwd", new TableInfo.Column("wifiPwd", "TEXT", false, 0, null, 1));
                columns.put("wifiName", new TableInfo.Column("wifiName", "TEXT", false, 0, null, 1));
                columns.put("wifiMac", new TableInfo.Column("wifiMac", "TEXT", false, 0, null, 1));
                columns.put("linkDate", new TableInfo.Column("linkDate", "INTEGER", false, 0, null, 1));
                columns.put("shareCount", new TableInfo.Column("shareCount", "INTEGER", true, 0, null, 1));
                columns.put("shareDate", new TableInfo.Column("shareDate", "INTEGER", false, 0, null, 1));
                columns.put("networkId", new TableInfo.Column("networkId", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("WifiInfo", columns, foreignKeys, indices);
                // The table as it exists in the file is read back and compared whole. Any
                // difference in columns, keys or indices fails validation, and the message carries
                // both descriptions.
                TableInfo existing = TableInfo.read(db, "WifiInfo");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "WifiInfo(com.alvevex.wifiapp.entity.MyWifiInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "454c63c19ed32a088d1d4a0f16e933b7", "943dcd15d375d7b6f8fd19b031f0122a");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected before the helper configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
            // The configured factory turns the file name and the Room open helper callback into
            // the actual SQLite helper.
            return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, java.util.Set<String>> viewTables = new HashMap<>(0);
        // There are no shadow or view tables, so the tracker follows writes to WifiInfo alone.
        return new InvalidationTracker(this, shadowTables, viewTables, "WifiInfo");
    }

    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread unless main-thread queries were allowed, because the
        // delete, checkpoint and VACUUM below are blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            // The delete is marked successful only if it completes; endTransaction in finally then
            // commits or rolls back.
            writableDatabase.execSQL("DELETE FROM `WifiInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies the log into the main file so VACUUM can shrink it.
            // VACUUM is skipped while a transaction is open, because SQLite will not run it inside
            // one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }

        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO needs no type converters, so it maps to an empty list.
        converters.put(WifiInfoDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public WifiInfoDao wifiInfoDao() {
        // The volatile field is read once into a local, and only a null result takes the lock. The
        // recheck inside the lock keeps two threads from each creating a WifiInfoDaoImpl.
        WifiInfoDao dao = wifiInfoDaoInstance;
        if (dao != null) {
            return dao;
        } else {
            synchronized(this) {
                if (this.wifiInfoDaoInstance == null) {
                    this.wifiInfoDaoInstance = new WifiInfoDaoImpl(this);
                }

                dao = this.wifiInfoDaoInstance;
            }

            return dao;
        }
    }
}
