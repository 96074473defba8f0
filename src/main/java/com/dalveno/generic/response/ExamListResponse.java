package com.dalveno.generic.response;

public class ExamListResponse extends DataResponse<ExamListResponseData> {
}
