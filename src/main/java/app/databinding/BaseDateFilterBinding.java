/*
 * Abstract binding for a date filter header with nested date range and top filter bindings, two
 * images and a caption, bound by a subclass from a ChemistListViewModel held in the protected
 * viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.zenbetec.ChemistListViewModel;

public abstract class BaseDateFilterBinding extends ViewDataBinding {

    public final FilterDateRangeLayoutBinding dateRangeLayout;
    public final FilterMonthYearLayoutBinding topLayout;
    public final ImageView ivStart;
    public final ImageView ivEnd;
    public final TextView tvBio;
    protected ChemistListViewModel viewModel;

    protected BaseDateFilterBinding(Object bindingComponent, View view, int fieldCount,
                                    FilterDateRangeLayoutBinding dateRangeLayout,
                                    FilterMonthYearLayoutBinding topLayout,
                                    ImageView imageView,
                                    ImageView imageView2,
                                    TextView textView) {
        super(bindingComponent, view, fieldCount);
        // Parameters are stored in the order received: the first ImageView becomes ivStart, the
        // second ivEnd, and the TextView tvBio.
        this.dateRangeLayout = dateRangeLayout;
        this.topLayout = topLayout;
        this.ivStart = imageView;
        this.ivEnd = imageView2;
        this.tvBio = textView;
    }

    public abstract void setViewModel(ChemistListViewModel viewModel);
}
