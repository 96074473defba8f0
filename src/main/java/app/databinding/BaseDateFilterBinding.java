/*
 * Abstract binding for a date filter header with nested approval and top filter bindings, two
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

    public final ApprovalFilterBinding approvalFilter;
    public final TopFilterBinding topFilter;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView captionText;
    protected ChemistListViewModel viewModel;

    protected BaseDateFilterBinding(Object bindingComponent, View view, int fieldCount,
                                    ApprovalFilterBinding approvalFilterBinding,
                                    TopFilterBinding topFilterBinding,
                                    ImageView imageView,
                                    ImageView imageView2,
                                    TextView textView) {
        super(bindingComponent, view, fieldCount);
        // Parameters are stored in the order received: the first ImageView becomes leftImage, the
        // second rightImage, and the TextView captionText.
        this.approvalFilter = approvalFilterBinding;
        this.topFilter = topFilterBinding;
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.captionText = textView;
    }

    public abstract void setViewModel(ChemistListViewModel viewModel);
}
