package com.dalveno.generic.response;

public class OrganizationBankAccountListResponse extends BaseResponse {
}
