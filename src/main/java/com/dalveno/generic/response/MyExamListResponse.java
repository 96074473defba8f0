package com.dalveno.generic.response;

public class MyExamListResponse extends DataResponse<MyExamListResponseData> {
    private Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }
}
