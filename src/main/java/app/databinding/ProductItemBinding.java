/*
 * Binds a CustomerProfile to a product row with a title and a subtitle. setProduct stores the item
 * and sets bit 0x1, and invalidateAll sets 0x2; both fall under the mask 0x3. In executeBindings,
 * titleView gets the getPhone value, and subtitleView gets the customer name through the
 * common_code_tv template.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.CustomerProfile;

import com.dalveno.seliconPlus.bizPharma.R;

public class ProductItemBinding extends ProductItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // iv_product is found by id at index 3, and indexes 0 to 2 are filled from binding tags.
        viewsWithIds.put(R.id.iv_product, 3);
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots; the image view is passed to the base class but gets no binding here.
        super(bindingComponent, root, 0

                , (ImageView) bindings[3], (LinearLayout) bindings[0]
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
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
            dirtyFlags = 0x2;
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
        }
        return false;
    }

    @Override
    public void setProduct(CustomerProfile Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        String modelNameValue = null;
        String iDValue = null;
        CustomerProfile item = this.item;
        String iD = null;


        // A null item leaves both strings null, and they are still passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                iD = item.getPhone();
                modelNameValue = item.getCustomerName();
            }

            iDValue = iD;
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // The code is inserted into the common_code_tv format, while titleView gets the plain
            // name.
            BindingAdapters.setLabelWithText(this.subtitleView, this.subtitleView.getResources().getString(R.string.common_code_tv), modelNameValue);
            // titleView receives the getPhone value, copied through iD and iDValue.
            BindingAdapters.setLocalizedText(this.titleView, iDValue);
        }
    }
}
