/*
 * Implements the WifiInfo data access contract on a RoomDatabase by mapping SavedWifi fields to
 * and from eight table columns. The constructor builds three statement adapters once. Insert,
 * update and delete each run their adapter inside an explicit database transaction. The three
 * finders take a pooled query, bind its arguments and read the cursor into SavedWifi objects.
 * Every method hands its Callable and the caller's Continuation to CoroutinesRoom.execute, so
 * callers suspend instead of blocking.
 */
package app.wifi;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import wifi.model.SavedWifi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WifiInfoDaoImpl implements WifiInfoDao {
  /**
   * Every adapter and query in this class runs against this one database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SavedWifi> __insertionAdapterOfSavedWifi;

  public final EntityDeletionOrUpdateAdapter<SavedWifi> __deletionAdapterOfSavedWifi;

  public final EntityDeletionOrUpdateAdapter<SavedWifi> __updateAdapterOfSavedWifi;

  /**
   * The adapters are built once here and reused on every call, so each keeps one SQL text for its
   * whole life.
   */
  public WifiInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedWifi = new EntityInsertionAdapter<SavedWifi>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. An entity with id 0 therefore inserts NULL
        // for the key rather than the value 0, while any other id is stored as given.
        return "INSERT OR ABORT INTO `WifiInfo` (`id`,`wifiPwd`,`wifiName`,`wifiMac`,`linkDate`,`shareCount`,`shareDate`,`networkId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavedWifi entity) {
        // Bind positions follow the column list in createQuery: 1 is id, 2 wifiPwd, 3 wifiName, 4
        // wifiMac, 5 linkDate, 6 shareCount, 7 shareDate and 8 networkId. Changing the order in
        // only one of the two places writes values into the wrong columns.
        statement.bindLong(1, entity.id);
        // Each reference-typed field is checked before binding, because SQLite statements reject a
        // null passed to bindString or bindLong. A null field is stored as SQL NULL instead.
        if (entity.wifiPwd == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.wifiPwd);
        }
        if (entity.wifiName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.wifiName);
        }
        if (entity.wifiMac == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.wifiMac);
        }
        if (entity.linkDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.linkDate);
        }
        // shareCount, like id, is bound directly with no null branch.
        statement.bindLong(6, entity.shareCount);
        if (entity.shareDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.shareDate);
        }
        if (entity.networkId == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.networkId);
        }
      }
    };
    this.__deletionAdapterOfSavedWifi = new EntityDeletionOrUpdateAdapter<SavedWifi>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id alone, and every other field of the passed entity is ignored. An
        // id that matches no row deletes nothing.
        return "DELETE FROM `WifiInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavedWifi entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfSavedWifi = new EntityDeletionOrUpdateAdapter<SavedWifi>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation end the statement with an exception. The caller
        // then never marks the transaction successful, so it rolls back.
        return "UPDATE OR ABORT `WifiInfo` SET `id` = ?,`wifiPwd` = ?,`wifiName` = ?,`wifiMac` = ?,`linkDate` = ?,`shareCount` = ?,`shareDate` = ?,`networkId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SavedWifi entity) {
        // Indexes 1 to 8 repeat the insert binding exactly. Any new column must be added here, in
        // the insert adapter and in all three readers.
        statement.bindLong(1, entity.id);
        if (entity.wifiPwd == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.wifiPwd);
        }
        if (entity.wifiName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.wifiName);
        }
        if (entity.wifiMac == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.wifiMac);
        }
        if (entity.linkDate == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.linkDate);
        }
        statement.bindLong(6, entity.shareCount);
        if (entity.shareDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.shareDate);
        }
        if (entity.networkId == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.networkId);
        }
        // WHERE `id` = ?
        statement.bindLong(9, entity.id);
      }
    };
  }

  @Override
  public Object insert(final SavedWifi wifi, final Continuation<? super Unit> $completion) {
    // With true, Room runs the block on its transaction executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. If the insert
        // throws, endTransaction in finally rolls it back and the exception reaches the suspended
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedWifi.insert(wifi);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE stands in for a void result in the suspend signature.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final SavedWifi wifi, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that count is discarded here. Callers
          // cannot tell whether a row matched.
          __updateAdapterOfSavedWifi.handle(wifi);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SavedWifi wifi, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count from handle is discarded, just as in update, so deleting a missing row
          // completes normally.
          __deletionAdapterOfSavedWifi.handle(wifi);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByName(final String wifiName, final Continuation<? super SavedWifi> $completion) {
    final String _sql = "SELECT * FROM WifiInfo WHERE wifiName = ? LIMIT 1";
    // acquire takes a pooled query sized for one argument. It must be released after use, which
    // happens in the Callable's finally once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. In SQL, wifiName = NULL is never true, so a null name always returns
    // null rather than rows whose name is NULL.
    if (wifiName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wifiName);
    }
    // Passed to execute so that cancelling the coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is needed; this read runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedWifi>() {
      @Override
      public SavedWifi call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before any row is read, so their order in SELECT *
          // does not matter. A missing column makes getColumnIndexOrThrow throw instead of reading
          // index -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWifiPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPwd");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
          final int _cursorIndexOfLinkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDate");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfShareDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shareDate");
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          final SavedWifi _result;
          // moveToFirst returns false when no row matched, and the method then yields null. LIMIT
          // 1 means there is never more than one row to read.
          if (_cursor.moveToFirst()) {
            _result = new SavedWifi();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            // The isNull checks keep SQL NULL as Java null for the boxed fields. For example, a
            // NULL linkDate stays null instead of becoming 0 through getLong.
            if (_cursor.isNull(_cursorIndexOfWifiPwd)) {
              _result.wifiPwd = null;
            } else {
              _result.wifiPwd = _cursor.getString(_cursorIndexOfWifiPwd);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfWifiMac)) {
              _result.wifiMac = null;
            } else {
              _result.wifiMac = _cursor.getString(_cursorIndexOfWifiMac);
            }
            if (_cursor.isNull(_cursorIndexOfLinkDate)) {
              _result.linkDate = null;
            } else {
              _result.linkDate = _cursor.getLong(_cursorIndexOfLinkDate);
            }
            // shareCount is read with getInt and has no null branch, matching how both binders
            // write it.
            _result.shareCount = _cursor.getInt(_cursorIndexOfShareCount);
            if (_cursor.isNull(_cursorIndexOfShareDate)) {
              _result.shareDate = null;
            } else {
              _result.shareDate = _cursor.getLong(_cursorIndexOfShareDate);
            }
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _result.networkId = null;
            } else {
              _result.networkId = _cursor.getLong(_cursorIndexOfNetworkId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement goes back, and the finally block runs
          // even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAll(final Continuation<? super List<SavedWifi>> $completion) {
    final String _sql = "SELECT * FROM WifiInfo";
    // This query has no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SavedWifi>>() {
      @Override
      public List<SavedWifi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWifiPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPwd");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
          final int _cursorIndexOfLinkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDate");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfShareDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shareDate");
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          // The list capacity comes from the row count, and the list is returned even when it is
          // empty. An empty table yields an empty list, never null.
          final List<SavedWifi> _result = new ArrayList<SavedWifi>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // order the query returns them.
          while (_cursor.moveToNext()) {
            final SavedWifi _item;
            _item = new SavedWifi();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfWifiPwd)) {
              _item.wifiPwd = null;
            } else {
              _item.wifiPwd = _cursor.getString(_cursorIndexOfWifiPwd);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _item.wifiName = null;
            } else {
              _item.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfWifiMac)) {
              _item.wifiMac = null;
            } else {
              _item.wifiMac = _cursor.getString(_cursorIndexOfWifiMac);
            }
            if (_cursor.isNull(_cursorIndexOfLinkDate)) {
              _item.linkDate = null;
            } else {
              _item.linkDate = _cursor.getLong(_cursorIndexOfLinkDate);
            }
            _item.shareCount = _cursor.getInt(_cursorIndexOfShareCount);
            if (_cursor.isNull(_cursorIndexOfShareDate)) {
              _item.shareDate = null;
            } else {
              _item.shareDate = _cursor.getLong(_cursorIndexOfShareDate);
            }
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _item.networkId = null;
            } else {
              _item.networkId = _cursor.getLong(_cursorIndexOfNetworkId);
            }
            // Each row becomes a fresh SavedWifi object, so the list never shares instances
            // between rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final long id, final Continuation<? super SavedWifi> $completion) {
    // The id is a primitive long, so it is always bound with bindLong; there is no null case as in
    // findByName.
    final String _sql = "SELECT * FROM WifiInfo WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SavedWifi>() {
      @Override
      public SavedWifi call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWifiPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiPwd");
          final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiName");
          final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiMac");
          final int _cursorIndexOfLinkDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDate");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfShareDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shareDate");
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          final SavedWifi _result;
          // If no row has this id, the method yields null. The mapping below matches findByName
          // field for field.
          if (_cursor.moveToFirst()) {
            _result = new SavedWifi();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfWifiPwd)) {
              _result.wifiPwd = null;
            } else {
              _result.wifiPwd = _cursor.getString(_cursorIndexOfWifiPwd);
            }
            if (_cursor.isNull(_cursorIndexOfWifiName)) {
              _result.wifiName = null;
            } else {
              _result.wifiName = _cursor.getString(_cursorIndexOfWifiName);
            }
            if (_cursor.isNull(_cursorIndexOfWifiMac)) {
              _result.wifiMac = null;
            } else {
              _result.wifiMac = _cursor.getString(_cursorIndexOfWifiMac);
            }
            if (_cursor.isNull(_cursorIndexOfLinkDate)) {
              _result.linkDate = null;
            } else {
              _result.linkDate = _cursor.getLong(_cursorIndexOfLinkDate);
            }
            _result.shareCount = _cursor.getInt(_cursorIndexOfShareCount);
            if (_cursor.isNull(_cursorIndexOfShareDate)) {
              _result.shareDate = null;
            } else {
              _result.shareDate = _cursor.getLong(_cursorIndexOfShareDate);
            }
            if (_cursor.isNull(_cursorIndexOfNetworkId)) {
              _result.networkId = null;
            } else {
              _result.networkId = _cursor.getLong(_cursorIndexOfNetworkId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The pooled statement is released here, inside the Callable, because it was acquired
          // before execute scheduled the query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
