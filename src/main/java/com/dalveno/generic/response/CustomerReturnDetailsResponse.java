package com.dalveno.generic.response;

public class CustomerReturnDetailsResponse extends BaseResponse {
}
