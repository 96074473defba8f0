package com.dalveno.generic.ui.saved;

import androidx.lifecycle.ViewModel;

/**
 * The saved-info screen's view model; the screen keeps no state in it yet.
 */
public class SavedInfoViewModel extends ViewModel {
}
