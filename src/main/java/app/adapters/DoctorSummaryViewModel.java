/*
 * Aggregates visit plans from many ItemLists into per-doctor summaries published as two LiveData
 * lists. The first gives each doctor's number of visit plans. The second gives the same count plus
 * child rows with each product's total quantity across that doctor's plans. Doctors and products
 * are keyed by id, and the last DTO seen for an id is the one kept for display. Results go out
 * through postValue, so loadSummaries may run off the main thread; both lists are null when no
 * plan has a doctor.
 */
package app.adapters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanProductDTO;
import com.dalveno.generic.dto.ProductDTO;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.ItemList;
import app.model3.CallSummary;

public class DoctorSummaryViewModel extends AndroidViewModel {

  private MutableLiveData<List<CallSummary>> doctorCounts = new MutableLiveData<>();
  private MutableLiveData<List<CallSummary>> doctorProducts = new MutableLiveData<>();
  /**
   * Only stored and returned here; nothing in this class reads it.
   */
  private boolean hasPending;

  public DoctorSummaryViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Returns the next count but leaves storing it to the caller; an id not yet in the map gives 1.
   */
  private Integer incrementCount(Map<Long, Integer> map, Long doctorId) {
    Integer count = map.get(doctorId);
    return count != null ? count + 1 : 1;
  }

  /**
   * Adds each product's quantity to the running total for its id; two plans with 2 and 3 of one
   * product give 5.0. The map is created only when there are products, so a doctor whose plans
   * have none keeps a null map. productMap is shared by all doctors and keeps the last ProductDTO
   * for each id.
   */
  private Map<Long, Double> accumulateQuantities(List<DoctorVisitPlanProductDTO> products,
      Map<Long, Double> map, Map<Long, ProductDTO> productMap) {
    if (CollectionUtils.isNotEmpty(products)) {
      if (map == null) {
        map = new HashMap<>();
      }
      for (DoctorVisitPlanProductDTO visitPlanProduct : products) {
        if (visitPlanProduct.getProduct() != null) {
          Long productId = visitPlanProduct.getProduct().getId();
          Double quantity = map.get(productId);
          if (quantity == null) {
            quantity = 0.0;
          }
          quantity += visitPlanProduct.getQuantity();
          map.put(productId, quantity);
          productMap.put(productId, visitPlanProduct.getProduct());
        }
      }
    }
    return map;
  }

  public void loadSummaries(List<ItemList> allPlans) {
    Map<Long, DoctorDTO> doctorMap = new HashMap<>();
    Map<Long, Integer> countMap = new HashMap<>();
    Map<Long, Map<Long, Double>> doctorMaps = new HashMap<>();
    Map<Long, ProductDTO> doctorProductMap = new HashMap<>();
    if (CollectionUtils.isNotEmpty(allPlans)) {
      for (ItemList list : allPlans) {
        if (list != null && CollectionUtils.isNotEmpty(list.getVisitPlans())) {
          for (DoctorVisitPlanDTO visitPlan : list.getVisitPlans()) {
            if (visitPlan.getDoctor() != null) {
              // A null doctor id is a valid HashMap key, so plans whose doctor has no id are
              // grouped together.
              Long doctorId = visitPlan.getDoctor().getId();
              doctorMap.put(doctorId, visitPlan.getDoctor());
              countMap.put(doctorId, incrementCount(countMap, doctorId));
              Map<Long, Double> map = doctorMaps.get(doctorId);
              map = accumulateQuantities(visitPlan.getVisitPlanProductList(), map, doctorProductMap);
              // The result is stored back because accumulateQuantities may create a new map; it is
              // stored even when null, so every counted doctor also has a key here.
              doctorMaps.put(doctorId, map);
            }
          }
        }
      }
    }

    List<CallSummary> summaryList = null;
    // The order of the results follows HashMap iteration, not the input order.
    if (!countMap.keySet().isEmpty()) {
      summaryList = new ArrayList<>();
      for (Long doctorId : countMap.keySet()) {
        CallSummary callSummary = new CallSummary();
        callSummary.setDoctor(doctorMap.get(doctorId));
        Integer count = countMap.get(doctorId);
        if (count == null) count = 0;
        callSummary.setAmount(count.doubleValue());
        summaryList.add(callSummary);
      }
    }
    this.doctorCounts.postValue(summaryList);

    // The first list has already been posted, so reusing the variable for a new list leaves it
    // unchanged.
    summaryList = null;
    if (!countMap.keySet().isEmpty()) {
      summaryList = new ArrayList<>();
      // doctorMaps has the same keys as countMap, so every counted doctor appears; a doctor with
      // no product quantities gets null children.
      for (Long doctorId : doctorMaps.keySet()) {
        CallSummary doctorSummary = new CallSummary();
        doctorSummary.setDoctor(doctorMap.get(doctorId));
        Integer count = countMap.get(doctorId);
        if (count == null) count = 0;
        doctorSummary.setAmount(count.doubleValue());

        List<CallSummary> children = null;
        Map<Long, Double> map = doctorMaps.get(doctorId);
        if (map != null && !map.keySet().isEmpty()) {
          children = new ArrayList<>();
          for (Long productId : map.keySet()) {
            Double qty = map.get(productId);
            ProductDTO product = doctorProductMap.get(productId);
            CallSummary productSummary = new CallSummary();
            productSummary.setProduct(product);
            productSummary.setAmount(qty);
            children.add(productSummary);
          }
        }
        doctorSummary.setChildren(children);
        summaryList.add(doctorSummary);
      }
    }
    this.doctorProducts.postValue(summaryList);
  }

  public LiveData<List<CallSummary>> getDoctorCounts() {
    return doctorCounts;
  }

  public LiveData<List<CallSummary>> getDoctorProducts() {
    return doctorProducts;
  }

  public boolean getHasPending() {
    return hasPending;
  }

  public void setHasPending(boolean hasPending) {
    this.hasPending = hasPending;
  }
}
