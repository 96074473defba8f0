package com.dalveno.generic.response;

public class LorlaToApproveResponse extends DataResponse<LorlaToApproveResponseData> {
}
