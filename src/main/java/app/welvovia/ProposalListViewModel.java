/*
 * Holds the doctor service proposal list as LiveData. setProposals posts its value, so it works
 * from background threads, while getProposals hands out the mutable holder itself.
 */
package app.welvovia;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;

import java.util.List;

public class ProposalListViewModel extends ViewModel {

	public MutableLiveData<List<DoctorServiceProposalListDto>> getProposals() {
		return proposals;
	}

	private MutableLiveData<List<DoctorServiceProposalListDto>> proposals = new MutableLiveData<List<DoctorServiceProposalListDto>>();

	public void setProposals(List<DoctorServiceProposalListDto> proposals) {
		this.proposals.postValue(proposals);
	}
}
