package com.dalveno.generic.dto.examV2;

public class JoinExamRequest {
    private Long examId;

    public void setExamId(Long examId) {
        this.examId = examId;
    }
}
