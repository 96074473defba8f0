/*
 * Holds three observable text fields for data binding; the fields are final, so a bound layout
 * keeps the same instances and refreshes whenever a caller sets a new value on one of them.
 */
package app.creditlimit;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class StringFieldsViewModel extends ViewModel {

    private final ObservableField<String> titleText = new ObservableField<>();
    private final ObservableField<String> subtitleText = new ObservableField<>();
    private final ObservableField<String> footerText = new ObservableField<>();

    public ObservableField<String> getFooterText() {
        return footerText;
    }
    public ObservableField<String> getSubtitleText() {
        return subtitleText;
    }
    public ObservableField<String> getTitleText() {
        return titleText;
    }
}
