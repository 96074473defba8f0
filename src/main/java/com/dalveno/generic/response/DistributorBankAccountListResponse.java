package com.dalveno.generic.response;

public class DistributorBankAccountListResponse extends BaseResponse {
}
