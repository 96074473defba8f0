package com.dalveno.generic.response;

public class AttendanceListResponse extends DataResponse<AttendanceListResponseData> {
}
