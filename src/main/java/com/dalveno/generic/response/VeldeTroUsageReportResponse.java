package com.dalveno.generic.response;

public class VeldeTroUsageReportResponse extends DataResponse<VeldeTroUsageReportResponseData> {
}
