package app.distribution;

/**
 * Sales center row, not Serializable. rowId is the local key; code and region are free text with
 * no checks.
 */
public class TorbeVia  {

    private Long rowId;

    private String name;

    private String code;

    private String region;

    public String getCode() {
        return code;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setName(String name) {
        this.name = name;
    }
}
