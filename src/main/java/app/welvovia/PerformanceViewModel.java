/*
 * Holds a previous-performance record as strings for two-way data binding. bindPerformance copies
 * target, sales, achievement, the DCC figures and remarks from a PreviousPerformance, converting
 * numbers to text. It also keeps a plain currentId that callers set and read.
 */
package app.welvovia;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;

public class PerformanceViewModel extends ViewModel {

    /**
     * Not observable, so bound views do not refresh when it changes.
     */
    private String currentId;

    private ObservableField<String> target = new ObservableField<>();
    private ObservableField<String> sales = new ObservableField<>();
    private ObservableField<String> achievement = new ObservableField<>();
    private ObservableField<String> dccSales = new ObservableField<>();
    private ObservableField<String> dccPercent = new ObservableField<>();
    private ObservableField<String> numberOfDcc = new ObservableField<>();
    private ObservableField<String> remarks = new ObservableField<>();

    /**
     * A null record changes nothing. Numeric fields whose value is null keep their previous text,
     * while remarks is always overwritten, so a null remark clears it.
     */
    public void bindPerformance(DoctorServiceProposalCreateRequest.PreviousPerformance performance) {
        if (performance == null) return;
        setTarget(performance.getTarget());
        setSales(performance.getSales());
        setAchievement(performance.getAchievement());
        setDccSales(performance.getDccSales());
        setDccPercent(performance.getDccPercent());
        setNumberOfDcc(performance.getNumberOfDcc());
        setRemarks(performance.getRemarks());
    }

    public ObservableField<String> getAchievement() {
        return achievement;
    }

    public ObservableField<String> getDccPercent() {
        return dccPercent;
    }

    public ObservableField<String> getDccSales() {
        return dccSales;
    }

    public ObservableField<String> getNumberOfDcc() {
        return numberOfDcc;
    }

    public ObservableField<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks.set(remarks);
    }

    public ObservableField<String> getSales() {
        return sales;
    }

    /**
     * Integer 4 becomes "4"; null is skipped rather than clearing the field.
     */
    public void setNumberOfDcc(Integer numberOfDcc) {
        if (numberOfDcc != null) {
            this.numberOfDcc.set(String.valueOf(numberOfDcc));
        }
    }

    /**
     * Uses Double's own text form, so 12.5 becomes "12.5" and 40 becomes "40.0".
     */
    public void setDccPercent(Double dccPercent) {
        if (dccPercent != null) {
            this.dccPercent.set(String.valueOf(dccPercent));
        }
    }

    public void setAchievement(Double achievement) {
        if (achievement != null) {
            this.achievement.set(String.valueOf(achievement));
        }
    }

    public String getCurrentId() {
        return currentId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setDccSales(Double dccSales) {
        if (dccSales != null) {
            this.dccSales.set(String.valueOf(dccSales));
        }
    }

    public ObservableField<String> getTarget() {
        return target;
    }

    /**
     * Follows the same null rule as the other numeric setters; 1000 as a Double shows as "1000.0".
     */
    public void setTarget(Double target) {
        if (target != null) {
            this.target.set(String.valueOf(target));
        }
    }

    public void setSales(Double sales) {
        if (sales != null) {
            this.sales.set(String.valueOf(sales));
        }
    }
}
