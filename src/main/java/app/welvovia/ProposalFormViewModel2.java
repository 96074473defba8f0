/*
 * Holds the editable state of a proposal form: a payment frequency, a payment method, payment and
 * donation dates, and text amount and remarks fields that two-way data binding can write into. The
 * Calendar and DTO values are exposed as read-only LiveData and changed only through the matching
 * setters. loadFromData fills every field at once from a DoctorDto. The constructor also builds
 * two fixed spinner lists, months and years, each with the localized "please select" text at
 * position 0.
 */
package app.welvovia;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.PaymentFrequency;

import com.dalveno.generic.dto.lorlaTo.DoctorPaymentMethodDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.proposal.DoctorDto;

public class ProposalFormViewModel2 extends AndroidViewModel {

    /**
     * Despite its name, this holds the PaymentFrequency chosen on the form; getDoctor and
     * setDoctor read and write it.
     */
    private MutableLiveData<PaymentFrequency> doctor = new MutableLiveData<>();
    private MutableLiveData<DoctorPaymentMethodDto> paymentMethod =
            new MutableLiveData<>();
    private MutableLiveData<Calendar> paymentDate = new MutableLiveData<>();
    private MutableLiveData<Calendar> donationDate = new MutableLiveData<>();
    /**
     * Amount is kept as text so the input field can bind to it directly; setAmount converts from
     * Double.
     */
    private ObservableField<String> amount = new ObservableField<>();
    private ObservableField<String> remarks = new ObservableField<>();

    private List<String> months;
    private int currentYear;
    private List<String> years;

    public ProposalFormViewModel2(Application application) {
        super(application);
        // The year is read once, so the years list stays fixed for the life of the ViewModel even
        // across a New Year.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String pleaseSelect = application.getApplicationContext().getString(R.string.common_please_select);
        // DateFormatSymbols.getMonths returns 13 entries, the last for a thirteenth lunar month
        // and empty in the Gregorian calendar; subList(0, DECEMBER + 1) = subList(0, 12) keeps
        // only the twelve real months in the default locale.
        List<String> m = Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, Calendar.DECEMBER + 1);
        months = new ArrayList<>();
        // With the placeholder at index 0, spinner position p maps to Calendar month p - 1, e.g.
        // position 1 is JANUARY (0).
        months.add(pleaseSelect);
        months.addAll(m);
        // Offers the previous, the current and the next year
        years = new ArrayList<>();
        years.add(pleaseSelect);
        // Locale.US keeps the digits ASCII whatever the device locale, e.g. 2024 - 1 gives "2023".
        years.add(String.format(Locale.US, "%d", currentYear - 1));
        years.add(String.format(Locale.US, "%d", currentYear));
        years.add(String.format(Locale.US, "%d", currentYear + 1));
    }

    public LiveData<PaymentFrequency> getDoctor() {
        return doctor;
    }

    public LiveData<DoctorPaymentMethodDto> getPaymentMethod() {
        return paymentMethod;
    }

    public LiveData<Calendar> getPaymentDate() {
        return paymentDate;
    }

    public ObservableField<String> getAmount() {
        return amount;
    }

    public ObservableField<String> getRemarks() {
        return remarks;
    }

    public LiveData<Calendar> getDonationDate() {
        return donationDate;
    }

    public void setDoctor(PaymentFrequency doctor) {
        this.doctor.setValue(doctor);
    }

    public void setPaymentMethod(DoctorPaymentMethodDto paymentMethod) {
        this.paymentMethod.setValue(paymentMethod);
    }

    public void setPaymentDate(Calendar paymentDate) {
        this.paymentDate.setValue(paymentDate);
    }

    /**
     * A null amount is ignored, so the field keeps its previous text; 1500.0 is stored as
     * "1500.0".
     */
    public void setAmount(Double amount) {
        if (amount == null) return;
        this.amount.set(String.valueOf(amount));
    }

    public void setRemarks(String remarks) {
        this.remarks.set(remarks);
    }

    /**
     * A null DTO leaves every field unchanged; otherwise each setter runs, and a null amount in
     * the DTO keeps the old amount, unlike the other fields, which become null.
     */
    public void loadFromData(DoctorDto data) {
        if (data == null) return;
        setDoctor(data.getPaymentFrequency());
        setPaymentMethod(data.getPaymentMethod());
        setPaymentDate(data.getPaymentDate());
        setDonationDate(data.getDonationDate());
        setAmount(data.getAmount());
        setRemarks(data.getRemarks());
    }

    public void setDonationDate(Calendar donationDate) {
        this.donationDate.setValue(donationDate);
    }

    public List<String> getMonths() {
        return months;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public List<String> getYears() {
        return years;
    }
}
