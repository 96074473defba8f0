package app.mapper;

import com.dalveno.generic.dto.DoctorDTO;
import com.google.gson.Gson;

import app.distribution.Doctor;
import app.distribution.DoctorDataItem;
import model.DoctorListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for Doctor data model
 */
public class DoctorMapper {

    /**
     * Builds a list item from a stored record whose doctor is kept as JSON.
     */
    public static DoctorListItem toDoctor(DoctorDataItem dto) {
        DoctorListItem entity = null;
        if (dto != null) {
            entity = new DoctorListItem();
            // The JSON text is read from the record's code field.
            String json = dto.getCode();
            Gson gson = new Gson();
            DoctorDTO doctorDTO = gson.fromJson(json, DoctorDTO.class);
            Doctor doctor = DoctorMapper2.toDoctorRecord(doctorDTO);
            // The record's parentId is used both as the owner id and as the serial.
            doctor.setOwnerId(dto.getParentId());
            doctor.setSerial(dto.getParentId());
            entity.setDoctor(doctor);
            // Chambers are built from the parsed DTO, not from the mapped Doctor.
            entity.setChambers(ChamberMapper.toChambers(doctorDTO));
        }
        return entity;
    }

    public static List<DoctorListItem> toDoctorList(List<DoctorDataItem> dtoList) {
        List<DoctorListItem> entityList = null;
        if (dtoList != null) {
            entityList = new ArrayList<>();
            for (DoctorDataItem dto : dtoList) {
                DoctorListItem entity = toDoctor(dto);
                entityList.add(entity);
            }
        }
        return entityList;
    }
}
