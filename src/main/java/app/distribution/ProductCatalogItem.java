package app.distribution;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable, flattened product view. Category, brand, supplier, warehouse, unit and price list
 * are each held as an id plus a name copied alongside it. Nothing here keeps a name in step with
 * its id, so a name can go stale after the related record changes.
 */
@Entity(tableName = "prescriptions")
public class ProductCatalogItem implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "__id")
    private Long rowId;

    @ColumnInfo(name = "doctorId")
    private Long productId;

    @ColumnInfo(name = "doctorName")
    private String sku;

    @ColumnInfo(name = "competitorProductIdList")
    private String description;

    @ColumnInfo(name = "chamberId")
    private Long categoryId;

    @ColumnInfo(name = "chamberName")
    private String categoryName;

    @ColumnInfo(name = "instituteId")
    private Long brandId;

    @ColumnInfo(name = "instituteName")
    private String brandName;

    @ColumnInfo(name = "instituteDepartmentId")
    private Long supplierId;

    @ColumnInfo(name = "instituteDepartmentName")
    private String supplierName;

    /**
     * weightKg and volume are nullable Doubles with no range check. Null is distinct from 0.0, so
     * a sum over items must handle null explicitly.
     */
    @ColumnInfo(name = "latitude")
    private Double weightKg;

    @ColumnInfo(name = "longitude")
    private Double volume;

    @ColumnInfo(name = "marketId")
    private Long warehouseId;

    @ColumnInfo(name = "marketName")
    private String warehouseName;

    @ColumnInfo(name = "multipleRxProductListJson")
    private String unitCode;

    @ColumnInfo(name = "prescriptionTypeName")
    private String unitName;

    /**
     * stockCount is a nullable Long. Null and 0 are different values, and nothing here rejects a
     * negative count.
     */
    @ColumnInfo(name = "prescriptionTypeId")
    private Long stockCount;

    @ColumnInfo(name = "guid")
    private String productName;

    @ColumnInfo(name = "imageId")
    private Long priceListId;

    @ColumnInfo(name = "imagePath")
    private String priceListName;

    /**
     * currency is free text. This class holds no price amount, so the currency applies to nothing
     * stored here.
     */
    @ColumnInfo(name = "thumbnailImagePath")
    private String currency;

    @ColumnInfo(name = "instituteChamberType")
    private String barcode;

    @ColumnInfo(name = "productIdList")
    private String imageUrl;

    /**
     * discontinued is a Boolean wrapper. Testing it directly in an if statement unboxes it and
     * throws NullPointerException when it is null.
     */
    @ColumnInfo(name = "imageSavedFromApp")
    private Boolean discontinued;

    /**
     * createdOn is a mutable Calendar shared by reference with whoever set it or reads it.
     */
    @ColumnInfo(name = "calendar")
    private Calendar createdOn;

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPriceListId(Long priceListId) {
        this.priceListId = priceListId;
    }

    public void setPriceListName(String priceListName) {
        this.priceListName = priceListName;
    }

    public void setDiscontinued(Boolean discontinued) {
        this.discontinued = discontinued;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setWeightKg(Double weightKg) {
        this.weightKg = weightKg;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setStockCount(Long stockCount) {
        this.stockCount = stockCount;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Calendar getCreatedOn() {
        return createdOn;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public Long getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }

    public String getProductName() {
        return productName;
    }

    public Long getPriceListId() {
        return priceListId;
    }

    public String getPriceListName() {
        return priceListName;
    }

    public Boolean getDiscontinued() {
        return discontinued;
    }

    public String getBarcode() {
        return barcode;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public Double getWeightKg() {
        return weightKg;
    }

    public Double getVolume() {
        return volume;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public Long getStockCount() {
        return stockCount;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setCreatedOn(Calendar createdOn) {
        this.createdOn = createdOn;
    }
}
