package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.viewmodel.MarketViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Binds the Rx survey form (rx_survey_manage_fragment): the accompany-with list (a
 * title_list_layout include), doctor, market and date pickers, survey type, prescription type and
 * chamber spinners, the product search with the products added, the prescription picture with its
 * camera, gallery, clear and rotate buttons, and reset and submit. The submit button is enabled
 * while the MarketViewModel reports the form valid; that LiveData is observed in local field 0.
 * Dirty bits: 0x1 valid, 0x2 item, 0x4 full rebind.
 */
public class QuavoLorManageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[] {"title_list_layout"}, new int[] {2},
                new int[] {R.layout.title_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doctor_container, 3);
        sViewsWithIds.put(R.id.btn_market, 4);
        sViewsWithIds.put(R.id.btn_date, 5);
        sViewsWithIds.put(R.id.spinner_survey_type, 6);
        sViewsWithIds.put(R.id.spinner_prescription_type, 7);
        sViewsWithIds.put(R.id.spinner_chamber, 8);
        sViewsWithIds.put(R.id.actv_product_search, 9);
        sViewsWithIds.put(R.id.btn_product_add, 10);
        sViewsWithIds.put(R.id.btn_add_product, 11);
        sViewsWithIds.put(R.id.ll_products, 12);
        sViewsWithIds.put(R.id.iv_image, 13);
        sViewsWithIds.put(R.id.ll_image_buttons, 14);
        sViewsWithIds.put(R.id.btn_camera, 15);
        sViewsWithIds.put(R.id.btn_gallery, 16);
        sViewsWithIds.put(R.id.btn_clear_image, 17);
        sViewsWithIds.put(R.id.btn_rotate_left, 18);
        sViewsWithIds.put(R.id.btn_rotate_right, 19);
        sViewsWithIds.put(R.id.btn_reset, 20);
        sViewsWithIds.put(R.id.ll_submit, 21);
    }

    public final LinearLayout doctorContainer;
    public final Button marketButton;
    public final Button dateButton;
    public final Spinner surveyTypeSpinner;
    public final Spinner prescriptionTypeSpinner;
    public final Spinner chamberSpinner;
    public final AutoCompleteTextView productSearchInput;
    public final Button productAddButton;
    public final Button addProductButton;
    public final LinearLayout productsContainer;
    public final ImageView imageView;
    public final LinearLayout imageButtonContainer;
    public final Button cameraButton;
    public final Button galleryButton;
    public final Button clearImageButton;
    public final Button rotateLeftButton;
    public final Button rotateRightButton;
    public final Button resetButton;
    public final LinearLayout submitLayout;
    public final Button submitButton;
    public final TitleListLayoutBinding toolbar;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    protected MarketViewModel item;

    private long dirtyFlags = -1L;

    public QuavoLorManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private QuavoLorManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.doctorContainer = (LinearLayout) bindings[3];
        this.marketButton = (Button) bindings[4];
        this.dateButton = (Button) bindings[5];
        this.surveyTypeSpinner = (Spinner) bindings[6];
        this.prescriptionTypeSpinner = (Spinner) bindings[7];
        this.chamberSpinner = (Spinner) bindings[8];
        this.productSearchInput = (AutoCompleteTextView) bindings[9];
        this.productAddButton = (Button) bindings[10];
        this.addProductButton = (Button) bindings[11];
        this.productsContainer = (LinearLayout) bindings[12];
        this.imageView = (ImageView) bindings[13];
        this.imageButtonContainer = (LinearLayout) bindings[14];
        this.cameraButton = (Button) bindings[15];
        this.galleryButton = (Button) bindings[16];
        this.clearImageButton = (Button) bindings[17];
        this.rotateLeftButton = (Button) bindings[18];
        this.rotateRightButton = (Button) bindings[19];
        this.resetButton = (Button) bindings[20];
        this.submitLayout = (LinearLayout) bindings[21];
        this.submitButton = (Button) bindings[22];
        this.submitButton.setTag(null);
        this.toolbar = (TitleListLayoutBinding) bindings[2];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(MarketViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketViewModel item = this.item;
        LiveData<Boolean> valid = null;
        Boolean validValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                valid = item.getValid();
            }
            updateLiveDataRegistration(0, valid);
            if (valid != null) {
                validValue = valid.getValue();
            }
            submitButton.setEnabled(safeUnbox(validValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            toolbar.setTitle(getRoot().getResources().getString(R.string.accompany_with));
            toolbar.setRequired(true);
        }
        executeBindingsOn(toolbar);
    }
}
