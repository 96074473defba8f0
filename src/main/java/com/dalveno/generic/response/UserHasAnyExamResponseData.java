package com.dalveno.generic.response;

public class UserHasAnyExamResponseData {
    private Boolean userHasAnyExam;

    public Boolean isUserHasAnyExam() {
        return userHasAnyExam;
    }
}
