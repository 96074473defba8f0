package com.dalveno.generic.response;

public class UserUploadProfileImageResponse extends DataResponse<UserUploadProfileImageResponseData> {
}
