package com.dalveno.generic.response;

public class AnswerJoinResponse extends DataResponse<AnswerJoinResponseData> {
}
