/*
 * Binds a sale record and an editable switch onto one input row: an edit field, a label, two
 * computed amounts and a value taken from either the product or the customer. Setters store the
 * value, mark a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the lock and refreshes only the views whose inputs changed. Bits 0x1 (enabled), 0x2 (item)
 * and 0x4 (full refresh) come from callers, while executeBindings sets 0x8 and 0x10 itself to pick
 * the product or the customer branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.distribution.CustomerProfile;
import app.distribution.ItemDiscount;
import app.model.SaleRecord;
import app.util.OrderCalculator;

public class AmountInputBinding extends AmountInputBindingBase {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * every view is reached through the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    /**
     * Six is the count of views in the layout; mapBindings returns them in an array indexed as the
     * private constructor expects, with index 0 as the root.
     */
    public AmountInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private AmountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );

        // Each tag held the marker mapBindings used to find the view, and it is not needed once
        // the view is mapped.
        this.input.setTag(null);

        this.labelView.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.valueView.setTag(null);

        this.helperView.setTag(null);

        this.errorView.setTag(null);

        setRootTag(root);

        // This replaces the initial -1 with only the full-refresh bit 0x4, and the first
        // executeBindings still runs every branch because each outer mask includes 0x4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field only ever holds the setter bits and the full-refresh bit, and any of them
        // means executeBindings has work left.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is always false because the super call registered 0 observed fields, so no
        // observable change can reach this binding.
        return false;
    }

    @Override
    public void setEnabled(boolean editable) {
        // Bit 0x1 on its own only recomputes the two calculated amounts; the input, label and
        // error views keep their values.
        this.enabled = editable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setItem(SaleRecord summaryViewModel) {
        // Bit 0x2 refreshes all five views, since every one of them reads from the record.
        this.item = summaryViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter called during the pass
        // marks new work instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean editable = this.enabled;
        SaleRecord summaryViewModel = this.item;
        CustomerProfile summaryViewModelCustomer = null;
        ItemDiscount summaryViewModelProduct = null;
        boolean productNull = false;
        Double summaryViewModelQuantity = null;
        String summaryViewModelCustomerPhone = null;

        java.lang.Double summaryViewModelProductNullDiscountPercentageProductDiscountPercentage = null;
        java.lang.Double summaryViewModelProductDiscountPercentage = null;
        double calculateNetValueSummaryViewModelEditableCalculateTaxAmountSummaryViewModel = 0.0d;
        double calculateGrossValueSummaryViewModelEditable = 0.0d;
        java.lang.Double summaryViewModelCustomerCreditLimit = null;

        // Mask 0x7 covers enabled, item and full refresh. The inner 0x6 skips re-reading the
        // record when only enabled changed, but the net and gross amounts are recomputed either
        // way because OrderCalculator takes both the record and the switch.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                // With a null record, product, quantity and customer stay null; productNull then
                // becomes true and the customer branch yields a null credit limit.
                if (summaryViewModel != null) {
                    // read summaryViewModel.product
                    summaryViewModelProduct = summaryViewModel.getProduct();
                    // read summaryViewModel.quantity
                    summaryViewModelQuantity = summaryViewModel.getQuantity();
                    // read summaryViewModel.customer
                    summaryViewModelCustomer = summaryViewModel.getCustomer();
                }


                // Bits 0x8 and 0x10 are added to the local copy only, so they steer this pass and
                // never persist in the field.
                productNull = (summaryViewModelProduct) == (null);
                // The shown value comes from the customer when there is no product
                if (productNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }

                if (summaryViewModelCustomer != null) {
                    // read summaryViewModel.customer.phone
                    summaryViewModelCustomerPhone = summaryViewModelCustomer.getPhone();
                }
            }
            // read OrderCalculator.calculateNetValue(summaryViewModel, editable)
            calculateNetValueSummaryViewModelEditableCalculateTaxAmountSummaryViewModel = OrderCalculator.calculateNetValue(summaryViewModel, editable);
            // read OrderCalculator.calculateGrossValue(summaryViewModel, editable)
            calculateGrossValueSummaryViewModelEditable = OrderCalculator.calculateGrossValue(summaryViewModel, editable);
        }
        // The product rate is read only on the product branch, and the null check guards it a
        // second time.
        if ((dirtyFlags & 0x8L) != 0 && summaryViewModelProduct != null) {
            // read summaryViewModel.product.discountPercentage
            summaryViewModelProductDiscountPercentage = summaryViewModelProduct.getRate();
        }
        if ((dirtyFlags & 0x10L) != 0 && summaryViewModelCustomer != null) {
            // read summaryViewModel.customer.creditLimit
            summaryViewModelCustomerCreditLimit = summaryViewModelCustomer.getCreditLimit();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with no product and a customer whose credit limit is 5000.0, productNull is
            // true and the error view shows 5000.0. With a product at rate 10.0, it shows 10.0
            // instead.
            summaryViewModelProductNullDiscountPercentageProductDiscountPercentage = ((productNull) ? (summaryViewModelCustomerCreditLimit) : (summaryViewModelProductDiscountPercentage));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setDoubleLocalizedAmount(this.input, summaryViewModelQuantity);
            BindingAdapters.setLocalizedText(this.labelView, summaryViewModelCustomerPhone);
            BindingAdapters.setDoubleAmount(this.errorView, summaryViewModelProductNullDiscountPercentageProductDiscountPercentage);
        }
        // The net value goes to valueView and the gross value to helperView, including on a pass
        // triggered by setEnabled alone.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setDoubleAmount(this.valueView, calculateNetValueSummaryViewModelEditableCalculateTaxAmountSummaryViewModel);
            BindingAdapters.setDoubleAmount(this.helperView, calculateGrossValueSummaryViewModelEditable);
        }
    }
}
