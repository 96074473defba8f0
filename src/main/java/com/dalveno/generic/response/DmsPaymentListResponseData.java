package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.PaymentDto;

public class DmsPaymentListResponseData extends ListResponseData<PaymentDto> {
}
