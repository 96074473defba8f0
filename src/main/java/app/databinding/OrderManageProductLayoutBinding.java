/*
 * Keeps an order-item layout in step with an OrderViewModel. It shows the view model's amount text
 * in an editable field and copies the user's edits back. It shows a row container only when
 * adjustment is enabled, and hands the same view model to an included total card. Setters and
 * change callbacks never touch views; they only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, updates only the views
 * whose inputs changed, then runs the included card's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.order2.OrderViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.seliconPlus.bizPharma.R;

public class OrderManageProductLayoutBinding extends AbstractAddOrderItemBinding {
    /**
     * sIncludes places one included layout inside the root at slot 0, stored at index 3.
     * sViewsWithIds maps plain view ids to indexes 4 to 12 of the array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 13 matches the count passed to mapBindings, so the array holds indexes 0
        // through 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"order_manage_total_card_layout"}, new int[]{3}, new int[]{R.layout.order_manage_total_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_tv, 4);
        sViewsWithIds.put(R.id.add_order_icon, 5);
        sViewsWithIds.put(R.id.item_tv, 6);
        sViewsWithIds.put(R.id.unit_price_tv, 7);
        sViewsWithIds.put(R.id.quantity_tv, 8);
        sViewsWithIds.put(R.id.tv_tp, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
        sViewsWithIds.put(R.id.ll_item, 11);
        sViewsWithIds.put(R.id.product_auto_complete_tv, 12);
    }

    /**
     * Pending-work bits: 0x1 means the amount text field changed, 0x2 the included card changed,
     * 0x4 a new item was set, and 0x8 a full refresh is due. The value starts at -1, with every
     * bit set, until the constructor's invalidateAll reduces it to 8.
     */
    private long mDirtyFlags = -1;
    // Two-way binding: copies the edited text back into item.getAmountText().
    private InverseBindingListener mTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs whenever the user edits searchEditText, because executeBindings attaches this
            // callback through setTextWatcher. It reads the field's current text as a String.
            String str = null;
            str = TextViewBindingAdapter.getTextString(searchEditText);
            
            OrderViewModel ViewModel = item;
            // item != null
            boolean ViewModelJavaLangObjectNull = false;
            // item.getAmountText()
            ObservableField<String> ViewModelItemGetAmountTextCallbackSearchTextCallback = null;
            // item.getAmountText() != null
            boolean ViewModelItemGetAmountTextCallbackSearchTextCallbackJavaLangObjectNull = false;
            
            
            
            // Each link is checked: with no item, or with an item whose amount field is null, the
            // typed text is dropped instead of stored.
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {
                
                
                ViewModelItemGetAmountTextCallbackSearchTextCallback = ViewModel.getAmountText();
                
                ViewModelItemGetAmountTextCallbackSearchTextCallbackJavaLangObjectNull = (ViewModelItemGetAmountTextCallbackSearchTextCallback) != (null);
                if (ViewModelItemGetAmountTextCallbackSearchTextCallbackJavaLangObjectNull) {
                    // Setting the field notifies its observers. Through the registration made in
                    // executeBindings, that reaches onChangeSearchText, which marks bit 0x1 and
                    // schedules another pass.
                    ViewModelItemGetAmountTextCallbackSearchTextCallback.set(((str)));
                }
            }
        }
    };
    
    private final ConstraintLayout mboundView0;

    public OrderManageProductLayoutBinding(DataBindingComponent bindingScope, View root) {
        // mapBindings walks the inflated view tree and fills a 13-slot array; the private
        // constructor then casts views out of it by index.
        this(bindingScope, root, mapBindings(bindingScope, root, 13, sIncludes, sViewsWithIds));
    }
    private OrderManageProductLayoutBinding(DataBindingComponent bindingScope, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching cases 0 and 1 in onFieldChange.
        // The view indexes passed here must match the tables built in the static block.
        super(bindingScope, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (SixTextBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEditText.setTag(null);
        this.rowContainer.setTag(null);
        // Links the total card as a child binding. This class then drives it explicitly from
        // hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings.
        setContainedBinding(this.totalCard);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass runs every branch, including the one that
        // attaches the text watcher.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any bit set or when the included card still has work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every branch in executeBindings tests a mask
                // that includes 0x8, so older bits add nothing.
                mDirtyFlags = 8;
        }
        totalCard.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is the amount field registered in
        // executeBindings, and 1 is the included card.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeIncludeLayout(((SixTextBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> ObjectSearchText, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Only a whole-object change (fieldId 0) marks the field dirty; any other id
                // returns false and no rebind is requested.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeLayout(SixTextBinding IncludeLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        totalCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(OrderViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the amount field and the adjustment flag, and
            // pass the new item to the card.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel item = this.item;
        // read item.isAdjustmentEnabled()
        boolean itemIsAdjustmentEnabled = false;
        // read item.getAmountText()
        ObservableField<String> ItemGetAmountTextInt = null;
        // read item.getAmountText().get()
        String ItemGetAmountTextIntValue = null;

        // 0xd is 0x1, 0x4 and 0x8 together. Example: flags 0x1 (the user typed) enter this block,
        // but 0x1 & 0xc is 0. So isAdjustmentEnabled is not read again and the row container keeps
        // its state.
        if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    // read item.getAmountText()
                    ItemGetAmountTextInt = item.getAmountText();
                }
                // Points slot 0 at the current amount field, or at null when there is no item, so
                // only the field of the bound item can mark bit 0x1.
                updateRegistration(0, ItemGetAmountTextInt);


                if (ItemGetAmountTextInt != null) {
                    // read item.getAmountText().get()
                    ItemGetAmountTextIntValue = ItemGetAmountTextInt.get();
                }
            // 0xc is 0x4 and 0x8. The adjustment flag is not observed, so it is refreshed only
            // when the item is replaced or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.isAdjustmentEnabled()
                        itemIsAdjustmentEnabled = item.isAdjustmentEnabled();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, ItemGetAmountTextIntValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full refresh, once after construction or after
            // invalidateAll, not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, mTextCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null item the flag stays false, and that value is what reaches
            // setVisibleIfTrue. The card receives the same item, null included.
            BindingAdapters.setVisibleIfTrue(this.rowContainer, itemIsAdjustmentEnabled);
            this.totalCard.setItem(item);
        }
        // Runs the card's pending bindings in this same pass, after its item has been set above.
        executeBindingsOn(totalCard);
    }
}
