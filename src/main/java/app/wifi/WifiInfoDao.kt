package app.wifi

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import wifi.model.SavedWifi

/**
 * Each method is a suspend function. Seen from Java, a trailing Continuation receives the result,
 * and the Object return holds either that result or the suspension marker.
 */
@Dao
interface WifiInfoDao {

    @Insert
    suspend fun insert(wifi: SavedWifi)

    @Update
    suspend fun update(wifi: SavedWifi)

    @Delete
    suspend fun delete(wifi: SavedWifi)

    @Query("SELECT * FROM WifiInfo WHERE wifiName = :wifiName LIMIT 1")
    suspend fun findByName(wifiName: String?): SavedWifi?

    @Query("SELECT * FROM WifiInfo")
    suspend fun findAll(): List<SavedWifi>

    @Query("SELECT * FROM WifiInfo WHERE id = :id LIMIT 1")
    suspend fun findById(id: Long): SavedWifi?
}
