package app.dao;

import androidx.lifecycle.LiveData;

import app.distribution.ProductCatalogItem;

import java.util.List;

public interface ItemDataSource {
  LiveData<List<ProductCatalogItem>> getAll();
  void insert(ProductCatalogItem order);
  /**
   * The product id is a boxed Long, so null can reach implementations.
   */
  void deleteById(Long productId);
}
