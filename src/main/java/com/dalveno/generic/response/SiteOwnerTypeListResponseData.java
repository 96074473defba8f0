package com.dalveno.generic.response;

import com.dalveno.generic.dto.SiteOwnerTypeDTO;

public class SiteOwnerTypeListResponseData extends BaseListResponseData<SiteOwnerTypeDTO> {
}
