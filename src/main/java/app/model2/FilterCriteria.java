package app.model2;

/**
 * Filter of the list that the filter dialog edits: approval status name, market and date range.
 */
public class FilterCriteria extends MarketDateRange {

    private String statusName;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * A shallow copy for the dialog to edit; it shares the Calendar and market objects. A null
     * source gives null.
     */
    public static FilterCriteria copyOf(FilterCriteria source) {
        if (source == null) return null;
        FilterCriteria copy = new FilterCriteria();
        source.copyRangeTo(copy);
        copy.statusName = source.statusName;
        return copy;
    }
}
