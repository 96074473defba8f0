/*
 * The arguments of the chemist list dialog, kept in its Bundle under "FRAGMENT_DATA_HOLDER": the
 * chemists already picked and whether the dialog picks several chemists (filter mode).
 */
package app.model3;

import app.distribution.ListingRecord;

import java.io.Serializable;
import java.util.List;

public class ChemistFragmentData implements Serializable {

    private List<ListingRecord> chemists;
    private boolean filterEnabled;

    public List<ListingRecord> getChemists() {
        return chemists;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public void setChemists(List<ListingRecord> chemists) {
        this.chemists = chemists;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }
}
