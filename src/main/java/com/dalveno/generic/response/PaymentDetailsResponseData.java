package com.dalveno.generic.response;

import com.dalveno.generic.dto.PaymentDTO;

public class PaymentDetailsResponseData {
    private PaymentDTO payment;

    public PaymentDTO getPayment() {
        return payment;
    }
}
