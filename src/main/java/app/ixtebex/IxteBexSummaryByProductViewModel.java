package app.ixtebex;

import androidx.lifecycle.ViewModel;

/** View model class for {@link IxteBexSummaryByProductFragment}*/
public class IxteBexSummaryByProductViewModel extends ViewModel {
}
