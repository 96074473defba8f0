/*
 * Holds one date's set of doctor visit plans plus closed, active and pending flags, and can
 * produce a copy through copy. The date-taking constructor clones its Calendar, while setDate and
 * copy keep whatever Calendar reference they are given.
 */
package app.model3;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Item list
 */
public class ItemList {
    /**
     * Starts as an empty list, so getVisitPlans stays non-null unless setVisitPlans is given null.
     */
    private List<DoctorVisitPlanDTO> visitPlans = new ArrayList<>();
    private Calendar date;
    private boolean closed;
    private boolean active;
    private boolean pending;
    /**
     * Whether the calendar list shows this date's visit plans; toggled by the row's footer.
     */
    private boolean expanded;

    public ItemList() {
        super();
    }

    public ItemList(Calendar date) {
        super();
        // Cloning keeps later changes to the caller's Calendar out of this object; a null date
        // throws NullPointerException here.
        this.date = (Calendar) date.clone();
    }

    /**
     * creates copy of the given object
     *
     * @param source source object
     * @return copied object
     */
    public static ItemList copy(ItemList source) {
        if (source == null) return null;
        ItemList target = new ItemList();
        target.setDate(source.getDate());
        // A new ArrayList is built, so adding or removing plans in the copy leaves the source list
        // unchanged, while the DTO elements themselves are shared by both lists.
        target.setVisitPlans(new ArrayList<>(source.getVisitPlans()));
        target.setActive(source.isActive());
        target.setClosed(source.isClosed());
        target.setPending(source.isPending());
        return target;
    }

    public Calendar getDate() {
        return date;
    }

    public List<DoctorVisitPlanDTO> getVisitPlans() {
        return visitPlans;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setVisitPlans(List<DoctorVisitPlanDTO> visitPlans) {
        this.visitPlans = visitPlans;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
