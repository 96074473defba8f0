package com.dalveno.generic.response;

import com.dalveno.generic.dto.CreditLimitDTO;

public class UserCreditLimitAndBookedAmountInfoResponseData {
    private CreditLimitDTO creditLimit;

    public CreditLimitDTO getCreditLimit() {
        return creditLimit;
    }
}
