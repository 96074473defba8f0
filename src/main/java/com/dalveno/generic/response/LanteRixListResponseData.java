package com.dalveno.generic.response;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.dto.LanteRixListStat;

public class LanteRixListResponseData extends BaseListResponseData<LanteRixDTO> {
    private LanteRixListStat stat;

    public LanteRixListStat getStat() {
        return stat;
    }
}
