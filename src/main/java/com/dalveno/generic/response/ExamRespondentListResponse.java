package com.dalveno.generic.response;

public class ExamRespondentListResponse extends DataResponse<ExamRespondentListResponseData> {
}
