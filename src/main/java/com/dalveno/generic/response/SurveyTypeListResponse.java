package com.dalveno.generic.response;

public class SurveyTypeListResponse extends DataResponse<SurveyTypeListResponseData> {
}
