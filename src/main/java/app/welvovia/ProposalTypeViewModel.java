/*
 * Holds the proposal type list as LiveData. setProposalTypes posts its value, so it can run off
 * the main thread, and if several posts land before dispatch only the last reaches observers.
 */
package app.welvovia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;

import java.util.List;

public class ProposalTypeViewModel extends ViewModel {

	private final MutableLiveData<List<DoctorServiceProposalTypeDto>> proposalTypes = new MutableLiveData<>();

	public LiveData<List<DoctorServiceProposalTypeDto>> getProposalTypes() {
		return proposalTypes;
	}

	public void setProposalTypes(List<DoctorServiceProposalTypeDto> proposalTypes) {
		this.proposalTypes.postValue(proposalTypes);
	}
}
