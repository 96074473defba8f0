package com.dalveno.generic.response;

public class SurveyListResponse extends DataResponse<SurveyListResponseData> {
}
