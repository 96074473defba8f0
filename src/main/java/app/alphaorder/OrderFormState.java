/*
 * Holds the editable fields of an order form as a data-binding observable. Each setter stores a
 * new value and notifies data binding only when it differs from the current one, and copyOf builds
 * a new instance with the same field values.
 */
package app.alphaorder;

import androidx.databinding.BaseObservable;

import app.distribution.SettingRecord;
import app.distribution.ShipmentRecord;

import app.util2.CollectionUtils;
import com.dalveno.seliconPlus.bizPharma.BR;

import java.util.Calendar;

public class OrderFormState extends BaseObservable {
    private Long customerId;
    private String reference;
    private Calendar startDate;
    private Calendar endDate;
    private SettingRecord orderStatus;
    private ShipmentRecord paymentOption;
    private String remark;

    public OrderFormState() {}

    /**
     * The copy is shallow: the Calendar and record objects are shared, not cloned, so changing a
     * Calendar through the copy also changes the original. A null state gives null.
     */
    public static OrderFormState copyOf(final OrderFormState state) {
        if (state == null) return null;
        OrderFormState copy = new OrderFormState();
        copy.reference = state.reference;
        copy.paymentOption = state.paymentOption;
        copy.startDate = state.startDate;
        copy.endDate = state.endDate;
        copy.remark = state.remark;
        copy.orderStatus = state.orderStatus;
        copy.customerId = state.customerId;
        return copy;
    }

    public String getReference() {
        return reference;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public SettingRecord getOrderStatus() {
        return orderStatus;
    }

    public ShipmentRecord getPaymentOption() {
        return paymentOption;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setReference(String reference) {
        // Reference and remark compare with CollectionUtils.isEqual and the customer id with
        // isSameValue. Dates, status and payment option compare by reference, so an equal but
        // distinct object still notifies.
        if (!CollectionUtils.isEqual(this.reference, reference)) {
            this.reference = reference;
            notifyPropertyChanged(6);
        }
    }

    public void setCustomerId(final Long customerId) {
        if (!CollectionUtils.isSameValue(this.customerId, customerId)) {
            this.customerId = customerId;
            notifyPropertyChanged(24);
        }
    }

    public void setEndDate(final Calendar endDate) {
        // By reference only: setting the same Calendar object again after changing it in place
        // does not notify.
        if (this.endDate != endDate) {
            this.endDate = endDate;
            notifyPropertyChanged(BR.endDate);
        }
    }

    public void setOrderStatus(final SettingRecord orderStatus) {
        if (this.orderStatus != orderStatus) {
            this.orderStatus = orderStatus;
            notifyPropertyChanged(79);
        }
    }

    public void setPaymentOption(final ShipmentRecord paymentOption) {
        if (this.paymentOption != paymentOption) {
            this.paymentOption = paymentOption;
            notifyPropertyChanged(100);
        }
    }

    public void setStartDate(final Calendar startDate) {
        if (this.startDate != startDate) {
            this.startDate = startDate;
            notifyPropertyChanged(BR.startDate);
        }
    }

    public void setRemark(final String remark) {
        if (!CollectionUtils.isEqual(this.remark, remark)) {
            this.remark = remark;
            notifyPropertyChanged(194);
        }
    }
}
