/*
 * Keeps the extra arguments a proposal sheet needs and builds the matching child form fragment
 * from a type code.
 */
package app.welvovia;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.dalveno.generic.ui.lorlaTo.DoctorLastThreeMonthsPerformanceAddFragment;

public class ProposalFormViewModel extends AndroidViewModel {

    private String stringData;
    /**
     * -1 means no key was given; type 5 forwards the value unchanged.
     */
    private int dataKey = -1;

    public ProposalFormViewModel(@NonNull Application application) {
        super(application);
    }

    public int getDataKey() {
        return dataKey;
    }

    public String getStringData() {
        return stringData;
    }

    // Picks the child fragment shown in the sheet for the given type.
    public Fragment createFragment(int type) {
        // Only types 1, 3, 4, 5 and 6 produce a fragment; any other code, such as 2 or -1, yields
        // null. Types 5 and 6 read dataKey and stringData, so those must be set before this is
        // called.
        return type == 1 ?
                new DoctorServiceProposalFragment() :
                type == 3 ?
                        new ServiceProposalFragment() :
                        type == 4 ?
                                new UnderstandingWithDoctorAddFragment() :
                                type == 5 ?
                                        SpecialSupportDoctorAddFragment.newInstance(getDataKey()) :
                                        type == 6 ?
                                                DoctorLastThreeMonthsPerformanceAddFragment.newInstance(getStringData()) : null;
    }

    public void setDataKey(int dataKeyd) {
        this.dataKey = dataKeyd;
    }

    public void setStringData(String stringData) {
        this.stringData = stringData;
    }
}
