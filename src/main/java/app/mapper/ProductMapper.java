/*
 * Converts products between the server ProductDTO and the local CustomerProfile, whose fields hold
 * product data under other names. toProduct is the full import, including brand and encoded
 * images, and toProductDto reads most of the same slots back. The two From methods build partial
 * profiles from order preview and price preview product shapes, and the wrapper methods place
 * profiles into SaleRecord objects. The list methods apply the single conversions element by
 * element and keep null entries.
 */
package app.mapper;

import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.ProductDTO;
import com.dalveno.generic.dto.ProductImageDTO;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderPreviewDto;
import com.dalveno.generic.dto.dms.PricePreviewDto;

import app.distribution.CustomerProfile;
import app.model.SaleRecord;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Product related data models
 */
public class ProductMapper {

    public static CustomerProfile toProduct(ProductDTO dto) {
        CustomerProfile entity = null;
        if (dto != null) {
            entity = new CustomerProfile();
            // Slot mapping: id goes into customerId, code into customerName and name into phone.
            // Every other method here uses the same three slots.
            entity.setCustomerId(dto.getId());
            entity.setCustomerName(dto.getCode());
            entity.setPhone(dto.getName());
            entity.setCreditLimit(dto.getTradePrice());
            entity.setBalance(dto.getMrp());
            // VAT is stored in discount and the default discount in taxRate. toProductDto reads
            // them back from these same slots.
            entity.setDiscount(dto.getVat());
            entity.setTaxRate(dto.getDefaultDiscount());
            ProductBrandDTO productBrandDTO = dto.getProductBrand();
            // The brand's id and name go into territoryId and territoryName only when a brand is
            // present.
            if (productBrandDTO != null) {
                entity.setTerritoryId(productBrandDTO.getId());
                entity.setTerritoryName(productBrandDTO.getName());
            }
            // The flags map as follows: commercial into active, sample into vip, gift into
            // blocked, journal into verified and availableForOrder into preferred. The description
            // goes into email.
            entity.setActive(dto.getCommercial());
            entity.setVip(dto.getSample());
            entity.setBlocked(dto.getGift());
            entity.setVerified(dto.getJournal());
            entity.setPreferred(dto.getAvailableForOrder());
            entity.setEmail(dto.getDescription());
            List<ProductImageDTO> productImageDTOList = dto.getProductImageList();
            // Address is set only when the image list is non-empty. Null entries and images
            // without text are skipped, and the rest are encoded with encodeImage and joined by
            // joinImages into the single string stored in address.
            if (CollectionUtils.isNotEmpty(productImageDTOList)) {
                List<String> images = new ArrayList<>();
                for (ProductImageDTO productImage : productImageDTOList) {
                    if (productImage == null) {
                        continue;
                    }
                    String image = productImage.getImage();
                    if (CollectionUtils.hasText(image)) {
                        String encoded = CollectionUtils.encodeImage(image);
                        images.add(encoded);
                    }
                }
                String productImages = CollectionUtils.joinImages(images);
                entity.setAddress(productImages);
            }
            // Strength goes into city, presentation into zipCode, ppm into taxExempt and unit of
            // measurement into notes.
            entity.setCity(dto.getStrength());
            entity.setZipCode(dto.getPresentation());
            entity.setTaxExempt(dto.getPpm());
            entity.setNotes(dto.getUnitOfMeasurement());
        }
        return entity;
    }

    public static List<CustomerProfile> toProductList(List<ProductDTO> dtoList) {
        List<CustomerProfile> entityList = null;
        // A null list gives null. Null elements become null entries at the same index.
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (ProductDTO dto : dtoList) {
                CustomerProfile entity = toProduct(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }

    /**
     * Builds a partial profile from an order preview product. Only id, code, name and unit of
     * measurement are set, in the same slots toProduct uses.
     */
    public static CustomerProfile toProductFromAlphaOrder(AlphaOrderPreviewDto.Product dto) {
        CustomerProfile entity = null;
        if (dto != null) {
            entity = new CustomerProfile();
            entity.setCustomerId(dto.getId());
            entity.setCustomerName(dto.getCode());
            entity.setPhone(dto.getName());
            entity.setNotes(dto.getUnitOfMeasurement());
        }
        return entity;
    }

    /**
     * Builds a partial profile from a price preview product, setting only id, code and name in the
     * toProduct slots.
     */
    public static CustomerProfile toProductFromPricePreview(PricePreviewDto.LineItemDto.ProductDto dto) {
        CustomerProfile entity = null;
        if (dto != null) {
            entity = new CustomerProfile();
            entity.setCustomerId(dto.getId());
            entity.setCustomerName(dto.getCode());
            entity.setPhone(dto.getName());
        }
        return entity;
    }

    /**
     * Reverse of toProduct, reading the same slots. Description, images and unit of measurement
     * are not copied, so a round trip through both methods loses them.
     */
    public static ProductDTO toProductDto(CustomerProfile entity) {
        ProductDTO dto = null;
        if (entity != null) {
            dto = new ProductDTO();
            dto.setId(entity.getCustomerId());
            dto.setCode(entity.getCustomerName());
            dto.setName(entity.getPhone());
            dto.setTradePrice(entity.getCreditLimit());
            dto.setMrp(entity.getBalance());
            dto.setVat(entity.getDiscount());
            dto.setDefaultDiscount(entity.getTaxRate());
            // A brand object is attached even when territoryId and territoryName are null, so the
            // returned dto always has a brand.
            ProductBrandDTO productBrandDTO = new ProductBrandDTO();
            productBrandDTO.setId(entity.getTerritoryId());
            productBrandDTO.setName(entity.getTerritoryName());
            dto.setProductBrand(productBrandDTO);
            dto.setCommercial(entity.getActive());
            dto.setSample(entity.getVip());
            dto.setPpm(entity.getTaxExempt());
            dto.setGift(entity.getBlocked());
            dto.setJournal(entity.getVerified());
            dto.setAvailableForOrder(entity.getPreferred());
            dto.setStrength(entity.getCity());
            dto.setPresentation(entity.getZipCode());
        }
        return dto;
    }

    /**
     * Only the id and the name kept in phone are set.
     */
    public static ProductDTO toProductDtoBasic(CustomerProfile entity) {
        ProductDTO dto = null;
        if (entity != null) {
            dto = new ProductDTO();
            dto.setId(entity.getCustomerId());
            dto.setName(entity.getPhone());
        }
        return dto;
    }

    public static SaleRecord toProductWrapper(CustomerProfile entity) {
        // A null profile gives null, not a record holding a null customer.
        if (entity == null) return null;
        SaleRecord wrapper = new SaleRecord();
        wrapper.setCustomer(entity);
        return wrapper;
    }

    public static List<SaleRecord> toProductWrapperList(List<CustomerProfile> entityList) {
        List<SaleRecord> wrapperList = null;
        // A null list gives null. Null profiles become null records at the same index.
        if (entityList != null) {
            wrapperList = new ArrayList<>();
            for (CustomerProfile entity : entityList) {
                SaleRecord dto = toProductWrapper(entity);
                wrapperList.add(dto);
            }
        }
        return wrapperList;
    }
}
