package com.dalveno.generic.dto.dms;

import java.util.List;

public class InvoiceAndDueByUserDto {
    private Double due;
    private Double netPayable;
    private Double paid;
    private UserDto user;

    public Double getDue() {
        return due;
    }

    public Double getNetPayable() {
        return netPayable;
    }

    public Double getPaid() {
        return paid;
    }

    public UserDto getUser() {
        return user;
    }

    public static class UserDto {
        private String code;
        private List<MarketDto> markets;
        private String name;
        private UserDto.UserRoleDto userRole;

        public String getCode() {
            return code;
        }

        public List<MarketDto> getMarkets() {
            return markets;
        }

        public String getName() {
            return name;
        }

        public UserDto.UserRoleDto getUserRole() {
            return userRole;
        }

        public static class UserRoleDto {
            private Long id;
            private Integer rank;

            public Long getId() {
                return id;
            }

            public Integer getRank() {
                return rank;
            }
        }
    }
}
