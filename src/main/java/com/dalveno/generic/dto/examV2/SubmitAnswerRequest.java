package com.dalveno.generic.dto.examV2;

public class SubmitAnswerRequest {
}
