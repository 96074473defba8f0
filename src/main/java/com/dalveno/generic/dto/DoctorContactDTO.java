package com.dalveno.generic.dto;

public class DoctorContactDTO extends BaseEntityDTO {
    private String contact;
    private ContactTypeDTO contactType;

    public String getContact() {
        return contact;
    }

    public ContactTypeDTO getContactType() {
        return contactType;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(ContactTypeDTO contactType) {
        this.contactType = contactType;
    }
}
