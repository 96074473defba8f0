package com.dalveno.generic.response;

public class UserHasAnyExamResponse extends DataResponse<UserHasAnyExamResponseData> {
}
