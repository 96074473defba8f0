/*
 * Binds an expense claim detail screen to an LanteRixViewModel. The claim LiveData supplies
 * the user, date, expense type, amount, note, approval status, attachment indicators and
 * edit/approve permissions. An included title section and an included approve button pair sit
 * inside the content layout. Setters and change callbacks only set dirty bits and request a
 * rebind. executeBindings clears the bits under the lock, rereads the claim when it or the view
 * model changed, pushes values into the views and includes, and finally flushes the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.expense.ui.LanteRixViewModel;
import app.binding.adapters.BindingAdapters;
import app.util.UserPrefs;
import app.util2.FormatUtils;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.ExpenseTypeDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class LanteRixBinding extends LanteRixDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Fourteen slots. Slot 1 includes the title section at slot 11 and the approve layout at slot
    // 12.
    includes = new ViewDataBinding.IncludedLayouts(14);
    includes.setIncludes(
        1,
        new String[] {"title_list_layout", "approve_layout"},
        new int[] {11, 12},
        new int[] {R.layout.title_list_layout, R.layout.approve_layout});
    // ll_info has no binding tag, so mapBindings finds it by id and places it in slot 13.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ll_info, 13);
  }

  // views
  private final ScrollView scrollView;
  private final LinearLayout contentLayout;
  private final TextView userNameView;
  private final TextView claimDateView;
  private final TextView expenseTypeView;
  private final TextView expenseView;
  private final TextView noteView;
  private final TextView statusView;
  private final TextView attachmentView;

  // each bit marks a binding whose value must be refreshed
  private long dirtyFlags = -1L;

  public LanteRixBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  private LanteRixBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are reserved: 0 for the approve layout, 1 for the title section and 2 for
    // the claim LiveData.
    super(bindingComponent, root, 3, (app.databinding.TitleListLayoutBinding) bindings[11],
        (app.databinding.ButtonPairBinding) bindings[12],
        (Button) bindings[10],
        (ImageView) bindings[9],
        (LinearLayout) bindings[13]);
    // Contained bindings report their changes to onFieldChange and follow this binding's
    // lifecycle.
    this.setContainedBinding(this.approvalListTitle);
    this.setContainedBinding(this.approveButtons);
    this.editButton.setTag(null);
    this.imageView.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.userNameView = (TextView) bindings[2];
    this.userNameView.setTag(null);
    this.claimDateView = (TextView) bindings[3];
    this.claimDateView.setTag(null);
    this.expenseTypeView = (TextView) bindings[4];
    this.expenseTypeView.setTag(null);
    this.expenseView = (TextView) bindings[5];
    this.expenseView.setTag(null);
    this.noteView = (TextView) bindings[6];
    this.noteView.setTag(null);
    this.statusView = (TextView) bindings[7];
    this.statusView.setTag(null);
    this.attachmentView = (TextView) bindings[8];
    this.attachmentView.setTag(null);
    // Stores this binding on the root and schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dirty bits are approve layout 0x1, title section 0x2, claim LiveData 0x4, viewModel 0x8 and
    // full invalidate 0x10. Only fieldId 0, the whole-object change, marks a bit.
    switch (localFieldId) {
      case 0:
        return onChangeApproveLayout(((app.databinding.ButtonPairBinding) object),
            fieldId);
      case 1:
        return onChangeTitleListLayout(((app.databinding.TitleListLayoutBinding) object),
            fieldId);
      case 2:
        return onChangeClaimData((LiveData<LanteRixDTO>) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeTitleListLayout(app.databinding.TitleListLayoutBinding objectTitleListLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeClaimData(LiveData<LanteRixDTO> objectClaimData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeApproveLayout(app.databinding.ButtonPairBinding objectApproveLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.approvalListTitle.setLifecycleOwner(lifecycleOwner);
    this.approveButtons.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(LanteRixViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    // The claim LiveData is fetched from the new model only later, in executeBindings.
    notifyPropertyChanged(219);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if any own bit is set or if either include still has work.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (approvalListTitle.hasPendingBindings()) {
      return true;
    }
    if (approveButtons.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the pending bits with 0x10, which both masks in executeBindings contain, so
      // everything is rebound and the approval title is set again.
      dirtyFlags = 0x10L;
    }
    approvalListTitle.invalidateAll();
    approveButtons.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Bits are taken and reset atomically, so changes arriving mid-pass are kept for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LanteRixViewModel viewModel = this.viewModel;
    boolean hasApprovals = false;
    Boolean canEdit = null;
    // 0x1c means the claim emitted, the view model was replaced or everything was invalidated. For
    // example, setViewModel sets 0x8, so 0x1c & 0x8 is nonzero and the claim is reread and
    // observed again.
    long claimDirty = 0x1cL & dirtyFlags;
    String claimDate;
    String note;
    String userName;
    boolean isFile;
    boolean isImage;
    boolean canApprove;
    List<ApprovalDTO> approvalList;
    Double expense;
    String expenseTypeName;
    Boolean isApproved;
    if (claimDirty != 0L) {
      LiveData<LanteRixDTO> claimData;
      if (viewModel != null) {
        claimData = viewModel.getClaim();
      } else {
        claimData = null;
      }
      // Moves the slot-2 observer to the current claim LiveData, or removes it when there is no
      // view model, so later emissions set 0x4.
      updateLiveDataRegistration(2, claimData);
      LanteRixDTO claim;
      if (claimData != null) {
        claim = claimData.getValue();
      } else {
        claim = null;
      }
      ExpenseTypeDTO expenseType;
      UserDTO user;
      String image;
      Boolean canApproveValue;
      // With no claim, every field is null and canApprove becomes false through safeUnbox. canEdit
      // stays a nullable Boolean because it goes to setVisibleNullable.
      if (claim != null) {
        claimDate = claim.getClaimDate();
        expenseType = claim.getExpenseType();
        approvalList = claim.getApprovalList();
        user = claim.getUser();
        image = claim.getImage();
        note = claim.getNote();
        canEdit = claim.getCanEdit();
        canApproveValue = claim.getCanApprove();
        isApproved = claim.getIsApproved();
        expense = claim.getExpense();
      } else {
        expense = null;
        claimDate = null;
        expenseType = null;
        approvalList = null;
        user = null;
        image = null;
        note = null;
        canEdit = null;
        canApproveValue = null;
        isApproved = null;
      }
      expenseTypeName = expenseType != null ? expenseType.getName() : null;
      hasApprovals = FormatUtils.isNotEmpty(approvalList);
      // The displayed name is resolved through UserPrefs from the root's context and the claim's
      // user.
      userName = UserPrefs.formatUserNameAndCode(getRoot().getContext(), user);
      // Both attachment checks read the same image string: isImage drives the image view and
      // isFile drives the attachment label.
      isFile = FormatUtils.isFile(image);
      isImage = FormatUtils.isImage(image);
      canApprove = ViewDataBinding.safeUnbox(canApproveValue);
    } else {
      expenseTypeName = null;
      userName = null;
      claimDate = null;
      expense = null;
      note = null;
      isApproved = null;
      approvalList = null;
      isFile = false;
      isImage = false;
      canApprove = false;
    }
    // Every claim-driven view and the approve buttons are rewritten together whenever any of the
    // 0x1c bits is set.
    if (claimDirty != 0L) {
      BindingAdapters.setVisibleIfTrue(this.approvalListTitle.getRoot(), hasApprovals);
      this.approveButtons.setEnabled(canApprove);
      BindingAdapters.setVisibleIfTrue(this.editButton, canEdit);
      BindingAdapters.setVisibleIfTrue(this.imageView, isImage);
      BindingAdapters.setLocalizedText(this.userNameView, userName);
      BindingAdapters.setDateStringText(this.claimDateView, claimDate);
      BindingAdapters.setLabelWithText(this.expenseTypeView, this.expenseTypeView.getResources().getString(R.string.expense_type_tv), expenseTypeName);
      BindingAdapters.setLabelWithAmount(this.expenseView, this.expenseView.getResources().getString(R.string.expense_tv), expense);
      BindingAdapters.setLabelWithText(this.noteView, this.noteView.getResources().getString(R.string.comment_tv), note);
      // The status text is derived from the approved flag together with the approval list.
      BindingAdapters.setStatusWithCount(this.statusView, isApproved, approvalList);
      BindingAdapters.setVisibleIfTrue(this.attachmentView, isFile);
    }
    if ((dirtyFlags & 0x10L) != 0L) {
      // The approval list title is a fixed string resource, written only on a full invalidate.
      this.approvalListTitle.setTitle(getRoot().getResources().getString(R.string.approval_list));
    }
    // The includes are flushed last, so the visibility, canApprove value and title pushed into
    // them above are applied in the same pass.
    ViewDataBinding.executeBindingsOn(this.approvalListTitle);
    ViewDataBinding.executeBindingsOn(this.approveButtons);
  }
}
