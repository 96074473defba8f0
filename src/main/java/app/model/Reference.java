/*
 * Serializable holder pairing a Long id with a name; both stay null until their setters are
 * called.
 */
package app.model;

import java.io.Serializable;

public class Reference implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
