/*
 * Holds a validity flag as LiveData and a plain DateRangeSelection field. setValidity posts its
 * value, so observers get the flag later on the main thread rather than during the call.
 */
package app.welvovia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MarketSelectViewModel extends ViewModel {

	private MutableLiveData<Boolean> isValid = new MutableLiveData<Boolean>();

	private DateRangeSelection market;

	public LiveData<Boolean> getValidity() {
		return isValid;
	}

	public DateRangeSelection getMarket() {
		return market;
	}

	public void setValidity(Boolean b) {
		this.isValid.postValue(b);
	}

	public void setMarket(DateRangeSelection market) {
		this.market = market;
	}
}
