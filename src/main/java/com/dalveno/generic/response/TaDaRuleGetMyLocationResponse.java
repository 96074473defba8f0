package com.dalveno.generic.response;

public class TaDaRuleGetMyLocationResponse extends BaseResponse {
}
