package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.site2.SiteAddViewModel;

import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the site add form (site_add_fragment): name, code, address, mobile, owner mobile, owner
 * email and owner name fields bound both ways to the SiteAddViewModel's observable fields (phone,
 * fax, notes and email, which SiteAddFragment sends as mobile, owner mobile, owner email and owner
 * name), the owner type and site type spinners, the product
 * lines button and list, the site picture with its camera and gallery buttons, and submit. Local
 * field i observes the view model's field for input i; dirty bit 1 << i marks it, 0x80 the view
 * model and 0x100 a full rebind.
 */
public class SiteAddFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_owner_type, 9);
        sViewsWithIds.put(R.id.spinner_site_type, 10);
        sViewsWithIds.put(R.id.btn_product_line, 11);
        sViewsWithIds.put(R.id.ll_product_lines, 12);
        sViewsWithIds.put(R.id.iv_site, 13);
        sViewsWithIds.put(R.id.btn_camera, 14);
        sViewsWithIds.put(R.id.btn_gallery, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }

    public final TextInputEditText nameField;
    public final TextInputEditText codeField;
    public final TextInputEditText addressField;
    public final TextInputEditText mobileField;
    public final TextInputEditText ownerMobileField;
    public final TextInputEditText ownerEmailField;
    public final TextInputEditText notesField;
    public final Spinner ownerTypeSpinner;
    public final Spinner siteTypeSpinner;
    public final Button productLineButton;
    public final LinearLayout productLinesContainer;
    public final ImageView imageView;
    public final Button cameraButton;
    public final Button galleryButton;
    public final Button submitButton;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;

    /** The inputs in the order of their local fields and dirty bits. */
    private final TextInputEditText[] inputs;

    /** Writes what is typed into input i back into the view model's field i. */
    private final InverseBindingListener[] inputListeners;

    protected SiteAddViewModel viewModel;

    private long dirtyFlags = -1L;

    public SiteAddFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SiteAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameField = (TextInputEditText) bindings[2];
        this.codeField = (TextInputEditText) bindings[3];
        this.addressField = (TextInputEditText) bindings[4];
        this.mobileField = (TextInputEditText) bindings[5];
        this.ownerMobileField = (TextInputEditText) bindings[6];
        this.ownerEmailField = (TextInputEditText) bindings[7];
        this.notesField = (TextInputEditText) bindings[8];
        this.ownerTypeSpinner = (Spinner) bindings[9];
        this.siteTypeSpinner = (Spinner) bindings[10];
        this.productLineButton = (Button) bindings[11];
        this.productLinesContainer = (LinearLayout) bindings[12];
        this.imageView = (ImageView) bindings[13];
        this.cameraButton = (Button) bindings[14];
        this.galleryButton = (Button) bindings[15];
        this.submitButton = (Button) bindings[16];
        this.inputs = new TextInputEditText[] {nameField, codeField, addressField, mobileField,
                ownerMobileField, ownerEmailField, notesField};
        this.inputListeners = new InverseBindingListener[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].setTag(null);
            final int index = i;
            inputListeners[i] = () -> {
                ObservableField<String> field = fieldOf(viewModel, index);
                if (field != null) {
                    field.set(TextViewBindingAdapter.getTextString(inputs[index]));
                }
            };
        }
        setRootTag(root);
        invalidateAll();
    }

    /** The view model's field that input i shows: name, code, address, phone, fax, notes, email. */
    private static ObservableField<String> fieldOf(SiteAddViewModel viewModel, int index) {
        if (viewModel == null) {
            return null;
        }
        switch (index) {
            case 0:
                return viewModel.getName();
            case 1:
                return viewModel.getCode();
            case 2:
                return viewModel.getAddress();
            case 3:
                return viewModel.getPhone();
            case 4:
                return viewModel.getFax();
            case 5:
                return viewModel.getNotes();
            default:
                return viewModel.getEmail();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    public void setViewModel(SiteAddViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SiteAddViewModel viewModel = this.viewModel;
        for (int i = 0; i < inputs.length; i++) {
            // Input i reads again when its own field changed, the view model changed or on a full
            // rebind.
            if ((dirtyFlags & ((1L << i) | 0x180L)) != 0) {
                ObservableField<String> field = fieldOf(viewModel, i);
                updateRegistration(i, field);
                TextViewBindingAdapter.setText(inputs[i], field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, inputListeners[i]);
            }
        }
    }
}
