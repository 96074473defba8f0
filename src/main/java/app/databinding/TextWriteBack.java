/*
 * The reverse half of a two-way text binding: a listener that, when the text of a view changes,
 * writes it into the field or live data of the model currently bound. The source is asked at every
 * change, so a model set later (or none) is respected.
 */
package app.databinding;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public final class TextWriteBack {

    /** Gives the field of the bound model, or null while there is none. */
    public interface FieldSource {
        ObservableField<String> get();
    }

    /** Gives the live data of the bound model, or null while there is none. */
    public interface DataSource {
        MutableLiveData<String> get();
    }

    private TextWriteBack() {}

    public static InverseBindingListener toField(final TextView view, final FieldSource source) {
        return () -> {
            ObservableField<String> field = source.get();
            if (field != null) {
                field.set(TextViewBindingAdapter.getTextString(view));
            }
        };
    }

    public static InverseBindingListener toData(final TextView view, final DataSource source) {
        return () -> {
            MutableLiveData<String> data = source.get();
            if (data != null) {
                data.setValue(TextViewBindingAdapter.getTextString(view));
            }
        };
    }
}
