package com.dalveno.generic.response;

public class UserSelfResponse extends DataResponse<UserSelfResponseData> {
}
