package com.dalveno.generic.dto;

import java.util.List;

public class UserDTO extends BaseEntityDTO {
    private LocationDTO attendanceLocation;
    private String code;
    private String designation;
    private String image;
    private List<MarketLevelDTO> marketLevelHierarchy;
    private List<MarketDTO> marketList;
    private String mobile;
    private String name;
    private OrganizationDTO organization;
    private List<UserMarketDTO> userMarketList;
    private List<UserProductLineDTO> userProductLineList;
    private UserRoleDTO userRole;
    private String userType;

    public LocationDTO getAttendanceLocation() {
        return attendanceLocation;
    }

    public String getCode() {
        return code;
    }

    public String getDesignation() {
        return designation;
    }

    public String getImage() {
        return image;
    }

    public List<MarketLevelDTO> getMarketLevelHierarchy() {
        return marketLevelHierarchy;
    }

    public List<MarketDTO> getMarketList() {
        return marketList;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public OrganizationDTO getOrganization() {
        return organization;
    }

    public List<UserMarketDTO> getUserMarketList() {
        return userMarketList;
    }

    public List<UserProductLineDTO> getUserProductLineList() {
        return userProductLineList;
    }

    public UserRoleDTO getUserRole() {
        return userRole;
    }

    public String getUserType() {
        return userType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserRole(UserRoleDTO userRole) {
        this.userRole = userRole;
    }
}
