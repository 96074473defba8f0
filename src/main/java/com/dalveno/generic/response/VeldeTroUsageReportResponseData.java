package com.dalveno.generic.response;

import com.dalveno.generic.dto.VeldeTroUsageReportDTO;

public class VeldeTroUsageReportResponseData extends BaseListResponseData<VeldeTroUsageReportDTO> {
}
