/*
 * Declares the view references and the view-model setter shared by bindings of an images list
 * layout; a subclass implements setViewModel and binds from the protected viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import images.ImagesViewModel;

public abstract class ImagesListBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RecyclerView itemList;
    public final TextView footerText;
    public final TextView subtitleText;
    protected ImagesViewModel viewModel;
    public final TextView titleText;

    protected ImagesListBinding(Object bindingComponent, View view, int fieldCount,
                                ImageView imageView,
                                ImageView imageView2,
                                LinearLayout linearLayout,
                                RecyclerView recyclerView,
                                TextView textView,
                                TextView textView2,
                                TextView textView3,
                                TextView textView4) {
        super(bindingComponent, view, fieldCount);
        // Views arrive by position: the two ImageViews become left and right, the RecyclerView
        // becomes the list, and the first three TextViews become title, subtitle and footer.
        this.leftImage = imageView;
        this.rightImage = imageView2;
        this.itemList = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    public abstract void setViewModel(ImagesViewModel viewModel);
}
