package com.dalveno.generic.response;

public class UserLeaveListResponse extends DataResponse<UserLeaveListResponseData> {
}
