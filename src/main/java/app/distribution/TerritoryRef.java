package app.distribution;

/**
 * Id and name pair for a territory. id is this row's own key; territoryId is the referenced
 * territory, and both may be null.
 */
public class TerritoryRef {

    private Long id;

    private Long territoryId;

    private String territoryName;

    public Long getTerritoryId() {
        return territoryId;
    }

    public String getTerritoryName() {
        return territoryName;
    }

    public Long getId() {
        return id;
    }

    public void setTerritoryId(Long territoryId) {
        this.territoryId = territoryId;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
