/*
 * Binds a product photo and search screen to a ProductSelectionViewModel. The only expression is
 * the loading flag LiveData from getFlagLiveData, which controls the visibility of titleText.
 * setViewModel sets bit 0x2, a change in the flag sets 0x1, and invalidateAll sets 0x4, all under
 * the mask 0x7. The other eleven mapped views are only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.order3.ProductSelectionViewModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ProductPhotoBinding extends ProductPhotoBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Ten views without expressions, at array indexes 2 to 11. tvLoading (1) and the root (0)
        // are found by tag.
        viewsWithIds.put(R.id.gl_horizontal, 2);
        viewsWithIds.put(R.id.rv_photo, 3);
        viewsWithIds.put(R.id.photo_view, 4);
        viewsWithIds.put(R.id.progress, 5);
        viewsWithIds.put(R.id.search_view, 6);
        viewsWithIds.put(R.id.iv_search, 7);
        viewsWithIds.put(R.id.ll_add_product, 8);
        viewsWithIds.put(R.id.search_progress_bar, 9);
        viewsWithIds.put(R.id.recycler_view, 10);
        viewsWithIds.put(R.id.btn_done, 11);
    }

    public ProductPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root, titleText and the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ProductPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot; slot 0 holds the getFlagLiveData LiveData.
        super(bindingComponent, root, 1,
                (TextView) bindings[1],

                (Guideline) bindings[2], (ImageView) bindings[7],
                (LinearLayout) bindings[8], (PhotoView) bindings[4], (ProgressBar) bindings[5], (RecyclerView) bindings[10], (RelativeLayout) bindings[3], (ProgressBar) bindings[9], (SearchView) bindings[6], (Button) bindings[11]);
        this.dirtyFlags = -1L;
        // titleText is the view in slot 1, the one whose visibility is bound.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit is covered by the 0x7 mask, so a refresh fetches and registers the
            // LiveData again.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself, marks the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProductSelectionViewModel ViewModel) {
        this.listModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<Boolean> vmLoading = null;
        Boolean vmLoadingGetValue = null;
        ProductSelectionViewModel viewModel = this.listModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    vmLoading = viewModel.getFlagLiveData();
                }
                // Registering slot 0 here is what lets later flag changes reach onChangeLoading.
                updateLiveDataRegistration(0, vmLoading);


                // The value stays a boxed Boolean and is null when the view model, the LiveData or
                // its value is null; it is passed on as it is.
                if (vmLoading != null) {
                    vmLoadingGetValue = vmLoading.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.titleText, vmLoadingGetValue);
        }
    }
}
