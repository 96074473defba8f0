package app.distribution;

/**
 * Id and name pair for a region. id is this row's own key; regionId is the referenced region.
 */
public class RegionRef {

    private Long id;

    private Long regionId;

    private String regionName;

    public Long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public Long getId() {
        return id;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
