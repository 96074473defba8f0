package com.dalveno.generic.response;

import com.dalveno.generic.dto.lorlaTo.DoctorPaymentMethodDto;

public class DoctorPaymentMethodListResponseData extends ListResponseData<DoctorPaymentMethodDto> {
}
