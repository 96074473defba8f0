package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.distribution.UserAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the users table. Reads return LiveData that re-runs its query each time "users" is
 * invalidated.
 */
public final class UserDao_Impl extends UserDao {
    @Override
    public LiveData<UserAccount> getById(Long id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id=?", 1);
        // A null id gives "id = NULL", which matches nothing, so the LiveData then holds null.
        if(id == null) query.bindNull(1);
        else query.bindLong(1, id);

        // The query must stay bound for the whole life of this callable because every invalidation
        // runs call() again. It returns to Room's pool only in finalize.
        return db.getInvalidationTracker().createLiveData(new String[] { "users"},false, new Callable<UserAccount>() {
            @Override
            public UserAccount call() {
                Cursor cursor = DBUtil.query(db, query, false,null);
                try {
                    // Only the first matching row is read, and an empty result yields null.
                    return cursor.moveToFirst() ? readUser(cursor) : null;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<UserAccount>> getByTwoIds(Long id, Long roleId) {
        // Parameter 1 takes roleId and parameter 2 takes id, the reverse of the argument order. A
        // null id makes "id != NULL" unknown, so no rows come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE userRoleId=? AND id!=?", 2);
        if(roleId == null) query.bindNull(1);
        else query.bindLong(1, roleId);

        if(id == null) query.bindNull(2);
        else query.bindLong(2, id);

        return db.getInvalidationTracker().createLiveData(new String[] { "users"},false, new Callable<List<UserAccount>>() {
            @Override
            public List<UserAccount> call() {
                Cursor cursor = DBUtil.query(db, query, false,null);
                try {
                    List<UserAccount> results = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        results.add(readUser(cursor));
                    }
                    return results;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<UserAccount>> getByGroupId(Long id) {
        // Returns every user except the given id. A null id returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id!=?", 1);
        if(id == null) query.bindNull(1);
        else query.bindLong(1, id);

        return db.getInvalidationTracker().createLiveData(new String[] { "users"},false, new Callable<List<UserAccount>>() {
            @Override
            public List<UserAccount> call() {
                Cursor cursor = DBUtil.query(db, query, false,null);
                try {
                    List<UserAccount> results = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        results.add(readUser(cursor));
                    }
                    return results;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<UserAccount>> search(Integer level, Long team, String marketId) {
        // A null level or marketId makes the WHERE clause unknown and yields an empty list. The
        // market is matched as a whole id, so "1" does not match a stored value containing "12";
        // an empty marketId matches every stored value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE rank > ? AND (? IS NULL OR userRoleId = ?) AND (',' || allMarketIdList || ',') LIKE (CASE ?4 WHEN '' THEN '%' ELSE '%,' || ?4 || ',%' END) ORDER BY name ASC", 4);
        if(level == null) query.bindNull(1);
        else query.bindLong(1, level.intValue());

        // the team filter is bound twice: once for the IS NULL check, once for the comparison
        if(team == null) query.bindNull(2);
        else query.bindLong(2, team);

        if(team == null) query.bindNull(3);
        else query.bindLong(3, team);

        if(marketId == null) query.bindNull(4);
        else query.bindString(4, marketId);

        return db.getInvalidationTracker().createLiveData(new String[] { "users"},false, new Callable<List<UserAccount>>() {
            @Override
            public List<UserAccount> call() {
                Cursor cursor = DBUtil.query(db, query, false,null);
                try {
                    List<UserAccount> results = new ArrayList<>(cursor.getCount());
                    while(cursor.moveToNext()) {
                        results.add(readUser(cursor));
                    }
                    return results;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Columns are looked up by name. A column missing from the result is skipped, and its property
     * keeps the value new UserAccount() gave it.
     */
    private UserAccount readUser(Cursor cursor) {
        UserAccount item = new UserAccount();
        int index = cursor.getColumnIndex("__id");
        int index2 = cursor.getColumnIndex("id");
        int index3 = cursor.getColumnIndex("name");
        int index4 = cursor.getColumnIndex("code");
        int index5 = cursor.getColumnIndex("designation");
        int index6 = cursor.getColumnIndex("userRoleId");
        int index7 = cursor.getColumnIndex("userRoleName");
        int index8 = cursor.getColumnIndex("marketLevelId");
        int i9 = cursor.getColumnIndex("rank");
        int i10 = cursor.getColumnIndex("marketList");
        int i11 = cursor.getColumnIndex("allMarketIdList");
        int i12 = cursor.getColumnIndex("image");
        int i13 = cursor.getColumnIndex("marketIdList");

        // Numeric columns check isNull first because getLong and getInt cannot report SQL NULL.
        // The string getters already return null for it.
        if(index != -1) item.setRowId(cursor.isNull(index) ? null : cursor.getLong(index));
        if(index2 != -1) item.setId(cursor.isNull(index2) ? null : cursor.getLong(index2));
        if(index3 != -1) item.setName(cursor.getString(index3));
        if(index4 != -1) item.setCode(cursor.getString(index4));
        if(index5 != -1) item.setDesignation(cursor.getString(index5));
        if(index6 != -1) item.setUserRoleId(cursor.isNull(index6) ? null : cursor.getLong(index6));
        if(index7 != -1) item.setUserRoleName(cursor.getString(index7));
        if(index8 != -1) item.setMarketLevelId(cursor.isNull(index8) ? null : cursor.getLong(index8));
        if(i9 != -1) item.setRank(cursor.isNull(i9) ? null : cursor.getInt(i9));
        if(i10 != -1) item.setMarketList(cursor.getString(i10));
        if(i11 != -1) item.setAllMarketIdList(cursor.getString(i11));
        if(i12 != -1) item.setImage(cursor.getString(i12));
        if(i13 != -1) item.setMarketIdList(cursor.getString(i13));

        return item;
    }

    private final RoomDatabase db;
    public UserDao_Impl(RoomDatabase database) {
        super();

        db = database;
        insertAdapter = new EntityInsertionAdapter<UserAccount>(database) {
            @Override
            public String createQuery() {
                // Each column must pair with the same property here and in readUser, for example
                // `name` with Name and `allMarketIdList` with AllMarketIdList, so a written row
                // reads back unchanged. search() filters on the value stored from
                // getAllMarketIdList.
                return "INSERT OR REPLACE INTO `users` (`__id`,`id`,`name`,`code`,`designation`,`userRoleId`,`userRoleName`,`marketLevelId`,`rank`,`marketList`,`allMarketIdList`,`image`,`marketIdList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserAccount item) {
                if(item.getRowId() == null) statement.bindNull(1);
                else statement.bindLong(1, item.getRowId());

                if(item.getId() == null) statement.bindNull(2);
                else statement.bindLong(2, item.getId());

                if(item.getName() == null) statement.bindNull(3);
                else statement.bindString(3, item.getName());

                if(item.getCode() == null) statement.bindNull(4);
                else statement.bindString(4, item.getCode());

                if(item.getDesignation() == null) statement.bindNull(5);
                else statement.bindString(5, item.getDesignation());

                if(item.getUserRoleId() == null) statement.bindNull(6);
                else statement.bindLong(6, item.getUserRoleId());

                if(item.getUserRoleName() == null) statement.bindNull(7);
                else statement.bindString(7, item.getUserRoleName());

                if(item.getMarketLevelId() == null) statement.bindNull(8);
                else statement.bindLong(8, item.getMarketLevelId());

                // Rank is bound as an int so it round-trips through getInt in readUser.
                if(item.getRank() == null) statement.bindNull(9);
                else statement.bindLong(9, item.getRank().intValue());

                if(item.getMarketList() == null) statement.bindNull(10);
                else statement.bindString(10, item.getMarketList());

                if(item.getAllMarketIdList() == null) statement.bindNull(11);
                else statement.bindString(11, item.getAllMarketIdList());

                if(item.getImage() == null) statement.bindNull(12);
                else statement.bindString(12, item.getImage());

                if(item.getMarketIdList() == null) statement.bindNull(13);
                else statement.bindString(13, item.getMarketIdList());
            }
        };
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users";
            }
        };
    }

    private final EntityInsertionAdapter<UserAccount> insertAdapter;

    @Override
    public void insertItems(List<UserAccount> list) {
        // This call blocks and must run off the main thread. The whole list commits, or none of it
        // does.
        db.assertNotMainThread();
        db.beginTransaction();

        try {
            insertAdapter.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private final SharedSQLiteStatement clearStatement;
    @Override
    public void deleteAll() {
        db.assertNotMainThread();
        // The statement is released after the transaction ends, even when the delete throws.
        final SupportSQLiteStatement stmt = clearStatement.acquire();

        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(stmt);
        }
    }
}
