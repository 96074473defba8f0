/*
 * Binding for the doctor's last-three-months performance form of a service proposal: target, sales,
 * achievement, DCC sales, DCC percentage, number of DCC and remarks, each typed into the
 * PerformanceViewModel's field and shown from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.welvovia.PerformanceViewModel;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.google.android.material.textfield.TextInputEditText;

public class DoctorLastThreeMonthsPerformanceAddFragmentBinding extends DoctorPerformanceAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout formLayout;
    @NonNull
    private final TextInputEditText targetInput;
    @NonNull
    private final TextInputEditText salesInput;
    @NonNull
    private final TextInputEditText achievementInput;
    @NonNull
    private final TextInputEditText dccSalesInput;
    @NonNull
    private final TextInputEditText dccPercentInput;
    @NonNull
    private final TextInputEditText numberOfDccInput;
    @NonNull
    private final TextInputEditText remarksInput;

    /** 0x1: viewModel, 0x2: currentId, 0x4: target, 0x8: sales, 0x10: achievement, 0x20: dccSales, 0x40: dccPercent, 0x80: numberOfDcc, 0x100: remarks, 0x200: full rebind. */
    private long mDirtyFlags = -1L;

    public DoctorLastThreeMonthsPerformanceAddFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DoctorLastThreeMonthsPerformanceAddFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.targetInput = (TextInputEditText) bindings[2];
        this.targetInput.setTag(null);
        this.salesInput = (TextInputEditText) bindings[3];
        this.salesInput.setTag(null);
        this.achievementInput = (TextInputEditText) bindings[4];
        this.achievementInput.setTag(null);
        this.dccSalesInput = (TextInputEditText) bindings[5];
        this.dccSalesInput.setTag(null);
        this.dccPercentInput = (TextInputEditText) bindings[6];
        this.dccPercentInput.setTag(null);
        this.numberOfDccInput = (TextInputEditText) bindings[7];
        this.numberOfDccInput.setTag(null);
        this.remarksInput = (TextInputEditText) bindings[8];
        this.remarksInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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

    @Override
    public void setViewModel(@Nullable PerformanceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCurrentId(@Nullable String currentId) {
        this.mCurrentId = currentId;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentId);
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
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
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
        PerformanceViewModel viewModel = mViewModel;
        ObservableField<String> target = null;
        ObservableField<String> sales = null;
        ObservableField<String> achievement = null;
        ObservableField<String> dccSales = null;
        ObservableField<String> dccPercent = null;
        ObservableField<String> numberOfDcc = null;
        ObservableField<String> remarks = null;
        if ((dirtyFlags & 0x205L) != 0) {
            if (viewModel != null) {
                target = viewModel.getTarget();
            }
            updateRegistration(0, target);
            TextViewBindingAdapter.setText(this.targetInput, target != null ? target.get() : null);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            if (viewModel != null) {
                sales = viewModel.getSales();
            }
            updateRegistration(1, sales);
            TextViewBindingAdapter.setText(this.salesInput, sales != null ? sales.get() : null);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            if (viewModel != null) {
                achievement = viewModel.getAchievement();
            }
            updateRegistration(2, achievement);
            TextViewBindingAdapter.setText(this.achievementInput, achievement != null ? achievement.get() : null);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if (viewModel != null) {
                dccSales = viewModel.getDccSales();
            }
            updateRegistration(3, dccSales);
            TextViewBindingAdapter.setText(this.dccSalesInput, dccSales != null ? dccSales.get() : null);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            if (viewModel != null) {
                dccPercent = viewModel.getDccPercent();
            }
            updateRegistration(4, dccPercent);
            TextViewBindingAdapter.setText(this.dccPercentInput, dccPercent != null ? dccPercent.get() : null);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            if (viewModel != null) {
                numberOfDcc = viewModel.getNumberOfDcc();
            }
            updateRegistration(5, numberOfDcc);
            TextViewBindingAdapter.setText(this.numberOfDccInput, numberOfDcc != null ? numberOfDcc.get() : null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
                remarks = viewModel.getRemarks();
            }
            updateRegistration(6, remarks);
            TextViewBindingAdapter.setText(this.remarksInput, remarks != null ? remarks.get() : null);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Typed text goes back into the view model's fields.
            TextViewBindingAdapter.setTextWatcher(this.targetInput, null, null, null, targetInputListener);
            TextViewBindingAdapter.setTextWatcher(this.salesInput, null, null, null, salesInputListener);
            TextViewBindingAdapter.setTextWatcher(this.achievementInput, null, null, null, achievementInputListener);
            TextViewBindingAdapter.setTextWatcher(this.dccSalesInput, null, null, null, dccSalesInputListener);
            TextViewBindingAdapter.setTextWatcher(this.dccPercentInput, null, null, null, dccPercentInputListener);
            TextViewBindingAdapter.setTextWatcher(this.numberOfDccInput, null, null, null, numberOfDccInputListener);
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, remarksInputListener);
        }
    }

    private final InverseBindingListener targetInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getTarget() != null) {
                viewModel.getTarget().set(TextViewBindingAdapter.getTextString(targetInput));
            }
        }
    };

    private final InverseBindingListener salesInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSales() != null) {
                viewModel.getSales().set(TextViewBindingAdapter.getTextString(salesInput));
            }
        }
    };

    private final InverseBindingListener achievementInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAchievement() != null) {
                viewModel.getAchievement().set(TextViewBindingAdapter.getTextString(achievementInput));
            }
        }
    };

    private final InverseBindingListener dccSalesInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getDccSales() != null) {
                viewModel.getDccSales().set(TextViewBindingAdapter.getTextString(dccSalesInput));
            }
        }
    };

    private final InverseBindingListener dccPercentInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getDccPercent() != null) {
                viewModel.getDccPercent().set(TextViewBindingAdapter.getTextString(dccPercentInput));
            }
        }
    };

    private final InverseBindingListener numberOfDccInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getNumberOfDcc() != null) {
                viewModel.getNumberOfDcc().set(TextViewBindingAdapter.getTextString(numberOfDccInput));
            }
        }
    };

    private final InverseBindingListener remarksInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PerformanceViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getRemarks() != null) {
                viewModel.getRemarks().set(TextViewBindingAdapter.getTextString(remarksInput));
            }
        }
    };
}
