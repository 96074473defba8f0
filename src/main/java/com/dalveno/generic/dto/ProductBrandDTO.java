/*
 * Brand record that maps a name, a commercial flag, product lines and generic and therapeutic
 * groups to JSON. Gson reads the SerializedName keys, while Jackson ignores unknown properties,
 * omits null fields and writes the listed base-entity columns first. Every setter but
 * setCommercial stores its argument as given.
 */
package com.dalveno.generic.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import app.util2.CollectionUtils;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "Id", "Active", "Deleted", "CreatedAt", "CreatedBy", "UpdatedAt", "UpdatedBy", "LastTimestamp"})
public class ProductBrandDTO extends BaseEntityDTO{

    @SerializedName("Name")
    private String name;
    @SerializedName("BrandProductLineList")
    private List<BrandProductLineDTO> brandProductLineList;
    @SerializedName("Commercial")
    private boolean commercial;
    @SerializedName("GenericGroup")
    private GenericGroupDTO genericGroup;
    @SerializedName("TherapeuticGroup")
    private TherapeuticGroupDTO therapeuticGroup;

    public List<BrandProductLineDTO> getBrandProductLineList() {
        return brandProductLineList;
    }

    public GenericGroupDTO getGenericGroup() {
        return genericGroup;
    }

    public String getName() {
        return name;
    }

    public TherapeuticGroupDTO getTherapeuticGroup() {
        return therapeuticGroup;
    }

    public boolean isCommercial() {
        return commercial;
    }

    public void setBrandProductLineList(List<BrandProductLineDTO> brandProductLineList) {
        this.brandProductLineList = brandProductLineList;
    }

    // Takes a boxed Boolean but stores a primitive, converting it through
    // CollectionUtils.toBoolean; isCommercial reads it back.
    public void setCommercial(Boolean commercial) {
        this.commercial = CollectionUtils.toBoolean(commercial);
    }

    public void setGenericGroup(GenericGroupDTO genericGroup) {
        this.genericGroup = genericGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTherapeuticGroup(TherapeuticGroupDTO therapeuticGroup) {
        this.therapeuticGroup = therapeuticGroup;
    }
}
