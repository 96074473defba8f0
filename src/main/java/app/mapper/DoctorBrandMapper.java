/*
 * Builds DoctorProductBrand rows from a doctor's brand links, for both the DoctorDTO and
 * DoctorInfoDto shapes, and concatenates rows across lists of doctors. Each row carries the link
 * id in id, the doctor id in doctorId, the brand id and name in productBrandId and
 * productBrandName, and the link priority in priority.
 */
package app.mapper;

import app.distribution.DoctorProductBrand;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.DoctorBrandDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorInfoDto;
import com.dalveno.generic.dto.ProductBrandDTO;

import java.util.ArrayList;
import java.util.List;

public class DoctorBrandMapper {

  /**
   * Links whose product brand is missing are dropped rather than emitted with empty brand fields;
   * a null doctor or an empty brand list gives an empty list.
   */
  public static List<DoctorProductBrand> fromDoctorBrands(DoctorDTO doctor) {
    List<DoctorProductBrand> list = new ArrayList<DoctorProductBrand>();
    if (doctor != null) {
      List<DoctorBrandDTO> brandList = doctor.getDoctorBrandList();
      if (CollectionUtils.isNotEmpty(brandList)) {
        for (DoctorBrandDTO doctorBrand : brandList) {
          ProductBrandDTO productBrand = doctorBrand.getProductBrand();
          if (productBrand != null) {
            DoctorProductBrand e = new DoctorProductBrand();
            e.setId(doctorBrand.getId());
            e.setDoctorId(doctor.getId());
            e.setProductBrandId(productBrand.getId());
            e.setProductBrandName(productBrand.getName());
            e.setPriority(doctorBrand.getPriority());
            list.add(e);
          }
        }
      }
    }
    return list;
  }

  /**
   * Same row layout as fromDoctorBrands. Here a null brand list gives an empty result directly,
   * and null links or links without a brand are skipped.
   */
  public static List<DoctorProductBrand> fromDoctorInfoBrands(DoctorInfoDto doctor) {
    List<DoctorProductBrand> list = new ArrayList<DoctorProductBrand>();
    if (doctor != null) {
      List<DoctorInfoDto.DoctorBrandDto> brandList = doctor.getDoctorBrandList();
      if (brandList != null) {
        for (DoctorInfoDto.DoctorBrandDto doctorBrand : brandList) {
          if (doctorBrand != null && doctorBrand.getBrand() != null) {
            DoctorProductBrand e = new DoctorProductBrand();
            e.setId(doctorBrand.getId());
            e.setDoctorId(doctor.getId());
            e.setProductBrandId(doctorBrand.getBrand().getId());
            e.setProductBrandName(doctorBrand.getBrand().getName());
            e.setPriority(doctorBrand.getPriority());
            list.add(e);
          }
        }
      }
    }
    return list;
  }

  /**
   * Concatenates per-doctor rows in list order; a null list gives an empty list.
   */
  public static List<DoctorProductBrand> fromDoctorsBrands(List<DoctorDTO> list) {
    List<DoctorProductBrand> brands = new ArrayList<DoctorProductBrand>();
    if (list != null) {
      for (DoctorDTO item : list) {
        brands.addAll(fromDoctorBrands(item));
      }
    }
    return brands;
  }

  public static List<DoctorProductBrand> fromDoctorInfosBrands(List<DoctorInfoDto> list) {
    List<DoctorProductBrand> brands = new ArrayList<DoctorProductBrand>();
    if (list != null) {
      for (DoctorInfoDto item : list) {
        brands.addAll(fromDoctorInfoBrands(item));
      }
    }
    return brands;
  }
}
