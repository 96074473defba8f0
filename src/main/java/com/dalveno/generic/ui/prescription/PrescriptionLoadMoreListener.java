package com.dalveno.generic.ui.prescription;

/**
 * Told by PrescriptionAdapter when its rows near the end of the list, so the list screen can ask
 * for the next page.
 */
public interface PrescriptionLoadMoreListener {
    void onLoadMore(boolean visible);
}
