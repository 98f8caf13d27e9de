/*
 * Persists a single RegistrationIpData row, holding country and currency details plus two blocking
 * flags, keyed by a long id, and loads it back for coroutine callers. setIpData upserts the row
 * through the insertion adapter created in the constructor. getIpData queries the row by id and
 * rebuilds the object column by column. Both operations run through CoroutinesRoom.execute and
 * report timing and errors to a Sentry "db" child span whenever the caller has an active span.
 */
package com.fenlabex.database.entities;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistrationIpDataDao_Impl implements RegistrationIpDataDao {
  private final RoomDatabase db;

  // Created once per DAO instance and shared by every setIpData call.
  private final EntityInsertionAdapter<RegistrationIpData> insertionAdapter;

  public RegistrationIpDataDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<RegistrationIpData>(db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, saving an object whose key already exists removes the old row and
        // inserts the new one, so repeated saves keep one row per key. The eight placeholders line
        // up with bind indexes 1 to 8 in the order listed.
        return "INSERT OR REPLACE INTO `RegistrationIpData` (`id`,`countryCode`,`countryName`,`countryPhoneCode`,`currency`,`isBlockedCasino`,`countryCodeIso3`,`countryOrProvinceBlocked`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RegistrationIpData entity) {
        statement.bindLong(1, entity.getId());
        // The four country and currency text fields take indexes 2 to 5. countryCodeIso3 sits at
        // index 7, after the casino flag, matching the column order of the INSERT.
        statement.bindString(2, entity.getCountryCode());
        statement.bindString(3, entity.getCountryName());
        statement.bindString(4, entity.getCountryPhoneCode());
        statement.bindString(5, entity.getCurrency());
        // Booleans become integers. For example, isBlockedCasino true and countryOrProvinceBlocked
        // false bind 1 at index 6 and 0 at index 8.
        final int _tmp;
        _tmp = entity.isBlockedCasino() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindString(7, entity.getCountryCodeIso3());
        final int _tmp_1;
        _tmp_1 = entity.getCountryOrProvinceBlocked() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
  }

  @Override
  public Object setIpData(final RegistrationIpData ipData, final Continuation<? super Long> continuation) {
    // The true flag makes Room run this callable as a transaction-owning write, suspending the
    // coroutine until it completes.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_innerSpan = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.fenlabex.database.entities.RegistrationIpDataDao") : null;
        // The write commits only if setTransactionSuccessful is reached. An exception from the
        // insert skips that mark, so the endTransaction call in finally rolls the write back.
        db.beginTransaction();
        try {
          // Returns the rowid SQLite assigned to or kept for the written row.
          Long _result = insertionAdapter.insertAndReturnId(ipData);
          db.setTransactionSuccessful();
          if (_sentry_innerSpan != null) {
            _sentry_innerSpan.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_innerSpan != null) {
            _sentry_innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_innerSpan.setThrowable(e);
          }
          // The span is marked INTERNAL_ERROR with the exception attached, and the exception is
          // rethrown so the caller's coroutine fails with it.
          throw e;
        } finally {
          db.endTransaction();
          if (_sentry_innerSpan != null) {
            _sentry_innerSpan.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object getIpData(final long id, final Continuation<? super RegistrationIpData> continuation) {
    final String _sql = "SELECT * FROM RegistrationIpData WHERE id = ?";
    // Takes a one-argument query from Room's pool. It must be released exactly once, which happens
    // on both the success and the failure path inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Ties the query to coroutine cancellation, so a cancelled caller can stop the database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<RegistrationIpData>() {
      @Override
      public RegistrationIpData call() throws Exception {
        ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_innerSpan = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.fenlabex.database.entities.RegistrationIpDataDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final RegistrationIpData _result;
        try {
          try {
            // All eight column indexes are resolved by name before any row is read. An absent
            // column throws, and that exception is recorded on the span below.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
            final int _cursorIndexOfCountryPhoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryPhoneCode");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfBlockedCasino = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockedCasino");
            final int _cursorIndexOfCountryCodeIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCodeIso3");
            final int _cursorIndexOfCountryOrProvinceBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "countryOrProvinceBlocked");
            // Only the first matching row is used, and an id with no row produces null instead of
            // an exception.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpCountryCode;
              // Text columns are read as stored and passed straight to the constructor. The
              // argument order in the constructor call below must follow the entity's parameter
              // order, not the cursor's column order.
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              final String _tmpCountryName;
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
              final String _tmpCountryPhoneCode;
              _tmpCountryPhoneCode = _cursor.getString(_cursorIndexOfCountryPhoneCode);
              final String _tmpCurrency;
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              final boolean _tmpIsBlockedCasino;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBlockedCasino);
              // A stored 0 reads as false, and any other integer reads as true, mirroring the 1/0
              // written by bind.
              _tmpIsBlockedCasino = _tmp != 0;
              final String _tmpCountryCodeIso3;
              _tmpCountryCodeIso3 = _cursor.getString(_cursorIndexOfCountryCodeIso3);
              final boolean _tmpCountryOrProvinceBlocked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCountryOrProvinceBlocked);
              _tmpCountryOrProvinceBlocked = _tmp_1 != 0;
              _result = new RegistrationIpData(_tmpId,_tmpCountryCode,_tmpCountryName,_tmpCountryPhoneCode,_tmpCurrency,_tmpIsBlockedCasino,_tmpCountryCodeIso3,_tmpCountryOrProvinceBlocked);
            } else {
              _result = null;
            }
          } catch (Exception e) {
            if (_sentry_innerSpan != null) {
              _sentry_innerSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_innerSpan.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          _cursor.close();
          if (_sentry_innerSpan != null) {
            _sentry_innerSpan.finish();
          }
          _statement.release();
          throw e;
        }
        // On success the cursor is closed first, then the span is finished with OK, and finally
        // the statement is released before the result, possibly null, is returned.
        _cursor.close();
        if (_sentry_innerSpan != null) {
          _sentry_innerSpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // An empty list: no custom type converters are needed, since all fields are long, String or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
