/*
 * Converts doctor data between the server DTOs (DoctorDTO and DoctorInfoDto) and the local Doctor
 * record. It also builds CompetitorItem pick-list entries for a doctor's linked institutes,
 * specialities, sub-specialities, brands and degrees. The two record builders flatten each nested
 * list into a joined display string plus a Gson JSON copy, both stored in Doctor fields whose
 * names do not match their content. restoreDegreesAndSpecialities later parses the country and
 * group JSON back into a DoctorDTO, so those two fields must keep the JSON form. All methods are
 * static and share no state, and every converter returns null for null input.
 */
package app.mapper;

import android.content.Context;

import app.distribution.Doctor;

import com.dalveno.generic.dto.AcademicDegreeDTO;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.ChamberTypeDTO;
import com.dalveno.generic.dto.DoctorBrandDTO;
import com.dalveno.generic.dto.GalvaNixDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.DoctorDegreeDTO;
import com.dalveno.generic.dto.DoctorDesignationDTO;
import com.dalveno.generic.dto.DoctorInfoDto;
import com.dalveno.generic.dto.DoctorMarketDTO;
import com.dalveno.generic.dto.DoctorSpecialityDTO;
import com.dalveno.generic.dto.DoctorSubSpecialityDTO;
import com.dalveno.generic.dto.InstituteDTO;
import com.dalveno.generic.dto.InstituteDoctorDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.ProductBrandDTO;
import com.dalveno.generic.dto.SpecialityDTO;
import com.dalveno.generic.dto.SubSpecialityDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model3.CompetitorItem;
import model.DoctorListItem;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DoctorMapper2 {

    /**
     * Pairs the flattened Doctor record with the chambers ChamberMapper builds from the same DTO.
     */
    public static DoctorListItem toDoctorDetail(DoctorDTO dto) {
        DoctorListItem item = null;
        if (dto != null) {
            item = new DoctorListItem();
            item.setDoctor(toDoctorRecord(dto));
            item.setChambers(ChamberMapper.toChambers(dto));
        }
        return item;
    }

    /**
     * Keeps one entry per input, so a null DTO in the list becomes a null item; a null list
     * returns null rather than an empty list.
     */
    public static List<DoctorListItem> toDoctorDetails(List<DoctorDTO> dtos) {
        List<DoctorListItem> items = null;
        if (dtos != null) {
            items = new ArrayList<>();
            for (DoctorDTO dto : dtos) {
                items.add(toDoctorDetail(dto));
            }

        }
        return items;
    }


    /**
     * Flattens a DoctorDTO into a Doctor: id goes to ownerId, code to alias, name to description,
     * address to reference and image to region. Each nested list is both joined into a readable
     * string and serialized with one shared Gson instance. The record can then be shown without
     * parsing and partly rebuilt later from the stored JSON.
     */
    public static Doctor toDoctorRecord(DoctorDTO doctorDTO) {
        Doctor doctor = null;
        if (doctorDTO != null) {
            doctor = new Doctor();
            doctor.setOwnerId(doctorDTO.getId());
            doctor.setAlias(doctorDTO.getCode());
            doctor.setDescription(doctorDTO.getName());
            doctor.setReference(doctorDTO.getAddress());
            doctor.setRegion(doctorDTO.getImage());

            //city
            List<String> list = new ArrayList<>();
            // Skips null links, links without a degree and blank names, so for degree names [MBBS,
            // null, ""] the joined city text comes from MBBS alone.
            List<DoctorDegreeDTO> doctorDegreeDTOList = doctorDTO.getDoctorDegreeList();
            if (CollectionUtils.isNotEmpty(doctorDegreeDTOList)) {
                for (DoctorDegreeDTO doctorDegreeDTO : doctorDegreeDTOList) {
                    if (doctorDegreeDTO != null) {
                        AcademicDegreeDTO academicDegreeDTO = doctorDegreeDTO.getDegree();
                        if (academicDegreeDTO != null) {
                            String item = academicDegreeDTO.getName();
                            if (CollectionUtils.hasText(item)) {
                                list.add(item);
                            }
                        }
                    }
                }
            }
            doctor.setCity(CollectionUtils.join(list));
            Gson gson = new Gson();
            // The whole degree list is also kept as JSON, including the null and blank entries the
            // display string skipped; Gson writes the text null when the list itself is null.
            // restoreDegreesAndSpecialities parses this field back, so its format must stay a JSON
            // array of DoctorDegreeDTO.
            doctor.setCountry(gson.toJson(doctorDTO.getDoctorDegreeList()));

            //status
            DoctorDesignationDTO designationDTO = doctorDTO.getDoctorDesignation();
            // Designation is optional; without it batchId and status keep whatever value a new
            // Doctor starts with.
            if (designationDTO != null) {
                doctor.setBatchId(designationDTO.getId());
                doctor.setStatus(designationDTO.getName());
            }

            //path
            list = new ArrayList<>();
            // Speciality names are filtered the same way as degrees and joined into path.
            List<DoctorSpecialityDTO> doctorSpecialityDTOList = doctorDTO.getDoctorSpecialityList();
            if (CollectionUtils.isNotEmpty(doctorSpecialityDTOList)) {
                for (DoctorSpecialityDTO doctorSpecialityDTO : doctorSpecialityDTOList) {
                    if (doctorSpecialityDTO != null) {
                        SpecialityDTO speciality = doctorSpecialityDTO.getSpeciality();
                        if (speciality != null) {
                            String item = speciality.getName();
                            if (CollectionUtils.hasText(item)) {
                                list.add(item);
                            }
                        }
                    }
                }
            }
            doctor.setPath(CollectionUtils.join(list));
            // This JSON copy is the one restoreDegreesAndSpecialities reads back into the DTO's
            // speciality list.
            doctor.setGroup(gson.toJson(doctorDTO.getDoctorSpecialityList()));

            //subtitle
            list = new ArrayList<>();
            List<DoctorSubSpecialityDTO> subSpecialityDTOList = doctorDTO.getDoctorSubSpecialityList();
            if (CollectionUtils.isNotEmpty(subSpecialityDTOList)) {
                for (DoctorSubSpecialityDTO doctorSubSpecialityDTO : subSpecialityDTOList) {
                    if (doctorSubSpecialityDTO != null) {
                        SubSpecialityDTO subSpecialityDTO = doctorSubSpecialityDTO.getSubSpeciality();
                        if (subSpecialityDTO != null) {
                            String item = subSpecialityDTO.getName();
                            if (CollectionUtils.hasText(item)) {
                                list.add(item);
                            }
                        }
                    }
                }
            }
            doctor.setSubtitle(CollectionUtils.join(list));

            //street
            doctor.setStreet(gson.toJson(doctorDTO.getDoctorSubSpecialityList()));

            //state
            list = new ArrayList<>();
            // Brand names from each link's product brand go into brands, while the raw brand
            // links, with priorities and ids, go into state as JSON.
            List<DoctorBrandDTO> brandDTOList = doctorDTO.getDoctorBrandList();
            if (CollectionUtils.isNotEmpty(brandDTOList)) {
                for (DoctorBrandDTO brandDTO : brandDTOList) {
                    if (brandDTO != null) {
                        ProductBrandDTO brandDto = brandDTO.getProductBrand();
                        if (brandDto != null) {
                            String item = brandDto.getName();
                            if (CollectionUtils.hasText(item)) {
                                list.add(item);
                            }
                        }
                    }
                }
            }
            doctor.setLine(CollectionUtils.join(list));
            doctor.setState(gson.toJson(doctorDTO.getDoctorBrandList()));

            //title & theme
            List<Long> longList = new ArrayList<>();
            list = new ArrayList<>();
            // Collects each market's id followed by its parents' ids, so a market 7 with parents 3
            // and 1 adds 7, 3, 1 to the title id string; ids repeated across markets are kept.
            // Category names of the same links go to theme whether or not the link has a market.
            List<DoctorMarketDTO> marketDTOList = doctorDTO.getDoctorMarketList();
            if (CollectionUtils.isNotEmpty(marketDTOList)) {
                for (DoctorMarketDTO marketDTO : marketDTOList) {
                    if (marketDTO != null) {
                        MarketDTO mailDto = marketDTO.getMarket();
                        if (mailDto != null) {
                            longList.add(mailDto.getId());
                            List<MarketDTO> parentNodes = mailDto.getParentList();
                            if (CollectionUtils.isNotEmpty(parentNodes)) {
                                for (MarketDTO dto : parentNodes) {
                                    if (dto != null) {
                                        longList.add(dto.getId());
                                    }
                                }
                            }
                        }

                        GalvaNixDTO galvaNixDTO = marketDTO.getCategory();
                        if (galvaNixDTO != null) {
                            String item = galvaNixDTO.getName();
                            if (CollectionUtils.hasText(item)) {
                                list.add(item);
                            }
                        }
                    }
                }
                // Title is set only when the market list is non-empty, whereas theme below is
                // always assigned from the possibly empty name list.
                doctor.setTitle(CollectionUtils.joinIds(longList));
            }
            doctor.setTheme(CollectionUtils.join(list));

            //tag, label
            List<InstituteDoctorDTO> instituteDoctorDTOList = doctorDTO.getDoctorInstituteList();
            // The JSON is written before the emptiness check, so an absent list still stores
            // Gson's null text in tag.
            doctor.setTag(gson.toJson(instituteDoctorDTOList));
            list = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(instituteDoctorDTOList)) {
                for (InstituteDoctorDTO instituteDoctorDTO : instituteDoctorDTOList) {
                    if (instituteDoctorDTO != null) {
                        InstituteDTO instituteDTO = instituteDoctorDTO.getInstitute();
                        if (instituteDTO != null) {
                            // Institute names are added without the hasText check the other lists
                            // use, so a null or blank name still takes part in the join.
                            list.add(instituteDTO.getName());
                        }
                    }
                }
            }
            doctor.setLabel(CollectionUtils.join(list));

            //ticketId, token, url
            List<ChamberDTO> chamberDTOList = doctorDTO.getChamberList();
            // Only the first chamber feeds ticketId, token and url. A null first chamber leaves
            // all three unset, while a chamber without a type still sets url.
            if (CollectionUtils.isNotEmpty(chamberDTOList)) {
                ChamberDTO chamberDTO = chamberDTOList.get(0);
                if (chamberDTO != null) {
                    ChamberTypeDTO chamberTypeDTO = chamberDTO.getChamberType();
                    if (chamberTypeDTO != null) {
                        doctor.setTicketId(chamberTypeDTO.getId());
                        doctor.setToken(chamberTypeDTO.getName());
                    }
                    doctor.setUrl(chamberDTO.getAddress());
                }
            }

            // The remaining scalar fields copy straight across into Doctor fields whose names
            // differ from the source; for example, remarks lands in zone and hobby in category.
            doctor.setVendor(doctorDTO.getDivision());
            doctor.setUnit(doctorDTO.getDistrict());
            doctor.setExtra(doctorDTO.getThana());
            doctor.setKind(doctorDTO.getUnion());
            doctor.setZone(doctorDTO.getRemarks());
            doctor.setRemarks(doctorDTO.getReligion());
            doctor.setNotes(doctorDTO.getMaritalStatus());
            doctor.setCategory(doctorDTO.getHobby());

            // Yearly business capacity is kept in score.
            doctor.setScore(doctorDTO.getYearlyBusinessCapacity());

            // Sub-segments, contacts and images are kept only as JSON, with no joined display
            // string.
            doctor.setPostcode(gson.toJson(doctorDTO.getDoctorSubSegmentList()));

            // Approval and the edit and approve permissions land in enabled, visible and locked
            // respectively.
            doctor.setEnabled(doctorDTO.getIsApproved());
            doctor.setVisible(doctorDTO.getCanEdit());
            doctor.setLocked(doctorDTO.getCanApprove());

            doctor.setFooter(gson.toJson(doctorDTO.getDoctorContactList()));
            doctor.setHeader(gson.toJson(doctorDTO.getDoctorImageList()));

            // Summary is written only when additional fields have values, so otherwise it keeps
            // its default instead of a JSON null.
            if (CollectionUtils.hasValues(doctorDTO.getAdditionalFields())) doctor.setSummary(gson.toJson(doctorDTO.getAdditionalFields()));

        }
        return doctor;
    }

    public static Doctor toDoctorRecordFromInfo(DoctorInfoDto doctorDTO) {
        Doctor doctor = null;
        if (doctorDTO != null) {
            doctor = new Doctor();
            doctor.setOwnerId(doctorDTO.getId());
            doctor.setAlias(doctorDTO.getCode());
            doctor.setDescription(doctorDTO.getName());
            doctor.setReference(doctorDTO.getAddress());
            doctor.setRegion(doctorDTO.getImageUrl());

            //city
            List<String> list = new ArrayList<>();
            List<DoctorInfoDto.DoctorDegreeDto> doctorDegreeDTOList = doctorDTO.getDoctorDegreeList();
            if (CollectionUtils.isNotEmpty(doctorDegreeDTOList)) {
                for (DoctorInfoDto.DoctorDegreeDto doctorDegreeDTO : doctorDegreeDTOList) {
                    if (doctorDegreeDTO != null && doctorDegreeDTO.getDegree() != null) {
                        String item = doctorDegreeDTO.getDegree().getName();
                        if (CollectionUtils.hasText(item)) {
                            list.add(item);
                        }
                    }
                }
            }
            doctor.setCity(CollectionUtils.join(list));
            Gson gson = new Gson();
            doctor.setCountry(gson.toJson(doctorDTO.getDoctorDegreeList()));

            //status
            DoctorInfoDto.DoctorDesignationDto designationDTO = doctorDTO.getDoctorDesignation();
            if (designationDTO != null) {
                doctor.setBatchId(designationDTO.getId());
                doctor.setStatus(designationDTO.getName());
            }

            //path
            list = new ArrayList<>();
            List<DoctorInfoDto.DoctorSpecialityDto> doctorSpecialityDTOList = doctorDTO.getDoctorSpecialityList();
            if (CollectionUtils.isNotEmpty(doctorSpecialityDTOList)) {
                for (DoctorInfoDto.DoctorSpecialityDto doctorSpecialityDTO : doctorSpecialityDTOList) {
                    if (doctorSpecialityDTO != null && doctorSpecialityDTO.getSpeciality() != null) {
                        String item = doctorSpecialityDTO.getSpeciality().getName();
                        if (CollectionUtils.hasText(item)) {
                            list.add(item);
                        }
                    }
                }
            }
            doctor.setPath(CollectionUtils.join(list));
            doctor.setGroup(gson.toJson(doctorDTO.getDoctorSpecialityList()));

            //subtitle
            list = new ArrayList<>();
            List<DoctorInfoDto.DoctorSubSpecialityDto> subSpecialityDTOList = doctorDTO.getDoctorSubSpecialityList();
            if (CollectionUtils.isNotEmpty(subSpecialityDTOList)) {
                for (DoctorInfoDto.DoctorSubSpecialityDto doctorSubSpecialityDTO : subSpecialityDTOList) {
                    if (doctorSubSpecialityDTO != null && doctorSubSpecialityDTO.getSubSpeciality() != null) {
                        String item = doctorSubSpecialityDTO.getSubSpeciality().getName();
                        if (CollectionUtils.hasText(item)) {
                            list.add(item);
                        }
                    }
                }
            }
            doctor.setSubtitle(CollectionUtils.join(list));

            //street
            doctor.setStreet(gson.toJson(doctorDTO.getDoctorSubSpecialityList()));

            //title & theme
            List<Long> longList = new ArrayList<>();
            list = new ArrayList<>();
            List<DoctorInfoDto.DoctorMarketDto> marketDTOList = doctorDTO.getDoctorMarketList();
            if (CollectionUtils.isNotEmpty(marketDTOList)) {
                for (DoctorInfoDto.DoctorMarketDto marketDTO : marketDTOList) {
                    if (marketDTO != null && marketDTO.getMarket() != null) {
                        longList.add(marketDTO.getMarket().getId());
                        List<DoctorInfoDto.DoctorMarketDto.ParentMarketDto> parentNodes = marketDTO.getMarket().getParentMarketList();
                        if (CollectionUtils.isNotEmpty(parentNodes)) {
                            for (DoctorInfoDto.DoctorMarketDto.ParentMarketDto dto : parentNodes) {
                                if (dto != null) {
                                    longList.add(dto.getId());
                                }
                            }
                        }
                    }
                    // Category is checked separately from market, so a link with a category but no
                    // market still adds its name to theme.
                    if (marketDTO != null && marketDTO.getCategory() != null) {
                        String item = marketDTO.getCategory().getmName();
                        if (CollectionUtils.hasText(item)) {
                            list.add(item);
                        }
                    }
                }
                doctor.setTitle(CollectionUtils.joinIds(longList));
            }
            doctor.setTheme(CollectionUtils.join(list));

            //tag, label
            List<DoctorInfoDto.InstituteDoctorDto> instituteDoctorDTOList = doctorDTO.getInstituteDoctorList();
            doctor.setTag(gson.toJson(instituteDoctorDTOList));
            list = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(instituteDoctorDTOList)) {
                for (DoctorInfoDto.InstituteDoctorDto instituteDoctorDTO : instituteDoctorDTOList) {
                    if (instituteDoctorDTO != null && instituteDoctorDTO.getInstitute() != null) {
                        list.add(instituteDoctorDTO.getInstitute().getName());
                    }
                }
            }
            doctor.setLabel(CollectionUtils.join(list));

            //ticketId, token, url
            List<DoctorInfoDto.ChamberDto> chamberDTOList = doctorDTO.getChamberList();
            if (CollectionUtils.isNotEmpty(chamberDTOList)) {
                DoctorInfoDto.ChamberDto chamberDTO = chamberDTOList.get(0);
                if (chamberDTO != null && chamberDTO.getChamberType() != null) {
                    doctor.setTicketId(chamberDTO.getChamberType().getId());
                    doctor.setToken(chamberDTO.getChamberType().getName());
                }
                if (chamberDTO != null) doctor.setUrl(chamberDTO.getAddress());
            }

            doctor.setVendor(doctorDTO.getDivision());
            doctor.setUnit(doctorDTO.getDistrict());
            doctor.setExtra(doctorDTO.getThana());
            doctor.setKind(doctorDTO.getUnionName());
            doctor.setZone(doctorDTO.getRemarks());
            doctor.setRemarks(doctorDTO.getReligion());
            doctor.setNotes(doctorDTO.getMaritalStatus());
            doctor.setCategory(doctorDTO.getHobby());

            doctor.setScore(doctorDTO.getYearlyBusinessCapacity());

            doctor.setPostcode(gson.toJson(doctorDTO.getDoctorSubSegmentList()));

            doctor.setEnabled(doctorDTO.getApproved());
            doctor.setVisible(doctorDTO.isCanEdit());
            doctor.setLocked(doctorDTO.isCanApprove());

            doctor.setFooter(gson.toJson(doctorDTO.getDoctorContactList()));
            doctor.setHeader(gson.toJson(doctorDTO.getDoctorImageList()));

            if (CollectionUtils.hasValues(doctorDTO.getAdditionalFields())) doctor.setSummary(gson.toJson(doctorDTO.getAdditionalFields()));

        }
        return doctor;
    }

    /**
     * One record per input, null entries included; a null list returns null.
     */
    public static List<Doctor> toDoctorRecords(List<DoctorDTO> doctorDTOList) {
        List<Doctor> records = null;
        if (doctorDTOList != null) {
            records = new ArrayList<>();
            for (DoctorDTO doctor : doctorDTOList) {
                Doctor item = toDoctorRecord(doctor);
                records.add(item);
            }
        }
        return records;
    }

    public static List<Doctor> toDoctorRecordsFromInfo(List<DoctorInfoDto> doctorDTOList) {
        List<Doctor> records = null;
        if (doctorDTOList != null) {
            records = new ArrayList<>();
            for (DoctorInfoDto doctor : doctorDTOList) {
                Doctor item = toDoctorRecordFromInfo(doctor);
                records.add(item);
            }
        }
        return records;
    }


    /**
     * Fills only id, name and code from ownerId, description and alias; every list and other field
     * of the new DTO is left at its default.
     */
    public static DoctorDTO toDoctorDto(Doctor doctor) {
        DoctorDTO dto = null;
        if (doctor != null) {
            dto = new DoctorDTO();
            dto.setId(doctor.getOwnerId());
            dto.setName(doctor.getDescription());
            dto.setCode(doctor.getAlias());
        }
        return dto;
    }

    /**
     * Each non-null link becomes an item whose id and name come from the institute and whose
     * linkId is the link's own id. A link without an institute still yields an item carrying only
     * linkId. Null elements are skipped, and null or empty input returns null.
     */
    public static List<CompetitorItem> toInstituteItems(List<InstituteDoctorDTO> instituteDoctorDTOList) {
        List<CompetitorItem> items = null;
        if (CollectionUtils.isNotEmpty(instituteDoctorDTOList)) {
            items = new ArrayList<>();
            for (InstituteDoctorDTO instituteDoctorDTO : instituteDoctorDTOList) {
                if (instituteDoctorDTO != null) {
                    CompetitorItem item = new CompetitorItem();
                    InstituteDTO instituteDTO = instituteDoctorDTO.getInstitute();
                    if (instituteDTO != null) {
                        item.setId(instituteDTO.getId());
                        item.setName(instituteDTO.getName());
                    }
                    item.setRecordId(instituteDoctorDTO.getId());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Same shape as toInstituteItems, taking id and name from the speciality and linkId from the
     * doctor-speciality link.
     */
    public static List<CompetitorItem> toSpecialityItems(List<DoctorSpecialityDTO> doctorSpecialityDTOList) {
        List<CompetitorItem> items = null;
        if (CollectionUtils.isNotEmpty(doctorSpecialityDTOList)) {
            items = new ArrayList<>();
            for (DoctorSpecialityDTO doctorSpecialityDTO : doctorSpecialityDTOList) {
                if (doctorSpecialityDTO != null) {
                    CompetitorItem item = new CompetitorItem();
                    SpecialityDTO specialityDTO = doctorSpecialityDTO.getSpeciality();
                    if (specialityDTO != null) {
                        item.setId(specialityDTO.getId());
                        item.setName(specialityDTO.getName());
                    }
                    item.setRecordId(doctorSpecialityDTO.getId());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Same shape as toInstituteItems over sub-speciality links.
     */
    public static List<CompetitorItem> toSubSpecialityItems(List<DoctorSubSpecialityDTO> doctorSubSpecialityDTOList) {
        List<CompetitorItem> items = null;
        if (CollectionUtils.isNotEmpty(doctorSubSpecialityDTOList)) {
            items = new ArrayList<>();
            for (DoctorSubSpecialityDTO doctorSubSpecialityDTO : doctorSubSpecialityDTOList) {
                if (doctorSubSpecialityDTO != null) {
                    CompetitorItem item = new CompetitorItem();
                    SubSpecialityDTO subSpecialityDTO = doctorSubSpecialityDTO.getSubSpeciality();
                    if (subSpecialityDTO != null) {
                        item.setId(subSpecialityDTO.getId());
                        item.setName(subSpecialityDTO.getName());
                    }
                    item.setRecordId(doctorSubSpecialityDTO.getId());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Same shape as toInstituteItems over brand links; order follows the input list, which
     * sortedBrandItems sorts first.
     */
    public static List<CompetitorItem> toBrandItems(List<DoctorBrandDTO> doctorBrandDTOS) {
        List<CompetitorItem> items = null;
        if (CollectionUtils.isNotEmpty(doctorBrandDTOS)) {
            items = new ArrayList<>();
            for (DoctorBrandDTO doctorBrandDTO : doctorBrandDTOS) {
                if (doctorBrandDTO != null) {
                    CompetitorItem item = new CompetitorItem();
                    ProductBrandDTO productBrandDTO = doctorBrandDTO.getProductBrand();
                    if (productBrandDTO != null) {
                        item.setId(productBrandDTO.getId());
                        item.setName(productBrandDTO.getName());
                    }
                    item.setRecordId(doctorBrandDTO.getId());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Sorts the caller's list in place with compareBrands before converting, so the caller sees
     * the reordered list afterwards. A null list skips sorting and toBrandItems then returns null.
     */
    public static List<CompetitorItem> sortedBrandItems(List<DoctorBrandDTO> doctorBrandDTOS) {
        Comparator<DoctorBrandDTO> sortByPriorityAndName = (o1, o2) -> compareBrands(o1, o2);
        if (doctorBrandDTOS != null) Collections.sort(doctorBrandDTOS, sortByPriorityAndName);
        return toBrandItems(doctorBrandDTOS);
    }

    /**
     * Same shape as toInstituteItems over degree links.
     */
    public static List<CompetitorItem> toDegreeItems(List<DoctorDegreeDTO> doctorDegreeDTOList) {
        List<CompetitorItem> items = null;
        if (CollectionUtils.isNotEmpty(doctorDegreeDTOList)) {
            items = new ArrayList<>();
            for (DoctorDegreeDTO doctorDegreeDTO : doctorDegreeDTOList) {
                if (doctorDegreeDTO != null) {
                    CompetitorItem item = new CompetitorItem();
                    AcademicDegreeDTO academicDegreeDTO = doctorDegreeDTO.getDegree();
                    if (academicDegreeDTO != null) {
                        item.setId(academicDegreeDTO.getId());
                        item.setName(academicDegreeDTO.getName());
                    }
                    item.setRecordId(doctorDegreeDTO.getId());
                    items.add(item);
                }
            }
        }
        return items;
    }


    /**
     * One display item per Doctor, with null entries mapping to null items.
     */
    public static List<CompetitorItem> toDisplayItems(Context context, List<Doctor> list) {
        List<CompetitorItem> items = null;
        if (list != null) {
            items = new ArrayList<>();
            for (Doctor doctor : list) {
                CompetitorItem item = toDisplayItem(context, doctor);
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Builds the label by filling the name_and_code_tv resource with the description, then the
     * alias, each passed through DialogUtils.displayText. The id comes from ownerId, and the raw
     * alias is kept as the code.
     */
    public static CompetitorItem toDisplayItem(Context context, Doctor doctor) {
        CompetitorItem item = null;
        if (doctor != null) {
            String name = String.format(context.getString(R.string.name_and_code_tv), DialogUtils.displayText(context, doctor.getDescription()), DialogUtils.displayText(context, doctor.getAlias()));
            item = new CompetitorItem(doctor.getOwnerId(), name);
            item.setCode(doctor.getAlias());
        }
        return item;
    }

    /**
     * Recovers the name by cutting the item name before the last dash that precedes the code, also dropping the one
     * character before the dash. For example, "Ann - A1" has its dash at index 4, so substring(0,
     * 3) gives "Ann". With no dash the index is -1, substring throws, and the exception is caught,
     * leaving the name unset; a null name ends the same way. Id and code are copied in every case.
     */
    public static DoctorDTO toDoctorDtoFromItem(CompetitorItem item) {
        DoctorDTO doctor = null;
        if (item != null) {
            doctor = new DoctorDTO();
            doctor.setId(item.getId());
            String alias = item.getName();
            try {
                String code = item.getCode();
                int index = code != null && alias.endsWith(code) ? alias.lastIndexOf("-", alias.length() - code.length() - 1) : alias.lastIndexOf("-");
                String name = alias.substring(0, index - 1);
                doctor.setName(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            doctor.setCode(item.getCode());
        }
        return doctor;
    }

    /**
     * Orders by priority through CollectionUtils.compare and, on a tie, by product brand name.
     * When either link lacks a product brand the result stays 0, and Collections.sort, being
     * stable, keeps those two in their existing order.
     */
    private static int compareBrands(DoctorBrandDTO o1, DoctorBrandDTO o2) {
        //sort by priority
        int compare = CollectionUtils.compare(o1.getPriority(), o2.getPriority());
        if (compare == 0) {
            //sort by name
            ProductBrandDTO p1 = o1.getProductBrand();
            ProductBrandDTO p2 = o2.getProductBrand();
            if (p1 != null && p2 != null) {
                compare = CollectionUtils.compare(p1.getName(), p2.getName());
            }
        }
        return compare;
    }

    /**
     * Parses the degree JSON from country and the speciality JSON from group, the fields both
     * record builders write, and replaces the DTO's lists with the results. A stored null text
     * parses to a null list.
     */
    public static void restoreDegreesAndSpecialities(Doctor doctor, DoctorDTO dto) {
        if (doctor != null && dto != null) {
            //degrees
            Gson gson = new Gson();
            List<DoctorDegreeDTO> degrees = gson.fromJson(doctor.getCountry(), new TypeToken<ArrayList<DoctorDegreeDTO>>(){}.getType());
            dto.setDoctorDegreeList(degrees);
            //specialities
            List<DoctorSpecialityDTO> specialities = gson.fromJson(doctor.getGroup(), new TypeToken<ArrayList<DoctorSpecialityDTO>>(){}.getType());
            dto.setDoctorSpecialityList(specialities);
        }
    }
}
