package com.dalveno.generic.response;

public class SurveyRespondentListResponse extends DataResponse<SurveyRespondentListResponseData> {
}
