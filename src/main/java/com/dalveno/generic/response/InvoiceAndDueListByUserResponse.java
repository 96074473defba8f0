package com.dalveno.generic.response;

public class InvoiceAndDueListByUserResponse extends DataResponse<InvoiceAndDueListByUserResponseData> {
}
