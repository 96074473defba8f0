/*
 * Binds a two-field competitor form: two included title layouts label the inputs, and two text
 * inputs stay in two-way sync with two ObservableField<String> values on the view model. In the
 * forward direction, setViewModel or a change to either observable sets a dirty bit, and
 * executeBindings reads the observable and writes its text. In the reverse direction, an
 * InverseBindingListener on each input copies the typed text back into its observable, which then
 * marks that observable's bit. The bits are 0x1 for the brandTitle child, 0x2 for the search-code
 * field, 0x4 for the search-text field, 0x8 for the nameTitle child, 0x10 for the view model and
 * 0x20 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import competitor.CompetitorBrandViewModel;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.textfield.TextInputEditText;

public class CompetitorFormBinding extends CompetitorFormBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        // Declares seven slots; the view in slot 1 holds two title_list_layout includes, which are
        // bound into slots 4 and 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(
            1,
            new String[] {"title_list_layout", "title_list_layout"},
            new int[] {4, 5},
            new int[] {
                com.dalveno.seliconPlus.bizPharma.R.layout.title_list_layout,
                com.dalveno.seliconPlus.bizPharma.R.layout.title_list_layout});
        // The submit button has no binding tag, so mapBindings finds it by id and stores it in
        // slot 6.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(com.dalveno.seliconPlus.bizPharma.R.id.btn_submit, 6);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener brandWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewModel.brand.value
                    //         is viewModel.brand.value = brandText
                    String brandText =
                            TextViewBindingAdapter.getTextString(brandInput);
                    // localize variables for thread safety
                    // viewModel
                    CompetitorBrandViewModel viewModel =
                            CompetitorFormBinding.this.viewModel;

                    if (viewModel != null) {
                        // viewModel.brand
                        ObservableField<String> viewModelBrand = viewModel.getSearchCode();

                        if (viewModelBrand != null) {

                            // Setting the field marks bit 0x2 through onBrandTextChanged, so the
                            // next pass writes the same text back. TextViewBindingAdapter.setText
                            // skips text that has not changed, which prevents an update loop.
                            viewModelBrand.set(brandText);
                        }
                    }
                }
            };
    /**
     * Same reverse binding for nameInput, writing to the getSearchText field; that write marks bit
     * 0x4.
     */
    private InverseBindingListener nameWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Inverse of viewModel.name.value
                    //         is viewModel.name.value = nameText
                    String nameText =
                            TextViewBindingAdapter.getTextString(nameInput);
                    // localize variables for thread safety
                    // viewModel
                    CompetitorBrandViewModel viewModel =
                            CompetitorFormBinding.this.viewModel;

                    if (viewModel != null) {
                        // viewModel.name
                        ObservableField<String> viewModelName = viewModel.getSearchText();

                        if (viewModelName != null) {

                            viewModelName.set(nameText);
                        }
                    }
                }
            };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with
     * 0x20.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout container;

    public CompetitorFormBinding(@NonNull DataBindingComponent callback, @NonNull View root) {
        this(
            callback,
            root,
            ViewDataBinding.mapBindings(
                callback,
                root,
                7,
                INCLUDES,
                SPARSE_VIEWS));
    }

    private CompetitorFormBinding(
        @NonNull DataBindingComponent callback,
        @NonNull View root,
        @NonNull Object[] bindings) {
        // There are four observed local fields. onFieldChange treats 0 and 3 as the included
        // bindings, while 1 and 2 are the observable strings registered in executeBindings. The
        // base class receives the button from slot 6, the includes from slots 5 and 4 and the
        // inputs from slots 2 and 3.
        super(
            callback,
            root,
            4,
            (Button) bindings[6],
            (TitleListLayoutBinding) bindings[5],
            (TitleListLayoutBinding) bindings[4],
            (TextInputEditText) bindings[2],
            (TextInputEditText) bindings[3]);
        // initialize components
        setContainedBinding(this.brandTitle);
        // Linking both includes lets their rebind requests go through this binding.
        setContainedBinding(this.nameTitle);
        this.brandInput.setTag(null);
        this.nameInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        this.nameTitle.setLifecycleOwner(lifecycleOwner);
        this.brandTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if any of this binding's own bits is set or if either include
        // still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (nameTitle.hasPendingBindings()) {
            return true;
        }
        if (brandTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only bit 0x20 and invalidates both includes, so the next pass sets their
            // titles and required flags again.
            dirtyFlags = 0x20L;
        }
        nameTitle.invalidateAll();
        brandTitle.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(
        @Nullable
        CompetitorBrandViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass read both observables again and move their
            // registrations to the new view model's fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by the local field it came from; every handler reacts only to field
        // id 0 from its source.
        switch (localFieldId) {
            case 0:
                return onBrandChanged((TitleListLayoutBinding) object, fieldId);
            case 1:
                return onBrandTextChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onNameTextChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onNameChanged((TitleListLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 from the brand title include sets 0x1 and returns true so a rebind is requested.
     */
    private boolean onBrandChanged(TitleListLayoutBinding brandTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onNameChanged(TitleListLayoutBinding nameTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Bit 0x2 reruns only the brandInput text write, which mask 0x32 also triggers for a new view
     * model or a full invalidation.
     */
    private boolean onBrandTextChanged(ObservableField<String> brand, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Bit 0x4 reruns only the nameInput text write, through mask 0x34.
     */
    private boolean onNameTextChanged(ObservableField<String> name, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so bits set during this pass start another
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CompetitorBrandViewModel viewModel = this.viewModel;

        // viewModel.brand.value
        String viewModelBrandValue;
        // viewModel.name.value
        String viewModelNameValue;

        // 0x36 matches either field bit, the view model bit or full invalidation. For example,
        // typing in nameInput sets only 0x4, so the brand value stays null here and mask 0x32
        // skips the brandInput write.
        if ((dirtyFlags & 0x36L) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.brand
                ObservableField<String> viewModelBrand;
                if (viewModel != null) {
                    // read viewModel.brand
                    viewModelBrand = viewModel.getSearchCode();
                } else {
                    viewModelBrand = null;
                }
                // Registers the field as local field 1 so its later set calls reach
                // onBrandTextChanged; passing null removes any earlier registration.
                updateRegistration(1, viewModelBrand);

                if (viewModelBrand != null) {
                    // read viewModel.brand.value
                    viewModelBrandValue = viewModelBrand.get();
                } else {
                    viewModelBrandValue = null;
                }
            } else {
                viewModelBrandValue = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.name
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getSearchText();
                } else {
                    viewModelName = null;
                }
                // Same registration for local field 2; a null view model or a null field leaves
                // nameInput with null text.
                updateRegistration(2, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.value
                    viewModelNameValue = viewModelName.get();
                } else {
                    viewModelNameValue = null;
                }
            } else {
                viewModelNameValue = null;
            }
        } else {
            viewModelNameValue = null;
            viewModelBrandValue = null;
        }
        // Titles, required markers and watchers are set only on a full invalidation; brandTitle
        // holds the picked competitor (required), nameTitle its brand (optional).
        if ((dirtyFlags & 0x20L) != 0) {
            // Set Title And Required Title
            this.brandTitle
                    .setTitle(
                            getRoot()
                                    .getResources()
                                    .getString(R.string.prescription_competitor_name));
            this.brandTitle.setRequired(true);

            // Set Title And Required Title
            this.nameTitle
                    .setTitle(
                            getRoot()
                                    .getResources()
                                    .getString(R.string.competitor_product_brand));
            this.nameTitle.setRequired(false);
            // The watchers are attached on full invalidation. With the before, on and after
            // callbacks all null, each text change only calls the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.brandInput, null, null, null, this.brandWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.brandInput, viewModelBrandValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameValue);
        }
        // Both includes run their pending bindings after the titles and required flags above have
        // been set on them.
        ViewDataBinding.executeBindingsOn(this.nameTitle);
        ViewDataBinding.executeBindingsOn(this.brandTitle);
    }
}
