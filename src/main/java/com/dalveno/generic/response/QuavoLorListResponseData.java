package com.dalveno.generic.response;

import com.dalveno.generic.dto.QuavoLorDTO;

public class QuavoLorListResponseData extends ListResponseData<QuavoLorDTO> {
}
