package com.dalveno.generic.dto.dms;

import com.dalveno.generic.dto.microservice.MarketDto;

import java.util.List;

public class MarketWiseInvoiceSummaryDto {
    private Double amount;
    private Integer chemistCount;
    private Integer count;
    private MarketDto market;
    private List<User> userList;

    public Double getAmount() {
        return amount;
    }

    public Integer getChemistCount() {
        return chemistCount;
    }

    public Integer getCount() {
        return count;
    }

    public MarketDto getMarket() {
        return market;
    }

    public List<User> getUserList() {
        return userList;
    }

    public static class User {
        private String name;
        private String roleName;

        public String getName() {
            return name;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
