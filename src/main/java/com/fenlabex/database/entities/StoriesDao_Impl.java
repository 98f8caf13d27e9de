/*
 * Saves and reads back one StoriesEntity row, an id plus a single isStoriesEmpty flag, through
 * suspend-style calls. setStories upserts the row through the insertion adapter created in the
 * constructor, inside an explicit transaction. getStories selects the row by id and returns null
 * when none exists. Each operation is measured by a Sentry "db" child span when the caller already
 * has an active span.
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
public final class StoriesDao_Impl implements StoriesDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<StoriesEntity> insertionAdapter;

  public StoriesDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<StoriesEntity>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key clash into delete-then-insert, so saving again overwrites the
        // stored flag instead of failing.
        return "INSERT OR REPLACE INTO `StoriesEntity` (`id`,`isStoriesEmpty`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StoriesEntity entity) {
        statement.bindLong(1, entity.getId());
        // The flag is written as an integer. For example, id 1 with isStoriesEmpty true binds (1,
        // 1).
        final int _tmp;
        _tmp = entity.isStoriesEmpty() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public Object setStories(final StoriesEntity preferences,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_innerSpan = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.fenlabex.database.entities.StoriesDao") : null;
        // An explicit transaction: the commit requires setTransactionSuccessful before
        // endTransaction, so a throwing insert leaves the table unchanged.
        db.beginTransaction();
        try {
          // The value returned to the coroutine is the rowid of the written row.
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
  public Object getStories(final long id, final Continuation<? super StoriesEntity> continuation) {
    final String _sql = "SELECT * FROM StoriesEntity WHERE id = ?";
    // The pooled query is bound to the id here, before execution. It is given back to the pool
    // inside call(), after the cursor is no longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<StoriesEntity>() {
      @Override
      public StoriesEntity call() throws Exception {
        ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_innerSpan = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.fenlabex.database.entities.StoriesDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final StoriesEntity _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Both columns are resolved by name up front, and a missing column throws before any
            // row is touched.
            final int _cursorIndexOfIsStoriesEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoriesEmpty");
            // moveToFirst is false when no row matches, which yields null. If more rows matched,
            // only the first would be used.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsStoriesEmpty;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsStoriesEmpty);
              // Non-zero means true, so a stored 1 becomes true and 0 becomes false.
              _tmpIsStoriesEmpty = _tmp != 0;
              _result = new StoriesEntity(_tmpId,_tmpIsStoriesEmpty);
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

  // Returns an empty list, because this entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
