package com.dalveno.generic.response;

public class ExamResultMyAnswerPaperResponse extends DataResponse<ExamResultMyAnswerPaperResponseData> {
}
