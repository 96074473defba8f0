package com.dalveno.generic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity of 521 matches the highest internal number registered.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(521);

  // Maps the last block of layout resources to their internal layout numbers.
  private static void registerLayoutIds501To521() {
    // Keep each number unique and above 0 so that the block lookup stays correct.
    SparseIntArray ids = DataBinderMapperImpl.layoutIds;
    ids.put(R.layout.update_chemist_location_fragment, 501);
    ids.put(R.layout.update_location_and_image_fragment, 502);
    ids.put(R.layout.user_and_role_list_item, 503);
    ids.put(R.layout.user_attendance_report_fragment, 504);
    ids.put(R.layout.user_leave_report_fragment, 505);
    ids.put(R.layout.user_with_role_list_dialog_fragment, 506);
    ids.put(R.layout.user_with_role_list_item, 507);
    ids.put(R.layout.view_date_range_layout, 508);
    ids.put(R.layout.view_location_fragment, 509);
    ids.put(R.layout.visit_details_fragment, 510);
    ids.put(R.layout.visit_list_filter_dialog_fragment, 511);
    ids.put(R.layout.visit_list_fragment, 512);
    ids.put(R.layout.visit_list_item, 513);
    ids.put(R.layout.visit_manage_fragment, 514);
    ids.put(R.layout.visit_map_fragment, 515);
    ids.put(R.layout.weekdays_list_item, 516);
    ids.put(R.layout.weekend_details_fragment, 517);
    ids.put(R.layout.weekend_manage_fragment, 518);
    ids.put(R.layout.weekend_request_list_filter_dialog_fragment, 519);
    ids.put(R.layout.weekend_request_list_fragment, 520);
    ids.put(R.layout.weekend_request_list_item, 521);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for an unregistered layout, so internal numbers must start at 1
    // and 0 means this mapper does not handle the layout and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails at once with a RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout numbers.
      switch((localizedLayoutId - 1) / 50) {
        // The switch divides by 50 after subtracting 1: number 50 goes to helper 0, 51 to helper
        // 1, and 521 to helper 10.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        case 5:
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        case 6:
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        case 7:
          return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
        case 8:
          return internalGetViewDataBinding8(component, view, localizedLayoutId, tag);
        case 9:
          return internalGetViewDataBinding9(component, view, localizedLayoutId, tag);
        case 10:
          return internalGetViewDataBinding10(component, view, localizedLayoutId, tag);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and even a known layout ends in null here.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
