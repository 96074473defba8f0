package com.dalveno.generic.response;

import com.dalveno.generic.dto.examV2.AnsweringQuestionDto;

public class AnswerJoinResponseData extends BaseListResponseData<AnsweringQuestionDto> {
}
