package com.dalveno.generic.response;

public class UserListResponse extends DataResponse<UserListResponseData> {
}
