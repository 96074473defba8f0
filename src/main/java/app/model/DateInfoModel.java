package app.model;

import com.dalveno.generic.dto.ZaltaRoAccompanyWithDTO;
import com.dalveno.generic.dto.ZaltaRoDTO;
import com.dalveno.generic.dto.ZaltaRoStartEndPointDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One day of the tour plan calendar: its date, the tour plans, accompanying users and start/end
 * point placed on it, whether it is the selected day, and whether its plan and visits may still
 * be edited.
 */
public class DateInfoModel {
    private final Calendar date;
    private List<ZaltaRoDTO> tourPlans = new ArrayList<>();
    private List<ZaltaRoAccompanyWithDTO> accompanies;
    private ZaltaRoStartEndPointDTO startEndPoint;
    private boolean selected;
    private Boolean planFlag;
    private Boolean visitFlag;

    /** Keeps a copy of the date, so callers may go on moving their Calendar to the next day. */
    public DateInfoModel(Calendar date) {
        this.date = date != null ? (Calendar) date.clone() : null;
    }

    public Calendar getDate() {
        return date;
    }

    public Calendar getCalendar() {
        return date;
    }

    /** Never null: the day starts with an empty list that plans are added to. */
    public List<ZaltaRoDTO> getTourPlans() {
        return tourPlans;
    }

    public void setTourPlans(List<ZaltaRoDTO> tourPlans) {
        this.tourPlans = tourPlans;
    }

    public List<ZaltaRoDTO> getZaltaRoList() {
        return tourPlans;
    }

    public void setZaltaRoList(List<ZaltaRoDTO> zaltaRoList) {
        this.tourPlans = zaltaRoList;
    }

    /** Null until a first accompanying user is placed on the day. */
    public List<ZaltaRoAccompanyWithDTO> getAccompanies() {
        return accompanies;
    }

    public void setAccompanies(List<ZaltaRoAccompanyWithDTO> accompanies) {
        this.accompanies = accompanies;
    }

    public List<ZaltaRoAccompanyWithDTO> getAccompanyWithList() {
        return accompanies;
    }

    public void setAccompanyWithList(List<ZaltaRoAccompanyWithDTO> accompanyWithList) {
        this.accompanies = accompanyWithList;
    }

    public ZaltaRoStartEndPointDTO getStartEndPoint() {
        return startEndPoint;
    }

    public void setStartEndPoint(ZaltaRoStartEndPointDTO startEndPoint) {
        this.startEndPoint = startEndPoint;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets what may be changed on the day. Visits follow the user's edit right alone; the plan
     * also needs the month's plans not to be approved yet (isApproved is null when there are none).
     */
    public void updateEditable(boolean canEdit, Boolean isApproved) {
        this.visitFlag = canEdit;
        this.planFlag = canEdit && !Boolean.TRUE.equals(isApproved);
    }

    /** Whether the day's tour plan may be edited; null until updateEditable runs. */
    public Boolean getPlanFlag() {
        return planFlag;
    }

    /** Whether the day's visits may be edited; null until updateEditable runs. */
    public Boolean getVisitFlag() {
        return visitFlag;
    }
}
