package com.dalveno.generic.response;

import com.dalveno.generic.dto.OrderDTO;

public class OrderDetailsResponseData {
    private OrderDTO order;

    public OrderDTO getOrder() {
        return order;
    }
}
