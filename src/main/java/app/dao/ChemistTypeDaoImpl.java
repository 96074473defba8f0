package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import app.db.SqliteStatement;
import app.distribution.OrderLink;
import app.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the chemist_types table. Writes pair c() with g() in a finally block and reach t() only
 * after the work succeeds.
 */
public final class ChemistTypeDaoImpl extends ReplaceableListBaseDao {
  private final j_2 database;

  private final c_2<OrderLink> insertionAdapter;

  private final q_2 deleteStatement;

  public ChemistTypeDaoImpl(final j_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<OrderLink>(database) {
      @Override
      public String d() {
        // Bind order must match this column list: 1 __id from c(), 2 id from a(), 3 name from b().
        // A key conflict replaces the existing row.
        return "INSERT OR REPLACE INTO `chemist_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void g(final SqliteStatement statement, final OrderLink entity) {
        // Null fields bind SQL NULL, so they read back as null in readRow.
        if (entity.c() == null) {
          statement.c0(1);
        } else {
          statement.F(1, entity.c());
        }
        if (entity.a() == null) {
          statement.c0(2);
        } else {
          statement.F(2, entity.a());
        }
        if (entity.b() == null) {
          statement.c0(3);
        } else {
          statement.m(3, entity.b());
        }
      }
    };
    this.deleteStatement = new q_2(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM chemist_types";
        return _query;
      }
    };
  }

  // Columns missing from the cursor are left unset on the entity.
  private OrderLink readRow(final Cursor cursor) {
    final int localIdColumnIndex = cursor.getColumnIndex("__id");
    final int remoteIdColumnIndex = cursor.getColumnIndex("id");
    final int titleColumnIndex = cursor.getColumnIndex("name");
    final OrderLink entity = new OrderLink();
    if (localIdColumnIndex != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(localIdColumnIndex)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(localIdColumnIndex);
      }
      // __id is written from c() but set back through f(). id goes through a() and d(), and name
      // through b() and e().
      entity.f(_tmpLocalId);
    }
    if (remoteIdColumnIndex != -1) {
      final Long _tmpRemoteId;
      if (cursor.isNull(remoteIdColumnIndex)) {
        _tmpRemoteId = null;
      } else {
        _tmpRemoteId = cursor.getLong(remoteIdColumnIndex);
      }
      entity.d(_tmpRemoteId);
    }
    if (titleColumnIndex != -1) {
      entity.e(cursor.getString(titleColumnIndex));
    }
    return entity;
  }

  @Override
  public void deleteAll() {
    this.database.b();
    // a() sits outside the try. Once the statement is held, f(_stmt) returns it even if p()
    // throws.
    final SqliteStatement _stmt = this.deleteStatement.a();
    this.database.c();
    try {
      _stmt.p();
      this.database.t();
    } finally {
      this.database.g();
      this.deleteStatement.f(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<OrderLink> freshItems) {
    // t() is reached only if the inherited replaceAll returns normally. g() runs either way.
    this.database.c();
    try {
      super.replaceAll(freshItems);
      this.database.t();
    } finally {
      this.database.g();
    }
  }

  @Override
  public LiveData<List<OrderLink>> getAll() {
    // No WHERE or ORDER BY: every row is returned, in whatever order SQLite yields.
    final String _sql = "SELECT * FROM chemist_types";
    final m statement = m.o(_sql, 0);
    return this.database.i().d(new String[] {"chemist_types"}, false, new Callable<List<OrderLink>>() {
      @Override
      public List<OrderLink> call() {
        final Cursor _cursor = CursorUtil.query(ChemistTypeDaoImpl.this.database, statement, false, null);
        try {
          // An empty table gives an empty list, never null. The cursor is closed even if readRow
          // throws.
          final List<OrderLink> _result = new ArrayList<OrderLink>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderLink _item;
            _item = ChemistTypeDaoImpl.this.readRow(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release waits for this callable to be finalized, so the statement outlives each call().
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<OrderLink> freshItems) {
    this.database.b();
    this.database.c();
    try {
      // t() follows only if h returns normally for the whole list.
      this.insertionAdapter.h(freshItems);
      this.database.t();
    } finally {
      this.database.g();
    }
  }
}
