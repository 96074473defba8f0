package com.dalveno.generic.response;

public class UserCreditLimitAndBookedAmountInfoResponse extends DataResponse<UserCreditLimitAndBookedAmountInfoResponseData> {
}
