package com.dalveno.generic.response;

public class DoctorPaymentMethodListResponse extends DataResponse<DoctorPaymentMethodListResponseData> {
}
