/*
 * Stores and loads one PromoBlockers row, holding three blocking flags keyed by a long id, for
 * Kotlin coroutine callers. setPromo upserts a row through the insertion adapter built in the
 * constructor. getPromo reads a row back by id. Both calls go through CoroutinesRoom.execute,
 * which suspends the caller until the database work finishes. Each call is wrapped in a Sentry
 * "db" child span when the caller has an active span. The three flags are written as 1/0 and read
 * back as non-zero/zero.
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
public final class PromoBlockersDao_Impl implements PromoBlockersDao {
  private final RoomDatabase db;

  // Built once in the constructor and reused by every setPromo call, so the SQL text and the
  // binding logic live in one place.
  private final EntityInsertionAdapter<PromoBlockers> insertionAdapter;

  public PromoBlockersDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<PromoBlockers>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that clashes on a unique or primary key before
        // inserting, which makes setPromo an upsert. The placeholder order must match the bind
        // indexes 1 to 4 below.
        return "INSERT OR REPLACE INTO `PromoBlockers` (`id`,`isBlockedCasino`,`isBlockedPromotions`,`isBlockedVip`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PromoBlockers entity) {
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so each flag is bound as 1 or 0. For example, id 5 with
        // casino true, promotions false and vip true binds as (5, 1, 0, 1).
        final int _tmp;
        _tmp = entity.isBlockedCasino() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isBlockedPromotions() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isBlockedVip() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
      }
    };
  }

  @Override
  public Object setPromo(final PromoBlockers preferences,
      final Continuation<? super Long> continuation) {
    // The true argument tells Room this callable opens its own transaction, and the coroutine
    // stays suspended until call() returns or throws.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _sentry_tracer = Sentry.getSpan();
        // A child span is created only when a Sentry span is already active, and every later null
        // check skips the instrumentation otherwise.
        ISpan _sentry_innerSpan = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.fenlabex.database.entities.PromoBlockersDao") : null;
        // The commit happens only if setTransactionSuccessful runs before endTransaction. If the
        // insert throws, the finally block ends the transaction without that mark, and the write
        // is rolled back.
        db.beginTransaction();
        try {
          // Yields the SQLite rowid of the written row.
          Long _result = insertionAdapter.insertAndReturnId(preferences);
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
          // The span records the failure, and the exception is rethrown so it reaches the
          // suspended caller.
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
  public Object getPromo(final long id, final Continuation<? super PromoBlockers> continuation) {
    final String _sql = "SELECT * FROM PromoBlockers WHERE id = ?";
    // Borrows a pooled query with one argument slot. It is released inside call() only after the
    // cursor is closed, because the statement's binding is still needed while the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets cancellation of the calling coroutine be passed on to the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<PromoBlockers>() {
      @Override
      public PromoBlockers call() throws Exception {
        ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_innerSpan = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.fenlabex.database.entities.PromoBlockersDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final PromoBlockers _result;
        try {
          try {
            // Columns are located by name, so a missing column throws here rather than returning
            // wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBlockedCasino = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockedCasino");
            final int _cursorIndexOfBlockedPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockedPromotions");
            final int _cursorIndexOfBlockedVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlockedVip");
            // Only the first row is read. When no row has this id the result is null, so callers
            // must handle an absent entry.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsBlockedCasino;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBlockedCasino);
              // Any non-zero value counts as true. A stored 1 or 2 gives true, and 0 gives false.
              _tmpIsBlockedCasino = _tmp != 0;
              final boolean _tmpIsBlockedPromotions;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfBlockedPromotions);
              _tmpIsBlockedPromotions = _tmp_1 != 0;
              final boolean _tmpIsBlockedVip;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfBlockedVip);
              _tmpIsBlockedVip = _tmp_2 != 0;
              _result = new PromoBlockers(_tmpId,_tmpIsBlockedCasino,_tmpIsBlockedPromotions,_tmpIsBlockedVip);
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
        _cursor.close();
        if (_sentry_innerSpan != null) {
          _sentry_innerSpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // No type converters are listed, because every column maps directly to a long or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
