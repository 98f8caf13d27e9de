/*
 * Persists and reads user configuration records in the `UserConfigurationEntity` table through
 * Room, exposing suspend-style methods that take a Kotlin `Continuation`. Each of the three
 * operations hands a `Callable` to `CoroutinesRoom.execute`. Each callable opens a Sentry child
 * span under the current span when one exists, and closes it with an OK or error status. Writes go
 * through an `INSERT OR REPLACE` adapter and a shared `DELETE` statement, both built once in the
 * constructor. Reads map only the first returned row back into an entity. The `fastAmounts` map is
 * turned into a single string column by `HashMapTypeConverter` on the way in and parsed back on
 * the way out.
 */
package com.fenlabex.database.entities.userConfiguration;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only prepared statement builders and a converter, so one instance can serve every call
 * made against the same `RoomDatabase`.
 */
public final class UserConfigurationDao_Impl implements UserConfigurationDao {
  private final RoomDatabase __db;

  /**
   * Built in the constructor; `bind` below fills the 16 placeholders in the same order as the
   * column list in `createQuery`.
   */
  private final EntityInsertionAdapter<UserConfigurationEntity> __insertionAdapterOfUserConfigurationEntity;

  /**
   * The single converter instance serves both directions: `fromHashMap` when binding an insert and
   * `toHashMap` when reading a row.
   */
  private final HashMapTypeConverter __hashMapTypeConverter = new HashMapTypeConverter();

  /**
   * Reusable `DELETE` statement; each call acquires it and hands it back with `release` once the
   * delete has committed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserConfiguration;

  public UserConfigurationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserConfigurationEntity = new EntityInsertionAdapter<UserConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes a NULL id when the entity's id is 0. With `OR REPLACE`, an
        // existing row that collides on a unique or primary key is removed and replaced instead of
        // the insert failing.
        return "INSERT OR REPLACE INTO `UserConfigurationEntity` (`id`,`isRacingEnabled`,`latrobetSessionApiUrl`,`companyName`,`isBetSharingEnabled`,`responsibleGamingTools`,`isCasinoEnabled`,`oddsFormatTypeId`,`oddsFormatTypeName`,`isBroadcastEnabled`,`isTaxEnabled`,`strategyTypeTax`,`winTaxPercent`,`exciseTaxPercent`,`minOddWhenTaxApplied`,`fastAmounts`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserConfigurationEntity entity) {
        // Bind positions are 1-based and must match the column order in the query, so `id` is 1
        // and `fastAmounts` is 16.
        statement.bindLong(1, entity.getId());
        final int _tmp;
        // Booleans are stored as integers 1 or 0; the read path turns any non-zero value back into
        // true.
        _tmp = entity.isRacingEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getLatrobetSessionApiUrl());
        statement.bindString(4, entity.getCompanyName());
        final int _tmp_1;
        _tmp_1 = entity.isBetSharingEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getResponsibleGamingTools() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isCasinoEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        // Integer fields are bound with `bindLong`, and the read path reads them back with
        // `getInt`.
        statement.bindLong(8, entity.getOddsFormatTypeId());
        statement.bindString(9, entity.getOddsFormatTypeName());
        final int _tmp_4;
        _tmp_4 = entity.isBroadcastEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isTaxEnabled() ? 1 : 0;
        statement.bindLong(11, _tmp_5);
        statement.bindLong(12, entity.getStrategyTypeTax());
        // These three values are bound with `bindDouble` and later read with `getFloat`, so they
        // come back at float precision.
        statement.bindDouble(13, entity.getWinTaxPercent());
        statement.bindDouble(14, entity.getExciseTaxPercent());
        statement.bindDouble(15, entity.getMinOddWhenTaxApplied());
        // The map is stored as the converter's string form. A value written here comes back
        // through `toHashMap` in `getUserConfiguration`, so both converter methods must stay
        // inverse to each other.
        statement.bindString(16, __hashMapTypeConverter.fromHashMap(entity.getFastAmounts()));
      }
    };
    // No WHERE clause, so running this statement clears every row of the table.
    this.__preparedStmtOfDeleteUserConfiguration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserConfigurationEntity";
        return _query;
      }
    };
  }

  @Override
  public Object setUserConfiguration(final UserConfigurationEntity preferences,
      final Continuation<? super Long> $completion) {
    // The `true` argument marks the block as a write that must run in a transaction context. The
    // call suspends until the `Callable` finishes, then resumes `$completion` with its result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // `Sentry.getSpan()` yields the active span or null. Without an active span, no child is
        // created and every span call below is skipped.
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_child = null;
        if (_sentry_tracer != null) {
          _sentry_child = _sentry_tracer.startChild("db", "com.fenlabex.database.entities.userConfiguration.UserConfigurationDao");
        }
        // The insert runs inside an explicit transaction. If `setTransactionSuccessful` is not
        // reached, `endTransaction` in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // `insertAndReturnId` runs the bound `INSERT OR REPLACE` and returns the SQLite row id
          // of the written row.
          final Long _result = __insertionAdapterOfUserConfigurationEntity.insertAndReturnId(preferences);
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception e) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(e);
          }
          throw e;
        } finally {
          // Runs on both success and failure, committing or rolling back. The span is finished
          // only afterwards, so its duration covers the transaction end.
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserConfiguration(final Continuation<? super Unit> $completion) {
    // Same transactional pattern as the insert, but the coroutine resumes with `Unit`.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_child = null;
        if (_sentry_tracer != null) {
          _sentry_child = _sentry_tracer.startChild("db", "com.fenlabex.database.entities.userConfiguration.UserConfigurationDao");
        }
        // The shared statement is acquired before the transaction starts and is returned with
        // `release` only after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserConfiguration.acquire();
        __db.beginTransaction();
        final Unit _result;
        try {
          // The number of deleted rows is returned by `executeUpdateDelete` but discarded; an
          // empty table simply deletes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (Exception e) {
          if (_sentry_child != null) {
            _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_child.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
        __preparedStmtOfDeleteUserConfiguration.release(_stmt);
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object getUserConfiguration(
      final Continuation<? super UserConfigurationEntity> $completion) {
    // The query takes no arguments, so the pooled `RoomSQLiteQuery` is acquired with 0 bind slots.
    final String _sql = "SELECT * FROM UserConfigurationEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to `CoroutinesRoom.execute`, tying the read to
    // cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserConfigurationEntity>() {
      @Override
      public UserConfigurationEntity call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_child = null;
        if (_sentry_tracer != null) {
          _sentry_child = _sentry_tracer.startChild("db", "com.fenlabex.database.entities.userConfiguration.UserConfigurationDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final UserConfigurationEntity _result;
        try {
          try {
            // Column positions are resolved by name once, before any row is read. A missing column
            // throws here and goes through both catch blocks below.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsRacingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRacingEnabled");
            final int _cursorIndexOfLatrobetSessionApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "latrobetSessionApiUrl");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int _cursorIndexOfIsBetSharingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetSharingEnabled");
            final int _cursorIndexOfResponsibleGamingTools = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleGamingTools");
            final int _cursorIndexOfIsCasinoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCasinoEnabled");
            final int _cursorIndexOfOddsFormatTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "oddsFormatTypeId");
            final int _cursorIndexOfOddsFormatTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "oddsFormatTypeName");
            final int _cursorIndexOfIsBroadcastEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcastEnabled");
            final int _cursorIndexOfIsTaxEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTaxEnabled");
            final int _cursorIndexOfStrategyTypeTax = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyTypeTax");
            final int _cursorIndexOfWinTaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "winTaxPercent");
            final int _cursorIndexOfExciseTaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseTaxPercent");
            final int _cursorIndexOfMinOddWhenTaxApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "minOddWhenTaxApplied");
            final int _cursorIndexOfFastAmounts = CursorUtil.getColumnIndexOrThrow(_cursor, "fastAmounts");
            // Only the first row is mapped. With several rows the rest are ignored, and an empty
            // table yields null.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsRacingEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsRacingEnabled);
              // Any non-zero stored integer counts as true, for example 1 becomes true and 0
              // becomes false.
              _tmpIsRacingEnabled = _tmp != 0;
              final String _tmpLatrobetSessionApiUrl;
              _tmpLatrobetSessionApiUrl = _cursor.getString(_cursorIndexOfLatrobetSessionApiUrl);
              final String _tmpCompanyName;
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              final boolean _tmpIsBetSharingEnabled;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBetSharingEnabled);
              _tmpIsBetSharingEnabled = _tmp_1 != 0;
              final boolean _tmpResponsibleGamingTools;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfResponsibleGamingTools);
              _tmpResponsibleGamingTools = _tmp_2 != 0;
              final boolean _tmpIsCasinoEnabled;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsCasinoEnabled);
              _tmpIsCasinoEnabled = _tmp_3 != 0;
              final int _tmpOddsFormatTypeId;
              _tmpOddsFormatTypeId = _cursor.getInt(_cursorIndexOfOddsFormatTypeId);
              final String _tmpOddsFormatTypeName;
              _tmpOddsFormatTypeName = _cursor.getString(_cursorIndexOfOddsFormatTypeName);
              final boolean _tmpIsBroadcastEnabled;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsBroadcastEnabled);
              _tmpIsBroadcastEnabled = _tmp_4 != 0;
              final boolean _tmpIsTaxEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsTaxEnabled);
              _tmpIsTaxEnabled = _tmp_5 != 0;
              final int _tmpStrategyTypeTax;
              _tmpStrategyTypeTax = _cursor.getInt(_cursorIndexOfStrategyTypeTax);
              final float _tmpWinTaxPercent;
              _tmpWinTaxPercent = _cursor.getFloat(_cursorIndexOfWinTaxPercent);
              final float _tmpExciseTaxPercent;
              _tmpExciseTaxPercent = _cursor.getFloat(_cursorIndexOfExciseTaxPercent);
              final float _tmpMinOddWhenTaxApplied;
              _tmpMinOddWhenTaxApplied = _cursor.getFloat(_cursorIndexOfMinOddWhenTaxApplied);
              final HashMap<String, List<Integer>> _tmpFastAmounts;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfFastAmounts);
              // Parses the string written by `fromHashMap` back into a map of string keys to
              // integer lists.
              _tmpFastAmounts = __hashMapTypeConverter.toHashMap(_tmp_6);
              // The constructor arguments follow the entity's declared parameter order, which here
              // matches the table's column order.
              _result = new UserConfigurationEntity(_tmpId,_tmpIsRacingEnabled,_tmpLatrobetSessionApiUrl,_tmpCompanyName,_tmpIsBetSharingEnabled,_tmpResponsibleGamingTools,_tmpIsCasinoEnabled,_tmpOddsFormatTypeId,_tmpOddsFormatTypeName,_tmpIsBroadcastEnabled,_tmpIsTaxEnabled,_tmpStrategyTypeTax,_tmpWinTaxPercent,_tmpExciseTaxPercent,_tmpMinOddWhenTaxApplied,_tmpFastAmounts);
            } else {
              // A null result reaches the caller as a null `UserConfigurationEntity`, not as an
              // exception.
              _result = null;
            }
          } catch (Exception e) {
            // The inner catch only tags the span with the error. Cleanup is left to the outer
            // catch, so it runs exactly once.
            if (_sentry_child != null) {
              _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_child.setThrowable(e);
            }
            throw e;
          }
        } catch (Throwable e) {
          // On any failure the cursor is closed, the span is finished and the query is returned to
          // the pool before the exception propagates.
          _cursor.close();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
          _statement.release();
          throw e;
        }
        // On the success path the same cleanup runs in the same order, but the span is finished
        // with an explicit OK status.
        _cursor.close();
        if (_sentry_child != null) {
          _sentry_child.finish(SpanStatus.OK);
        }
        // After `release` the pooled query may be reused by other callers, so it is not touched
        // again before returning the result.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so this DAO declares no converter classes that Room must supply from
   * outside; the converter field is created directly here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
