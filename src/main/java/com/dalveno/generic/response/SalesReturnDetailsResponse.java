package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.SalesReturnDto;

public class SalesReturnDetailsResponse extends BaseResponse {
    private SalesReturnDto dto;

    public SalesReturnDto getDto() {
        return dto;
    }
}
