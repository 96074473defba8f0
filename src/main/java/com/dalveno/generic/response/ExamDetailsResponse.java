package com.dalveno.generic.response;

public class ExamDetailsResponse extends DataResponse<ExamDetailsResponseData> {
}
