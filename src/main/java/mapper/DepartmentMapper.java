package mapper;

import app.distribution.NoteRecord;

import com.dalveno.generic.dto.InstituteDepartmentDTO;

public class DepartmentMapper {
    /**
     * The institute department a stored department row stands for: its server id (kept in
     * id) and name. A null row gives null.
     */
    public static InstituteDepartmentDTO toDepartment(NoteRecord model) {
        InstituteDepartmentDTO dto = null;
        if (model != null) {
            dto = new InstituteDepartmentDTO();
            dto.setId(model.getId());
            dto.setName(model.getName());
        }
        return dto;
    }
}
