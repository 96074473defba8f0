/*
 * Binds a list row for a user account. setItem stores the account, sets dirty bit 0x1 and requests
 * a rebind; executeBindings then reads the name, code and user role name and writes them
 * into three text views through BindingAdapters. Bit 0x2 marks a full invalidation, so mask 0x3
 * refreshes all three texts on either path. Nothing is observed, so changes made inside the
 * account object show only after setItem is called again.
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

import app.binding.adapters.BindingAdapters;

import com.dalveno.seliconPlus.bizPharma.R;

public class UserAndRoleListItemBinding extends QuestionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * codeText is held here rather than in the parent, which exposes container, titleText and
   * valueText.
   */
  @NonNull
  private final TextView codeText;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Both tables are null: every view this binding uses is the root or a tagged view, so no id
    // lookup is needed.
    sViewsWithIds = null;
  }

  public UserAndRoleListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UserAndRoleListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root itself, used as container; slots 1 to 3 are the tagged text views.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    this.codeText = (TextView) bindings[3];
    this.codeText.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemFirstName = null;
    java.lang.String itemTeamName = null;
    // The local copy keeps one account for the whole pass. A null item leaves all three strings
    // null, and those nulls are passed on to the adapters.
    app.distribution.UserAccount item = this.item;
    java.lang.String itemLastName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
            // read item.name
            itemFirstName = item.getName();
            // read item.code
            itemLastName = item.getCode();
            // read item.userRoleName
            itemTeamName = item.getUserRoleName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setLocalizedText(this.codeText, itemTeamName);
        // The code is combined with the common_bracket_text string resource through
        // setLabelWithText, which decides the final text.
        BindingAdapters.setLabelWithText(this.titleText, this.titleText.getResources().getString(R.string.common_bracket_text), itemLastName);
        BindingAdapters.setLocalizedText(this.valueText, itemFirstName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, replacing any pending bits, because the 0x3 test already covers both
        // paths.
        this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setItem(@Nullable app.distribution.UserAccount Item) {
    this.item = Item;
    synchronized(this) {
        this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
