/*
 * Keeps form state for one special-support doctor entry as bindable text fields plus a selected
 * doctor, and converts between that state and a SpecialSupportProvidedDoctorRequest.
 * populateFields fills the inputs from an existing request, buildRequest reads them back, and
 * addOrUpdateRequest places the result in a ProposalDetailDto's request list at the position given
 * by setSelectedIndex.
 */
package app.welvovia;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.distribution.Doctor;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import app.dto.ProposalDetailDto;

public class SpecialSupportViewModel extends ViewModel {
    private MutableLiveData<SpecialSupportProvidedDoctorRequest> requestLiveData = new MutableLiveData<>();
    private ObservableField<String> patientsPerDayInput = new ObservableField<>();
    private ObservableField<String> programNameInput = new ObservableField<>();
    private MutableLiveData<Doctor> doctorLiveData = new MutableLiveData<>();
    private ObservableField<String> costInput = new ObservableField<>();
    private ObservableField<String> serviceTypeInput = new ObservableField<>();
    /**
     * Position of the entry being edited in the detail's request list; -1 marks a new entry.
     */
    private int selectedIndex = -1;
    /**
     * Recomputed on every doctor change; true only for a doctor that has a description.
     */
    private final LiveData<Boolean> doctorSelectedLive = Transformations.map(doctorLiveData, SpecialSupportViewModel::isDoctorSelected);

    private static Boolean isDoctorSelected(Doctor doctor) {
        return doctor != null && doctor.getDescription() != null;
    }

    public LiveData<SpecialSupportProvidedDoctorRequest> getRequest() {
        return requestLiveData;
    }

    /**
     * Text inputs are converted through CollectionUtils, and the doctor is the current LiveData
     * value, null when none has been set.
     */
    public SpecialSupportProvidedDoctorRequest buildRequest() {
        SpecialSupportProvidedDoctorRequest r = new SpecialSupportProvidedDoctorRequest();
        r.setSelectedDoctor(getDoctorLive().getValue());
        r.setCost(CollectionUtils.parseDouble(getCostInput().get()));
        r.setPatientPerDay(CollectionUtils.parseInteger(getPatientsPerDayInput().get()));
        r.setProgramName(CollectionUtils.emptyToNull(getProgramNameInput().get()));
        r.setTypeOfService(CollectionUtils.emptyToNull(getServiceTypeInput().get()));
        return r;
    }

    /**
     * A null detail or an empty request list is replaced by a new one. With three requests and
     * index 1 the second entry is replaced; with index 5 nothing changes, although the list is
     * still set back on the detail.
     */
    public ProposalDetailDto addOrUpdateRequest(ProposalDetailDto detail) {
        if (detail == null) {
            detail = new ProposalDetailDto();
        }
        List<SpecialSupportProvidedDoctorRequest> list = detail.getRequests();
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        SpecialSupportProvidedDoctorRequest r = buildRequest();
        // -1 appends a new entry, otherwise the entry at the index is replaced
        if (selectedIndex == -1) {
            list.add(r);
        } else if (selectedIndex >= 0 && selectedIndex < list.size()) {
            list.set(selectedIndex, r);
        }
        detail.setRequests(list);
        return detail;
    }

    public ObservableField<String> getPatientsPerDayInput() {
        return patientsPerDayInput;
    }

    public ObservableField<String> getProgramNameInput() {
        return programNameInput;
    }

    /**
     * Returns null for -1, for a null list or for an index past the end; index 2 on a two-entry
     * list gives null.
     */
    public SpecialSupportProvidedDoctorRequest getSelectedRequest(List<SpecialSupportProvidedDoctorRequest> list) {
        if (list != null && list.size() > selectedIndex && selectedIndex != -1) {
            return list.get(selectedIndex);
        }
        return null;
    }

    public LiveData<Doctor> getDoctorLive() {
        return doctorLiveData;
    }

    public ObservableField<String> getCostInput() {
        return costInput;
    }

    public ObservableField<String> getServiceTypeInput() {
        return serviceTypeInput;
    }

    /**
     * A null cost or patient count leaves the earlier text in place, while a null program name or
     * service type clears its field. The selected index is not changed here.
     */
    public void populateFields(SpecialSupportProvidedDoctorRequest request) {
        if (request == null) return;
        setDoctor(request.getSelectedDoctor());
        setCost(request.getCost());
        setProgramName(request.getProgramName());
        setPatientsPerDay(request.getPatientPerDay());
        setServiceType(request.getTypeOfService());
    }

    public LiveData<Boolean> getDoctorSelected() {
        return doctorSelectedLive;
    }

    public void setRequest(SpecialSupportProvidedDoctorRequest request) {
        requestLiveData.postValue(request);
    }

    /**
     * A cost of 2.5 shows as "2.5" and a whole value such as 3.0 shows as "3.0".
     */
    public void setCost(Double cost) {
        if (cost != null) {
            costInput.set(String.valueOf(cost));
        }
    }

    public void setPatientsPerDay(Integer patientsPerDay) {
        if (patientsPerDay != null) {
            patientsPerDayInput.set(String.valueOf(patientsPerDay));
        }
    }

    public void setProgramName(String programName) {
        programNameInput.set(programName);
    }

    /**
     * setValue must be called on the main thread, unlike setRequest, which posts.
     */
    public void setDoctor(Doctor doctor) {
        doctorLiveData.setValue(doctor);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setServiceType(String serviceType) {
        serviceTypeInput.set(serviceType);
    }
}
