/*
 * Binding for the competitor product list: the list, with a note in its place while the view
 * model holds no products; the screen itself is the layout's fragment variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.distribution.RouteAssignment;
import app.util2.CollectionUtils;
import com.dalveno.generic.ui.competitorProduct.CompetetitorProductListFragment;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import competitor.ProductListViewModel;

import java.util.List;

public class CompetetitorProductListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final TextView emptyText;
    @Nullable
    private ProductListViewModel mViewModel;
    @Nullable
    private CompetetitorProductListFragment mFragment;

    /** 0x1: viewModel, 0x2: fragment, 0x4: products, 0x8: full rebind. */
    private long mDirtyFlags = -1L;

    public CompetetitorProductListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CompetetitorProductListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable ProductListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setFragment(@Nullable CompetetitorProductListFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductListViewModel viewModel = mViewModel;
        LiveData<List<RouteAssignment>> products = null;
        List<RouteAssignment> productsValue = null;
        boolean empty = false;
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                products = viewModel.getProducts();
            }
            updateLiveDataRegistration(0, products);
            if (products != null) {
                productsValue = products.getValue();
            }
            empty = !CollectionUtils.isNotEmpty(productsValue);
            BindingAdapters.setVisibleIfTrue(this.emptyText, empty);
            BindingAdapters.setVisibleIfTrue(this.recyclerView, !empty);
        }
    }
}
