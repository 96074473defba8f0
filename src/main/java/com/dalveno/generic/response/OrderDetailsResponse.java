package com.dalveno.generic.response;

public class OrderDetailsResponse extends DataResponse<OrderDetailsResponseData> {
}
