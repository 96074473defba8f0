/*
 * Turns calendar entries with doctor visit plans into two summaries. One gives, per product, how
 * many plan product entries list it; the other gives, per product, how many times each doctor's
 * plans list it. buildPlanData walks every plan, records doctors and products in the id maps, and
 * lets accumulate update the counting maps. It then builds one CallSummary per product for
 * doctorItems, and one per product with nested per-doctor CallSummaries for productItems. The
 * expanded flag is plain state for the fragment's header toggle.
 */
package app.adapters;

import android.app.Application;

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

public class PromotionalPlanViewModel extends AndroidViewModel {
  private MutableLiveData<List<CallSummary>> doctorItems;
  private MutableLiveData<List<CallSummary>> productItems;
  private boolean expanded;

  /**
   * Id lookups filled during buildPlanData and never cleared, so entries persist across calls. A
   * later DTO with the same id replaces the earlier one.
   */
  Map<Long, DoctorDTO> doctorsById;
  Map<Long, ProductDTO> productsById;

  public PromotionalPlanViewModel(Application application) {
    super(application);
    this.doctorItems = new MutableLiveData<>();
    this.productItems = new MutableLiveData<>();
    this.doctorsById = new HashMap<>();
    this.productsById = new HashMap<>();
  }

  public LiveData<List<CallSummary>> getDoctorItems() {
    return doctorItems;
  }

  public LiveData<List<CallSummary>> getProductItems() {
    return productItems;
  }

  public void buildPlanData(List<ItemList> items) {

    // Maps each product id to the number of plan product entries naming it, across all doctors.
    Map<Long, Integer> uniqueProductCountMap = new HashMap<>();
    // Maps each product id to a map of doctor id to the number of plan product entries for that
    // pair.
    Map<Long, Map<Long, Double>> productDoctor = new HashMap<>();

    //  Build product and doctor specific maps
    if (CollectionUtils.isNotEmpty(items)) {
      for (ItemList itemList : items) {
        // If the list item is null or empty
        // continue processing next item
        if (itemList == null || !CollectionUtils.isNotEmpty(itemList.getVisitPlans())) {
          continue;
        }

        for (DoctorVisitPlanDTO dto : itemList.getVisitPlans()) {
          // Ignore records without valid doctor or
          // products
          if (dto.getDoctor() == null || !CollectionUtils.isNotEmpty(dto.getVisitPlanProductList())) {
            continue;
          }

          Long doctorId = dto.getDoctor().getId();
          doctorsById.put(doctorId, dto.getDoctor());

          // accumulate changes this map in place and returns the same reference, so the assignment
          // keeps the same map.
          productDoctor =
              accumulate(
                  dto.getVisitPlanProductList(),
                  productDoctor,
                  dto.getDoctor(),
                  uniqueProductCountMap);
        }
      }
    }

    // Stays null when no product was counted, so null is passed to doctorItems rather than an
    // empty list.
    List<CallSummary> pc = null;
    // Per-product plan count list
    if (!uniqueProductCountMap.keySet().isEmpty()) {
      pc=new ArrayList<>();
      // Rows follow HashMap iteration order, so product order does not follow the order of the
      // plans.
      for (Long productId : uniqueProductCountMap.keySet()) {
        CallSummary item = new CallSummary();
        // Set the product
        item.setProduct(productsById.get(productId));
        // Set the per product count
        Integer productWiseQuantities = uniqueProductCountMap.get(productId);
        if (productWiseQuantities == null) {
          productWiseQuantities = 0;
        }
        double qty = productWiseQuantities;
        item.setAmount(qty);
        pc.add(item); // Add per unique product to list
      }
    }
    // Publish the list
    doctorItems.postValue(pc);

    // Like pc, this stays null when no product was seen.
    List<CallSummary> callSummaries = null;
    // Update Product specific summary list
    if (!productDoctor.keySet().isEmpty()) {
      callSummaries=new ArrayList<>();
      for (Long productId : productDoctor.keySet()) {
        // Doctor ids mapped to plan counts for this product
        Map<Long, Double> doctorCountMap = productDoctor.get(productId);
        // Proceed only if the above object is valid
        if (doctorCountMap == null) {
          continue;
        }

        // Product specific call summary list
        List<CallSummary> productCallSummaries = new ArrayList<>();

        // Iterate over doctor ids specific to this product
        for (Long doctorId : doctorCountMap.keySet()) {
          // Get the doctor
          DoctorDTO doctor = doctorsById.get(doctorId);
          // Get count specific to this Product and Doctor
          Double count = doctorCountMap.get(doctorId);

          // Build Call Summary Object and add to corresponding
          // list
          CallSummary callSummary = new CallSummary();
          callSummary.setDoctor(doctor);
          callSummary.setAmount(count);
          productCallSummaries.add(callSummary);
        }
        // Build Call Summary Object with corresponding doctor list
        CallSummary productWiseCallSummary = new CallSummary();
        // Set the product
        productWiseCallSummary.setProduct(productsById.get(productId));
        // Set the per product count
        Integer productWiseQuantities = uniqueProductCountMap.get(productId);
        if (productWiseQuantities == null) {
          productWiseQuantities = 0;
        }
        double qty = productWiseQuantities;
        // The product row carries its plan entry count. This equals the sum of its per-doctor
        // counts, because accumulate raises both together.
        productWiseCallSummary.setAmount(qty);
        productWiseCallSummary.setAlternatives(productCallSummaries);
        callSummaries.add(productWiseCallSummary);
      }
    }
    // Publish the list
    productItems.postValue(callSummaries);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }


  /**
   * Suppose doctor 7 has two plans each listing product 3, and doctor 9 has one such plan.
   * countMap then ends as {3=3} and productDoctorMap as {3={7=2.0, 9=1.0}}. A product listed twice
   * in one plan counts twice. A null product list or doctor leaves both maps untouched.
   */
  private Map<Long, Map<Long, Double>> accumulate(
          List<DoctorVisitPlanProductDTO> products,
          Map<Long, Map<Long, Double>> productDoctorMap,
          DoctorDTO doctor,
          Map<Long, Integer> countMap) {
    if (products == null || doctor == null) {
      return productDoctorMap;
    }

    for (DoctorVisitPlanProductDTO product : products) {
      Long currentCallProductId = product.getProduct().getId();
      // Product
      productsById.put(currentCallProductId, product.getProduct());

      // Number of plan entries listing this product
      countMap.put(currentCallProductId, incrementCount(countMap, currentCallProductId));

      // Doctor
      Map<Long, Double> countMapPerDoctor =
          productDoctorMap.get(currentCallProductId);

      if (countMapPerDoctor == null) {
        countMapPerDoctor = new HashMap<>();
        // The first sighting of this product starts a fresh doctor map with a count of 1.
        countMapPerDoctor.put(doctor.getId(), (double) 1);
      } else {
        Double count = countMapPerDoctor.get(doctor.getId());

        if (count == null) {
          count = 0d;
        }
        count = count + 1;

        countMapPerDoctor.put(doctor.getId(), count);
      }
      // Update to the original map
      productDoctorMap.put(currentCallProductId, countMapPerDoctor);
    }
    return productDoctorMap;
  }

  /**
   * Returns the stored count plus one, or 1 for an absent key. The key passed here is the product
   * id.
   */
  private Integer incrementCount(Map<Long, Integer> countMap, Long doctorId) {
    Integer count = countMap.get(doctorId);
    if (count != null) {
      count = count + 1;
    } else {
      count = 1;
    }
    return count;
  }

}
