/*
 * Mutable filter selection (status name, date range, market, category) that notifies data binding
 * when a setter changes a value. Setters skip unchanged values. The status name is compared with
 * CollectionUtils.isEqual, and every other field by reference, so a different but equal object
 * still notifies.
 */
package app.invoice2;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;

import app.util2.CollectionUtils;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class InvoiceFilterState extends BaseObservable {
    private String statusName;
    private Calendar startDate;
    private Calendar endDate;
    private ShipmentRecord market;
    private SettingRecord selectedCategory;

    @Bindable
    public String getStatusName() {
        return statusName;
    }

    @Bindable
    public Calendar getStartDate() {
        return startDate;
    }

    @Bindable
    public Calendar getEndDate() {
        return endDate;
    }

    @Bindable
    public ShipmentRecord getMarket() {
        return market;
    }

    @Bindable
    public SettingRecord getSelectedCategory() {
        return selectedCategory;
    }

    public void setStatusName(String statusName) {
        if (!CollectionUtils.isEqual(this.statusName, statusName)) {
            this.statusName = statusName;
            notifyPropertyChanged(6);
        }
    }

    public void setStartDate(Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(BR.startDate);
        }
    }

    public void setEndDate(Calendar endDate) {
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(BR.endDate);
        }
    }

    public void setMarket(ShipmentRecord market) {
        if (this.market != market) {
            this.market = market;
            notifyPropertyChanged(100);
        }
    }

    public void setSelectedCategory(SettingRecord selectedCategory) {
        if (this.selectedCategory != selectedCategory) {
            this.selectedCategory = selectedCategory;
            notifyPropertyChanged(79);
        }
    }

    /**
     * Shallow copy that sets fields without notifying; a null source gives null. The copy shares
     * the source's Calendar and record instances. Replacing a field on the copy through a setter
     * leaves the source alone, but changing a shared Calendar in place affects both.
     */
    public static InvoiceFilterState copyOf(InvoiceFilterState source) {
        if (source == null) return null;
        InvoiceFilterState copy = new InvoiceFilterState();
        copy.statusName = source.statusName;
        copy.market = source.market;
        copy.startDate = source.startDate;
        copy.endDate = source.endDate;
        copy.selectedCategory = source.selectedCategory;
        return copy;
    }
}
