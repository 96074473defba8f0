/*
 * Maps site owner types to and from AccountRecord, keeping the DTO id in id and the name in
 * name, so a round trip returns the same id and name.
 */
package app.mapper;

import com.dalveno.generic.dto.SiteOwnerTypeDTO;

import app.distribution.AccountRecord;

import java.util.ArrayList;
import java.util.List;

public class SiteOwnerTypeMapper {

    public static AccountRecord toSiteOwnerTypeRecord(SiteOwnerTypeDTO dto) {
        AccountRecord record = null;
        if (dto != null) {
            record = new AccountRecord();
            record.setId(dto.getId());
            record.setName(dto.getName());
        }
        return record;
    }

    /**
     * One record per DTO, with null entries staying null; a null list returns null.
     */
    public static List<AccountRecord> toModelList(List<SiteOwnerTypeDTO> list) {
        List<AccountRecord> records = null;
        if (list != null) {
            records = new ArrayList<>();
            for (SiteOwnerTypeDTO dto : list) {
                AccountRecord record = toSiteOwnerTypeRecord(dto);
                records.add(record);
            }
        }
        return records;
    }

    public static SiteOwnerTypeDTO toSiteOwnerTypeDto(AccountRecord record) {
        SiteOwnerTypeDTO dto = null;
        if (record != null) {
            dto = new SiteOwnerTypeDTO();
            dto.setId(record.getId());
            dto.setName(record.getName());
        }
        return dto;
    }
}
