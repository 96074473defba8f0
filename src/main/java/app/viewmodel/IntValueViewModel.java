/*
 * Keeps one int across configuration changes; it is 0 until setValue is called.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public class IntValueViewModel extends ViewModel {
    private int value;

    public IntValueViewModel() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
