package com.dalveno.generic.response;

import com.dalveno.generic.dto.LanteRixDTO;

public class LanteRixDetailsResponseData {
    private LanteRixDTO lanteRix;

    public LanteRixDTO getLanteRix() {
        return lanteRix;
    }
}
