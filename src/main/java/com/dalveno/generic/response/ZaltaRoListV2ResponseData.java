package com.dalveno.generic.response;

import com.dalveno.generic.dto.ZaltaRoInfoDTO;

public class ZaltaRoListV2ResponseData {
    private ZaltaRoInfoDTO zaltaRoInfo;

    public ZaltaRoInfoDTO getZaltaRoInfo() {
        return zaltaRoInfo;
    }
}
