/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package app.doctorvisit;

import androidx.lifecycle.ViewModel;

public class DoctorVisitBrandViewModel extends ViewModel {
}
