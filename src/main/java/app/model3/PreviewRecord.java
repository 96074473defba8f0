/*
 * Holds an id, code and name with a setting record as category, a list of sale records and a price
 * preview DTO, all kept by reference and null until set.
 */
package app.model3;

import app.distribution.SettingRecord;
import app.model.SaleRecord;

import com.dalveno.generic.dto.dms.PricePreviewDto;

import java.util.List;

public class PreviewRecord {

    private Long id;
    private String code;
    private String name;
    private SettingRecord category;
    private List<SaleRecord> items;
    /**
     * getPreview returns whatever PricePreviewDto instance was set, without copying it.
     */
    private PricePreviewDto preview;

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public PricePreviewDto getPreview() {
        return preview;
    }

    public String getName() {
        return name;
    }

    public SettingRecord getCategory() {
        return category;
    }

    public List<SaleRecord> getItems() {
        return items;
    }

    /**
     * This setter and the two below accept a value and drop it; there is no matching field, so
     * none of them changes what the getters return.
     */
    public void setNote(String note) {
    }

    public void setLegacyId(Long legacyId) {
    }

    public void setLegacyNote(String legacyNote) {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPreview(PricePreviewDto preview) {
        this.preview = preview;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(SettingRecord category) {
        this.category = category;
    }

    public void setItems(List<SaleRecord> items) {
        this.items = items;
    }
}
