package com.dalveno.generic.response;

public class UserLeaveAccountListResponse extends DataResponse<UserLeaveAccountListResponseData> {
}
