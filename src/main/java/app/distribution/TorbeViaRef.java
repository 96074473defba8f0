package app.distribution;

/**
 * Id and name pair for a sales center. id is this row's own key; torbeViaId is the referenced
 * center.
 */
public class TorbeViaRef {

    private Long id;

    private Long torbeViaId;

    private String name;

    public Long getTorbeViaId() {
        return torbeViaId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
