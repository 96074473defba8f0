package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.CatalogItem;

import java.util.List;

/**
 * Every member here is abstract, so its behaviour comes entirely from the subclass that supplies
 * it.
 */
public abstract class ProductDao2 {
  public abstract LiveData<CatalogItem> b(Long productId);

  public abstract LiveData<List<CatalogItem>> c(Long groupLocalId);

  public abstract LiveData<List<CatalogItem>> d(Integer offset, Long groupLocalId,
      String query);

  public abstract LiveData<List<CatalogItem>> e(Long categoryLocalId, Long groupLocalId);

  public abstract void f(List<CatalogItem> products);

  public abstract void a();
}
