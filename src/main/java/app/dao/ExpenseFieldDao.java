package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.FlaggedRecord;

import java.util.List;

/**
 * a() is the clearing step and d() the inserting step used by b().
 */
public abstract class ExpenseFieldDao {
  public abstract void a();

  public abstract LiveData<List<FlaggedRecord>> c(Long expenseTypeId);

  public abstract void d(List<FlaggedRecord> fields);

  /**
   * Runs a() before d(). In ExpenseFieldDaoImpl, a() deletes every row, so reversing the calls
   * would erase the rows just written.
   */
  public void b(List<FlaggedRecord> fields) {
    a();
    d(fields);
  }
}
