package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;
import androidx.room.q_2;

import app.distribution.NoteRecord;
import o1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstituteDepartmentDaoImpl extends InstituteDepartmentDao {
  private final j_2 db;

  private final c_2<NoteRecord> insertionAdapter;

  private final q_2 deleteAllStatement;

  public InstituteDepartmentDaoImpl(final j_2 __db) {
    this.db = __db;
    this.insertionAdapter = new c_2<NoteRecord>(__db) {
      @Override
      public String d() {
        // Fields bind in column order: recordId to __id, parentId to id, label to name.
        // readInstituteDepartment maps them back the same way.
        return "INSERT OR REPLACE INTO `institute_departments` (`__id`,`id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final NoteRecord entity) {
        if (entity.getRecordId() == null) {
          statement.c0(1);
        } else {
          statement.F(1, entity.getRecordId());
        }
        if (entity.getParentId() == null) {
          statement.c0(2);
        } else {
          statement.F(2, entity.getParentId() );
        }
        if (entity.getLabel() == null) {
          statement.c0(3);
        } else {
          statement.m(3, entity.getLabel());
        }
      }
    };
    this.deleteAllStatement = new q_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM institute_departments";
      }
    };
  }

  /**
   * Reads the row at the cursor's current position. A column the query did not return gives -1,
   * and that field is skipped.
   */
  private NoteRecord readInstituteDepartment(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("__id");
    // Despite its name, this index points at the id column and feeds setParentId, not setRecordId.
    final int _cursorIndexOfRowId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final NoteRecord _item = new NoteRecord();
    if (_cursorIndexOfId != -1) {
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfId);
      }
      _item.setRecordId(_tmp);
    }
    if (_cursorIndexOfRowId != -1) {
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfRowId)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfRowId);
      }
      _item.setParentId( _tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfName);
      _item.setLabel(_tmp_2);
    }
    return _item;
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

  @Override
  public LiveData<List<NoteRecord>> getAll() {
    final String _sql = "SELECT * FROM institute_departments";
    final m _statement = m.o(_sql, 0);
    return this.db.i().d(new String[] {"institute_departments"}, false, new Callable<List<NoteRecord>>() {
      @Override
      public List<NoteRecord> call() {
        final Cursor _cursor = n1.c_2.b(db, _statement, false, null);
        try {
          // The list is pre-sized to the cursor's row count.
          final List<NoteRecord> _result = new ArrayList<NoteRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NoteRecord _item = readInstituteDepartment(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when this callable is garbage-collected, so the statement is released
      // at no fixed time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The whole list is written through the adapter between c() and t(). An exception skips t(), and
   * g() still runs.
   */
  @Override
  public void insert(final List<NoteRecord> list) {
    this.db.b();
    this.db.c();
    try {
      this.insertionAdapter.h(list);
      this.db.t();
    } finally {
      this.db.g();
    }
  }
}
