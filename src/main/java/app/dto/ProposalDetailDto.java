package app.dto;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest.SpecialSupportProvidedDoctorRequest;

import java.util.List;

/** The special support step of a service proposal: the doctors special support was given to. */
public class ProposalDetailDto {
    private List<SpecialSupportProvidedDoctorRequest> requests;

    public List<SpecialSupportProvidedDoctorRequest> getRequests() {
        return requests;
    }

    public void setRequests(List<SpecialSupportProvidedDoctorRequest> requests) {
        this.requests = requests;
    }

    public List<SpecialSupportProvidedDoctorRequest> getDoctorRequests() {
        return requests;
    }

    public List<SpecialSupportProvidedDoctorRequest> getDoctors() {
        return requests;
    }

    public List<SpecialSupportProvidedDoctorRequest> getSpecialSupportProvidedDoctors() {
        return requests;
    }
}
