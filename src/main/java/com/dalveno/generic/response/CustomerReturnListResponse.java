package com.dalveno.generic.response;

public class CustomerReturnListResponse extends BaseResponse {
}
