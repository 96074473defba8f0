package app.proposal;

import app.model.PaymentFrequency;

import com.dalveno.generic.dto.lorlaTo.DoctorPaymentMethodDto;

import java.util.Calendar;

/**
 * The payment step of a service proposal: how often and how the doctor is paid, the amount, the
 * first and last month of payment and a description. The request reads the amount and the
 * description under those names; the form view model reads them as amount and remarks, and the
 * months as payment and donation dates.
 */
public class DoctorDto {
    private PaymentFrequency paymentFrequency;
    private DoctorPaymentMethodDto paymentMethod;
    private Double paymentAmount;
    private Calendar startingMonth;
    private Calendar endingMonth;
    private String description;

    public PaymentFrequency getPaymentFrequency() {
        return paymentFrequency;
    }

    public void setPaymentFrequency(PaymentFrequency paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public DoctorPaymentMethodDto getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(DoctorPaymentMethodDto paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public Double getAmount() {
        return paymentAmount;
    }

    public Calendar getStartingMonth() {
        return startingMonth;
    }

    public void setStartingMonth(Calendar startingMonth) {
        this.startingMonth = startingMonth;
    }

    public Calendar getPaymentDate() {
        return startingMonth;
    }

    /** Null when no end month was chosen. */
    public Calendar getEndingMonth() {
        return endingMonth;
    }

    public void setEndingMonth(Calendar endingMonth) {
        this.endingMonth = endingMonth;
    }

    public Calendar getDonationDate() {
        return endingMonth;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemarks() {
        return description;
    }
}
