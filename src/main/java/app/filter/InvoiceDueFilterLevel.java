package app.filter;

import java.util.List;

/**
 * One level of the invoice and due report's drill-down: the users shown at that level and the
 * market ids opened to reach it, kept so that going back can restore them.
 */
public class InvoiceDueFilterLevel {
    private List<Long> userIds;
    private List<Long> openIds;

    public List<Long> getUserIds() {
        return userIds;
    }

    public List<Long> getOpenIds() {
        return openIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setOpenIds(List<Long> openIds) {
        this.openIds = openIds;
    }
}
