package com.dalveno.generic.response;

public class UserRoleVisitWithListResponse extends DataResponse<UserRoleVisitWithListResponseData> {
}
