package model;

import java.io.Serializable;
import java.util.Set;

/**
 * The arguments of the accompany dialog, kept in its Bundle under "FRAGMENT_DATA_HOLDER": the ids
 * of the users already picked.
 */
public class AccompanyData implements Serializable {
    private Set<Long> selectedUserIds;

    public Set<Long> getSelectedUserIds() {
        return selectedUserIds;
    }

    public void setSelectedUserIds(Set<Long> selectedUserIds) {
        this.selectedUserIds = selectedUserIds;
    }
}
