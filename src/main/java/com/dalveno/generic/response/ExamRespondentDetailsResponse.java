package com.dalveno.generic.response;

public class ExamRespondentDetailsResponse extends DataResponse<ExamRespondentDetailsResponseData> {
}
