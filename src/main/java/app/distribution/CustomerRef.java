package app.distribution;

/**
 * Id and name pair. id is this row's own key; customerId is the referenced customer.
 */
public class CustomerRef {

    private Long id;

    private Long customerId;

    private String name;

    public Long getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
