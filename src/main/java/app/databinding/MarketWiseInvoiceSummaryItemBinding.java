/*
 * Abstract binding base for a market-wise invoice summary item: two buttons and five text views
 * are held as public final fields, and five bindable values are kept for a concrete subclass's
 * binding pass, a MarketWiseInvoiceSummaryDto, two booleans and a title and subtitle string.
 * Callers change the item only through the abstract setters, since the value fields are protected.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;

public abstract class MarketWiseInvoiceSummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView fifthTextView;

    @Bindable
    protected MarketWiseInvoiceSummaryDto summary;

    /**
     * Primitive booleans, so showActions and showDetails are false until their setters run and,
     * unlike the object values, can never be null.
     */
    @Bindable
    protected boolean showActions;

    @Bindable
    protected boolean showDetails;

    @Bindable
    protected String titleText;

    @Bindable
    protected String subtitleText;

    protected MarketWiseInvoiceSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  Button firstButton,
                                                  Button secondButton,
                                                  TextView firstTextView,
                                                  TextView secondTextView,
                                                  TextView thirdTextView,
                                                  TextView fourthTextView,
                                                  TextView fifthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    public abstract void setSummary(@Nullable MarketWiseInvoiceSummaryDto summary);

    public abstract void setShowActions(boolean showActions);

    public abstract void setShowDetails(boolean showDetails);

    /**
     * The setters for titleText and subtitleText are named setTitle and setSubtitle rather than
     * after the fields.
     */
    public abstract void setTitle(@Nullable String titleText);

    public abstract void setSubtitle(@Nullable String subtitleText);

}
