/*
 * Shared proposal state for the screens of a doctor service proposal, which the fragments obtain
 * through the activity. Each section is LiveData set with postValue, so getValue right after a
 * setter can still return the old value. The sections are proposal type, payment methods, market,
 * doctor performance, payment details, Rx targets, special support, previous performances and a
 * validity flag. A different proposal type, and any setValidity call, clear the market and all
 * later sections. buildCreateRequest copies whatever is currently held into one create request.
 */
package app.welvovia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.model3.CompetitorItem;
import app.distribution.ListingRecord;
import app.distribution.TorbeViaFlag;
import app.distribution.ShipmentRecord;
import app.proposal.DoctorDto;
import model.PerformanceDto;
import app.dto.ProposalDetailDto;
import model.ProposalFilterDto;
import proposal.ProposalSummaryDto;

import com.dalveno.generic.dto.lorlaTo.DoctorPaymentMethodDto;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;

import java.util.ArrayList;
import java.util.List;

public class ServiceProposalViewModel extends AndroidViewModel {

	private MutableLiveData<List<DoctorPaymentMethodDto>> paymentMethods = new MutableLiveData<List<DoctorPaymentMethodDto>>();
	private MutableLiveData<DoctorServiceProposalTypeDto> proposalType = new MutableLiveData<DoctorServiceProposalTypeDto>();
	/**
	 * MarketSelectSheet observes this and closes when it turns true.
	 */
	private MutableLiveData<Boolean> validity = new MutableLiveData<Boolean>();
	private MutableLiveData<ShipmentRecord> marketSelection = new MutableLiveData<ShipmentRecord>();
	private MutableLiveData<PerformanceDto> doctorSelection = new MutableLiveData<PerformanceDto>();
	private MutableLiveData<DoctorDto> paymentDetails = new MutableLiveData<DoctorDto>();
	private MutableLiveData<ProposalFilterDto> rxTargetInput = new MutableLiveData<ProposalFilterDto>();
	private MutableLiveData<ProposalDetailDto> specialSupport = new MutableLiveData<ProposalDetailDto>();
	private MutableLiveData<ProposalSummaryDto> previousPerformances = new MutableLiveData<ProposalSummaryDto>();

	public ServiceProposalViewModel(@NonNull Application application) {
		super(application);
	}

	/**
	 * Null on either side counts as different, so setting null, or setting any type when none is
	 * held, also clears. Otherwise the ids are compared with equals. It reads getValue, so a type
	 * that was posted but not yet dispatched is not seen.
	 */
	private boolean isDifferentType(DoctorServiceProposalTypeDto newType) {
		return proposalType.getValue() == null || newType == null || !proposalType.getValue().getId().equals(newType.getId());
	}

	/**
	 * Resets the market plus the five sections clearAll covers, keeping payment methods, proposal
	 * type and validity.
	 */
	private void clearSelections() {
		setMarketSelection(null);
		clearAll();
	}

	public void setSpecialSupport(ProposalDetailDto specialSupport) {
		this.specialSupport.postValue(specialSupport);
	}

	public void setRxTargetInput(ProposalFilterDto rxTargetInput) {
		this.rxTargetInput.postValue(rxTargetInput);
	}

	public LiveData<Boolean> getValidity() {
		return validity;
	}

	public LiveData<List<DoctorPaymentMethodDto>> getPaymentMethods() {
		return paymentMethods;
	}

	/**
	 * Each section is copied only when its LiveData holds a non-null value; otherwise the matching
	 * request fields stay unset. Values still pending from a recent post are not read.
	 */
	public DoctorServiceProposalCreateRequest buildCreateRequest() {

		DoctorServiceProposalCreateRequest request = new DoctorServiceProposalCreateRequest();

		if (getProposalType().getValue() != null) {
			request.setProposalTypeId(getProposalType().getValue().getId());
		}
		if (getMarketSelection().getValue() != null) {
			request.setMarketId(getMarketSelection().getValue().getParentId());
		}

		PerformanceDto performanceDto = getDoctorSelection().getValue();
		if (performanceDto != null) {
			request.setDoctorId(performanceDto.getDoctor().getOwnerId());
			request.setChamberId(performanceDto.getChamber().getParentId());
			request.setPatientPerDay(performanceDto.getPatientPerDay());
			request.setHospitalName(performanceDto.getHospitalName());
			request.setHospitalAddress(performanceDto.getHospitalAddress());
			request.setHospitalDesignation(performanceDto.getHospitalDesignation());
			// Null records and null ids are skipped: records with ids 5, null and 9 plus a null
			// record give [5, 9]. When isNotEmpty rejects the list, setAdjacentChemistIds is not
			// called.
			if (CollectionUtils.isNotEmpty(performanceDto.getAdjacentChemists())) {
				List<Long> adjacentChemistIds = new ArrayList<>();
				for (ListingRecord listingRecord : performanceDto.getAdjacentChemists()) {
					if (listingRecord != null && listingRecord.getId() != null) {
						adjacentChemistIds.add(listingRecord.getId());
					}
				}
				request.setAdjacentChemistIds(adjacentChemistIds);
			}
			request.setAdjacentChemistsFromText(performanceDto.getAdjacentChemistsFromText());
			// One brand id per entry, in list order.
			if (CollectionUtils.isNotEmpty(performanceDto.getRxHabitBrands())) {
				List<Long> rxHabitBrandIds = new ArrayList<>();
				for (TorbeViaFlag torbeViaFlag : performanceDto.getRxHabitBrands()) {
					rxHabitBrandIds.add(torbeViaFlag.getTorbeViaId());
				}
				request.setRxHabitBrandIds(rxHabitBrandIds);
			}
			request.setPracticingDays(performanceDto.getPracticingDays());
		}

		DoctorDto paymentDto = getPaymentDetails().getValue();
		if (paymentDto != null) {
			request.setPaymentFrequency(paymentDto.getPaymentFrequency());
			if (paymentDto.getPaymentMethod() != null) {
				request.setPaymentMethodId(paymentDto.getPaymentMethod().getId());
			}
			request.setPaymentAmount(paymentDto.getPaymentAmount());
			request.setDescription(paymentDto.getDescription());
			// The yyyy-MM pattern keeps only year and month, dropping the day 1 that the form
			// sets. The ending month below is null when the end spinners were left at position 0.
			request.setStartingMonth(DateUtils.format("yyyy-MM", paymentDto.getStartingMonth()));
			request.setEndingMonth(DateUtils.format("yyyy-MM", paymentDto.getEndingMonth()));
		}

		ProposalFilterDto proposalFilterDto = getRxTargetInput().getValue();
		if (proposalFilterDto != null) {
			request.setTargetRxPerDay(proposalFilterDto.getTargetRxPerDay());
			request.setExpectedBusiness(proposalFilterDto.getExpectedBusiness());
			request.setRxTargets(toRxTargets(proposalFilterDto.getRxTargets()));
		}

		ProposalDetailDto specialSupport = getSpecialSupport().getValue();
		if (specialSupport != null) {
			request.setSpecialSupportProvidedDoctors(specialSupport.getSpecialSupportProvidedDoctors());
		}

		ProposalSummaryDto proposalSummaryDto = getPreviousPerformances().getValue();
		if (proposalSummaryDto != null) {
			request.setPreviousPerformances(proposalSummaryDto.getPreviousPerformances());
		}

		return request;
	}

	/**
	 * Returns null rather than an empty list unless isNotEmpty accepts the input. Null items are
	 * skipped, so [a, null, b] gives two targets, each pairing the item id with its target.
	 */
	public List<DoctorServiceProposalCreateRequest.RxTarget> toRxTargets(List<CompetitorItem> competitorItems) {
		List<DoctorServiceProposalCreateRequest.RxTarget> rxTargets = null;
		if (CollectionUtils.isNotEmpty(competitorItems)) {
			rxTargets = new ArrayList<>();
			for (CompetitorItem competitorItem : competitorItems) {
				if (competitorItem != null) {
					rxTargets.add(new DoctorServiceProposalCreateRequest.RxTarget(competitorItem.getItemId(), competitorItem.getTarget()));
				}
			}
		}
		return rxTargets;
	}

	public LiveData<ProposalSummaryDto> getPreviousPerformances() {
		return previousPerformances;
	}

	public LiveData<PerformanceDto> getDoctorSelection() {
		return doctorSelection;
	}

	public LiveData<ShipmentRecord> getMarketSelection() {
		return marketSelection;
	}

	public LiveData<DoctorDto> getPaymentDetails() {
		return paymentDetails;
	}

	public LiveData<DoctorServiceProposalTypeDto> getProposalType() {
		return proposalType;
	}

	public LiveData<ProposalDetailDto> getSpecialSupport() {
		return specialSupport;
	}

	public LiveData<ProposalFilterDto> getRxTargetInput() {
		return rxTargetInput;
	}

	/**
	 * Posts null to the doctor, payment, Rx target, special support and previous performance
	 * sections; the market is left to clearSelections.
	 */
	public void clearAll() {
		setDoctorSelection(null);
		setPaymentDetails(null);
		setRxTargetInput(null);
		setSpecialSupport(null);
		setPreviousPerformances(null);
	}

	/**
	 * Clears the market and every later section before posting, for true as well as false.
	 * MarketSelectSheet posts false through here to reset the flag when it reacts to true.
	 */
	public void setValidity(Boolean b) {
		clearSelections();
		this.validity.postValue(b);
	}

	public void setPaymentMethods(List<DoctorPaymentMethodDto> paymentMethods) {
		this.paymentMethods.postValue(paymentMethods);
	}

	public void setPreviousPerformances(ProposalSummaryDto previousPerformances) {
		this.previousPerformances.postValue(previousPerformances);
	}

	public void setDoctorSelection(PerformanceDto doctorSelection) {
		this.doctorSelection.postValue(doctorSelection);
	}

	public void setMarketSelection(ShipmentRecord marketSelection) {
		this.marketSelection.postValue(marketSelection);
	}

	public void setPaymentDetails(DoctorDto paymentDetails) {
		this.paymentDetails.postValue(paymentDetails);
	}

	/**
	 * Clears only when the type differs. With id 7 held, posting id 7 keeps the selections, while
	 * id 8 resets the market and later sections before the new type is posted.
	 */
	public void setProposalType(DoctorServiceProposalTypeDto proposalType) {
		if (isDifferentType(proposalType)){
			clearSelections();
		}
		this.proposalType.postValue(proposalType);
	}
}
