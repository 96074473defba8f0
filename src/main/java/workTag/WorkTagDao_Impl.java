/*
 * Writes and reads WorkTag rows through one shared __db. insert hands a WorkTag to an adapter
 * built once in the constructor, and its INSERT OR IGNORE skips a row that would break a table
 * constraint. getTags queries the distinct tags of one work spec id.
 */
package workTag;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.m;

import java.util.ArrayList;
import java.util.List;

import o1.f_2;

public final class WorkTagDao_Impl implements WorkTagDao {
  private final j_2 __db;

  private final c_2<WorkTag> __insertionAdapterOfWorkTag;

  public WorkTagDao_Impl(j_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkTag = new c_2<WorkTag>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void g(f_2 stmt, WorkTag value) {
        // Placeholders are 1-based and follow the column list: index 1 is tag and index 2 is
        // work_spec_id. A null field takes the c0 branch instead of m.
        if (value.tag == null) {
          stmt.c0(1);
        } else {
          stmt.m(1, value.tag);
        }
        if (value.workSpecId == null) {
          stmt.c0(2);
        } else {
          stmt.m(2, value.workSpecId);
        }
      }
    };
  }

  @Override
  public void insert(final WorkTag workTag) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfWorkTag.i(workTag);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<String> getTags(final String workSpecId) {
    final String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
    final m _statement = m.o(_sql, 1);
    int _argIndex = 1;
    if (workSpecId == null) {
      _statement.c0(_argIndex);
    } else {
      _statement.m(_argIndex, workSpecId);
    }
    __db.b();
    final Cursor _cursor = n1.c_2.b(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      // Both sit in finally, so the cursor and the statement are released even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
