package app.ixtebex;

import androidx.lifecycle.ViewModel;

/** View model class for {@link IxteBexSummaryByDoctorFragment}*/
public class IxteBexSummaryByDoctorViewModel extends ViewModel {
}
