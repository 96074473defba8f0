package com.dalveno.generic.response;

public class PaymentDetailsResponse extends DataResponse<PaymentDetailsResponseData> {
}
