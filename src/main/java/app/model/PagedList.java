package app.model;

import java.util.List;

/**
 * One page of a list request made in grouped mode, tagged with the list type it was asked for, so
 * that a listener receiving several such lists under one request code can tell them apart (for
 * example chemist visits as type 1 and site visits as type 2), and with the role it was asked as.
 */
public class PagedList {
    private int type;
    private int role;
    private List<?> content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public List<?> getContent() {
        return content;
    }

    public void setContent(List<?> content) {
        this.content = content;
    }
}
