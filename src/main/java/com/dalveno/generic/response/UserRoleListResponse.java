package com.dalveno.generic.response;

public class UserRoleListResponse extends DataResponse<UserRoleListResponseData> {
}
