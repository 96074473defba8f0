/*
 * Binds a list row for a ProfileRecord. Five text views each get a label from string resources
 * plus one field of the record, a sixth shows a field alone, and the image view found by id is not
 * touched here. setRowModel stores the record and sets bit 0x1, and invalidateAll sets 0x2. Every
 * computation and setter shares the single 0x3 mask, so executeBindings rebuilds all texts
 * whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.distribution.ProfileRecord;

import com.dalveno.seliconPlus.bizPharma.R;

public class SiteItemBinding extends ImageListSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView ownerTypeText;
    private long dirtyFlags;


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 7 is the image, found by id. Slots 0 to 6 hold the row layout and the six text
        // views.
        viewsWithIds.put(R.id.iv_site, 7);
    }


    public SiteItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, includes, viewsWithIds));
    }


    private SiteItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base class receives the image, the row layout and four of the text views.
        // addressText (slot 3) and ownerTypeText (slot 6) stay private to this class.
        super(dataBindingComponent, root, 0, (ImageView) bindings[7], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        dirtyFlags = -1L;
        itemContainer.setTag(null);
        addressText = (TextView) bindings[3];
        addressText.setTag(null);
        ownerTypeText = (TextView) bindings[6];
        ownerTypeText.setTag(null);
        nameText.setTag(null);
        codeText.setTag(null);
        priceText.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. With the row bit 0x1 it makes up the 0x3 mask checked in
            // executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the record is not registered as an observable, so edits to an existing
        // record appear only after setRowModel is called again.
        return false;
    }


    @Override
    public void setSite(@Nullable ProfileRecord rowModel) {
        this.rowModel = rowModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 219 before scheduling the rebind.
        notifyPropertyChanged(219);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rowModelTitle = null;
        java.lang.String addressTextAndroidStringCommonAddressTv = null;
        java.lang.String rowModelThumbnailUrl = null;
        java.lang.String rowModelLabel = null;
        java.lang.String rowModelColorHex = null;
        java.lang.String ownerTypeTextAndroidStringSiteOwnerTypeTv = null;
        java.lang.String priceTextAndroidStringCommonMarketTv = null;
        java.lang.String codeTextAndroidStringCommonCodeTv = null;
        java.lang.String nameTextAndroidStringSiteTypeTv = null;
        java.lang.String rowModelCategory = null;
        java.lang.String rowModelDescription = null;
        app.distribution.ProfileRecord rowModel = this.rowModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null record leaves all six fields null. The labels below are still loaded, so
            // setLabelWithText receives each label with a null value.
            if (rowModel != null) {
                // read rowModel.image
                rowModelTitle = rowModel.getImage();
                // read rowModel.siteTypeName
                rowModelColorHex = rowModel.getSiteTypeName();
                // read rowModel.code
                rowModelDescription = rowModel.getCode();
                // read rowModel.ownerTypeName
                rowModelCategory = rowModel.getOwnerTypeName();
                // read rowModel.address
                rowModelThumbnailUrl = rowModel.getAddress();
                // read rowModel.name
                rowModelLabel = rowModel.getName();
            }


            // These inner checks repeat the enclosing 0x3 test, so they always pass here. Each
            // pass fetches the label strings from the target view's resources.
            if ((dirtyFlags & 0x3L) != 0) {
                addressTextAndroidStringCommonAddressTv = addressText.getResources().getString(R.string.common_address_tv);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                ownerTypeTextAndroidStringSiteOwnerTypeTv = ownerTypeText.getResources().getString(R.string.site_owner_type_tv);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                nameTextAndroidStringSiteTypeTv = nameText.getResources().getString(R.string.site_type_tv);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                codeTextAndroidStringCommonCodeTv = codeText.getResources().getString(R.string.common_code_tv);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                priceTextAndroidStringCommonMarketTv = priceText.getResources().getString(R.string.common_market_tv);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each of five views gets its resource label paired with one record field through
            // setLabelWithText. statusText alone shows its field with no label, via
            // setLocalizedText.
            app.binding.adapters.BindingAdapters.setLabelWithText(this.addressText, addressTextAndroidStringCommonAddressTv, rowModelThumbnailUrl);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.ownerTypeText, ownerTypeTextAndroidStringSiteOwnerTypeTv, rowModelCategory);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.nameText, nameTextAndroidStringSiteTypeTv, rowModelColorHex);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.codeText, codeTextAndroidStringCommonCodeTv, rowModelDescription);
            app.binding.adapters.BindingAdapters.setLabelWithText(this.priceText, priceTextAndroidStringCommonMarketTv, rowModelTitle);
            app.binding.adapters.BindingAdapters.setLocalizedText(this.statusText, rowModelLabel);
        }
    }

}
