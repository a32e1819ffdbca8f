/*
 * Declares the data access operations for SavedWifi rows in the WifiInfo table as Kotlin suspend
 * functions. Each method takes a Continuation and returns Object, which holds either the result or
 * the coroutine suspension marker.
 */
package app.wifi;

import kotlin.coroutines.Continuation;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import wifi.model.SavedWifi;

import java.util.List;

import kotlin.Unit;

@Dao
public interface WifiInfoDao {

    @Insert
    Object insert(SavedWifi wifi, Continuation<? super Unit> continuation);

    @Update
    Object update(SavedWifi wifi, Continuation<? super Unit> continuation);

    @Delete
    Object delete(SavedWifi wifi, Continuation<? super Unit> continuation);

    /**
     * Because of LIMIT 1, at most one match comes back. If several rows share a name, the query
     * does not fix which one is returned.
     */
    @Query("SELECT * FROM WifiInfo WHERE wifiName = :wifiName LIMIT 1")
    Object findByName(String wifiName, Continuation<? super SavedWifi> continuation);

    @Query("SELECT * FROM WifiInfo")
    Object findAll(Continuation<? super List<SavedWifi>> continuation);

    @Query("SELECT * FROM WifiInfo WHERE id = :id LIMIT 1")
    Object findById(long id, Continuation<? super SavedWifi> continuation);
}
