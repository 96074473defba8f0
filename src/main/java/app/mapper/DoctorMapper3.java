/*
 * Flattens a doctor's sub-segment links, from either DoctorDTO or DoctorInfoDto, into DoctorEntity
 * rows and concatenates rows across lists of doctors. Each row holds the link id in id and
 * the doctor id in doctorId. It also holds the sub-segment id and name in subSegmentId and
 * subSegmentName, and the parent segment id and name in segmentId and segmentName.
 */
package app.mapper;

import app.distribution.DoctorEntity;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorInfoDto;
import com.dalveno.generic.dto.DoctorSubSegmentDTO;
import com.dalveno.generic.dto.SegmentDTO;
import com.dalveno.generic.dto.SubSegmentDTO;

import java.util.ArrayList;
import java.util.List;

public class DoctorMapper3 {

  /**
   * Every non-null link produces a row even when its sub-segment or segment is missing; those
   * fields are simply left unset. A link with sub-segment 4 but no segment yields subSegmentId 4
   * and no segmentId. A null doctor or an empty list gives an empty list.
   */
  public static List<DoctorEntity> fromDoctorSubSegments(DoctorDTO doctor) {
    List<DoctorEntity> list = new ArrayList<DoctorEntity>();
    if (doctor != null) {
      List<DoctorSubSegmentDTO> subSegmentList = doctor.getDoctorSubSegmentList();
      if (CollectionUtils.isNotEmpty(subSegmentList)) {
        for (DoctorSubSegmentDTO doctorSubSegment : subSegmentList) {
          if (doctorSubSegment != null) {
            DoctorEntity o = new DoctorEntity();
            o.setId(doctorSubSegment.getId());
            o.setDoctorId(doctor.getId());
            SubSegmentDTO subSegment = doctorSubSegment.getSubSegment();
            if (subSegment != null) {
              o.setSubSegmentId(subSegment.getId());
              o.setSubSegmentName(subSegment.getName());
              SegmentDTO segment = subSegment.getSegment();
              if (segment != null) {
                o.setSegmentId(segment.getId());
                o.setSegmentName(segment.getName());
              }
            }
            list.add(o);
          }
        }
      }
    }
    return list;
  }

  /**
   * Same mapping for the DoctorInfoDto nested types, so rows from either source carry identical
   * field meanings.
   */
  public static List<DoctorEntity> fromDoctorInfoSubSegments(DoctorInfoDto doctor) {
    List<DoctorEntity> list = new ArrayList<DoctorEntity>();
    if (doctor != null) {
      List<DoctorInfoDto.DoctorSubSegmentDto> subSegmentList = doctor.getDoctorSubSegmentList();
      if (CollectionUtils.isNotEmpty(subSegmentList)) {
        for (DoctorInfoDto.DoctorSubSegmentDto doctorSubSegment : subSegmentList) {
          if (doctorSubSegment != null) {
            DoctorEntity o = new DoctorEntity();
            o.setId(doctorSubSegment.getId());
            o.setDoctorId(doctor.getId());
            DoctorInfoDto.DoctorSubSegmentDto.SubSegmentDto subSegment = doctorSubSegment.getSubSegment();
            if (subSegment != null) {
              o.setSubSegmentId(subSegment.getId());
              o.setSubSegmentName(subSegment.getName());
              DoctorInfoDto.DoctorSubSegmentDto.SubSegmentDto.SegmentDto segment = subSegment.getSegment();
              if (segment != null) {
                o.setSegmentId(segment.getId());
                o.setSegmentName(segment.getName());
              }
            }
            list.add(o);
          }
        }
      }
    }
    return list;
  }

  /**
   * Concatenates per-doctor rows in list order; null doctors add nothing and a null list gives an
   * empty list.
   */
  public static List<DoctorEntity> fromDoctorsSubSegments(List<DoctorDTO> list) {
    List<DoctorEntity> segmentList = new ArrayList<DoctorEntity>();
    if (list != null) {
      segmentList = new ArrayList<DoctorEntity>();
      for (DoctorDTO item : list) {
        segmentList.addAll(fromDoctorSubSegments(item));
      }
    }
    return segmentList;
  }

  /**
   * Same concatenation for DoctorInfoDto input.
   */
  public static List<DoctorEntity> fromDoctorInfosSubSegments(List<DoctorInfoDto> list) {
    List<DoctorEntity> segmentList = new ArrayList<DoctorEntity>();
    if (list != null) {
      segmentList = new ArrayList<DoctorEntity>();
      for (DoctorInfoDto item : list) {
        segmentList.addAll(fromDoctorInfoSubSegments(item));
      }
    }
    return segmentList;
  }
}
