package app.dao;

import androidx.room.c_2;
import androidx.room.j_2;
import androidx.room.q_2;

import app.distribution.RouteRecord;
import o1.f_2;

import java.util.List;

public final class SiteProductLineDaoImpl extends ListItemDao {
  private final j_2 db;

  private final c_2<RouteRecord> insertionAdapter;

  private final q_2 deleteAllStatement;

  private final q_2 deleteBySiteStatement;

  public SiteProductLineDaoImpl(final j_2 __db) {
    this.db = __db;
    this.insertionAdapter = new c_2<RouteRecord>(__db) {
      @Override
      public String d() {
        // Fields bind in column order: rootId to __id, parentId to id, position to siteId, count
        // to productLineId, title to productLineName. With OR REPLACE, a row that clashes on a key
        // overwrites the existing row instead of failing.
        return "INSERT OR REPLACE INTO `site_product_lines` (`__id`,`id`,`siteId`,`productLineId`,`productLineName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final f_2 statement, final RouteRecord entity) {
        if (entity.getRootId() == null) {
          statement.c0(1);
        } else {
          statement.F(1, entity.getRootId());
        }
        if (entity.getParentId() == null) {
          statement.c0(2);
        } else {
          statement.F(2,entity.getParentId());
        }
        if (entity.getPosition() == null) {
          statement.c0(3);
        } else {
          statement.F(3, entity.getPosition());
        }
        if (entity.getCount() == null) {
          statement.c0(4);
        } else {
          statement.F(4, entity.getCount());
        }
        if (entity.getTitle() == null) {
          statement.c0(5);
        } else {
          statement.m(5,entity.getTitle());
        }
      }
    };
    this.deleteAllStatement = new q_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM site_product_lines";
      }
    };
    this.deleteBySiteStatement = new q_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM site_product_lines WHERE siteId = ?";
      }
    };
  }

  /**
   * ownerId is compared with siteId, the column that holds each record's position value. A null
   * ownerId makes the test siteId = NULL, which never holds in SQL, so no row is deleted.
   */
  @Override
  public void deleteByOwnerId(final Long ownerId) {
    this.db.b();
    final f_2 stmt = this.deleteBySiteStatement.a();
    if (ownerId == null) {
      stmt.c0(1);
    } else {
      stmt.F(1,ownerId);
    }
    this.db.c();
    try {
      stmt.p();
      this.db.t();
    } finally {
      this.db.g();
      this.deleteBySiteStatement.f(stmt);
    }
  }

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
   * super.replaceByOwnerId runs between c() and t(). If it throws, t() is skipped and g() still
   * runs in finally.
   */
  @Override
  public void replaceByOwnerId(final Long id, final List<RouteRecord> items) {
    this.db.c();
    try {
      super.replaceByOwnerId(id, items);
      this.db.t();
    } finally {
      this.db.g();
    }
  }

  /**
   * Same wrapping as replaceByOwnerId, around super.replaceAll.
   */
  @Override
  public void replaceAll(final List<RouteRecord> items) {
    this.db.c();
    try {
      super.replaceAll(items);
      this.db.t();
    } finally {
      this.db.g();
    }
  }

  @Override
  public void insertAll(final List<RouteRecord> items) {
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
