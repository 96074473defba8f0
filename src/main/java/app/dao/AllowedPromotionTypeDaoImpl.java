package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import app.distribution.LinkRecord;
import o1.f_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class AllowedPromotionTypeDaoImpl extends CountDao {

  private final j_2 db;

  private final c_2<LinkRecord> insertionAdapter;

  private final q_2 deleteAllStatement;

  public AllowedPromotionTypeDaoImpl(final j_2 __db) {
    this.db = __db;
    this.insertionAdapter = new c_2<LinkRecord>(__db) {
      @Override
      public String d() {
        // Fields bind in column order: id to __id, parentId to id, name to name.
        return "INSERT OR REPLACE INTO `allowed_promotion_types` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final LinkRecord entity) {
        if (entity.getId() == null) {
          statement.c0(1);
        } else {
          statement.F(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.c0(2);
        } else {
          statement.F(2, entity.getParentId());
        }
        if (entity.getName() == null) {
          statement.c0(3);
        } else {
          statement.m(3, entity.getName());
        }
      }
    };
    this.deleteAllStatement = new q_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM allowed_promotion_types";
      }
    };
  }

  /**
   * A null name makes the test name=NULL, which is never true, so the count is 0, not the number
   * of unnamed rows.
   */
  @Override
  public LiveData<Integer> countByName(final String name) {
    final String _sql = "SELECT COUNT(*) FROM allowed_promotion_types WHERE name=?";
    final m _statement = m.o(_sql, 1);
    if (name == null) {
      _statement.c0(1);
    } else {
      _statement.m(1, name);
    }
    return this.db.i().d(new String[] {"allowed_promotion_types"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = n1.c_2.b(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) with no GROUP BY always returns exactly one row. For this query, the null
          // from the missing-row branch is not expected.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * f(stmt) sits in finally so it runs even when p() throws.
   */
  @Override
  public void deleteAll() {
    this.db.b();
    final f_2 stmt = this.deleteAllStatement.a();
    this.db.c();
    try {
      stmt.p();
      this.db.t();
    } finally {
      this.db.g();
      this.deleteAllStatement.f(stmt);
    }
  }

  /**
   * super.insertAll runs between c() and t(). An exception skips t(), and g() still runs.
   */
  @Override
  public void insertAll(final List<LinkRecord> items) {
    this.db.c();
    try {
      super.insertAll(items);
      this.db.t();
    } finally {
      this.db.g();
    }
  }

  @Override
  public void upsertAll(final List<LinkRecord> items) {
    this.db.b();
    this.db.c();
    try {
      this.insertionAdapter.h(items);
      this.db.t();
    } finally {
      this.db.g();
    }
  }
}
