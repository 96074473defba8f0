package com.dalveno.generic.response;

public class BankAccountListResponse extends DataResponse<BankAccountListResponseData> {
}
