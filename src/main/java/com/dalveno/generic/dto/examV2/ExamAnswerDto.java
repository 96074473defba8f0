package com.dalveno.generic.dto.examV2;

public class ExamAnswerDto {
    private Integer marks;
    private Integer totalMarks;

    public Integer getMarks() {
        return marks;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }
}
