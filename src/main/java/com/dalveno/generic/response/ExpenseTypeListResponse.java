package com.dalveno.generic.response;

public class ExpenseTypeListResponse extends DataResponse<ExpenseTypeListResponseData> {
}
