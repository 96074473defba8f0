package com.dalveno.generic.response.customResponse;

import com.dalveno.generic.response.MyExamListResponseData;

/**
 * Hands a page of the user's exams to the listener together with the upcoming flag it was asked
 * with and the server's timestamp.
 */
public class MyExamListCustomResponse {
    private MyExamListResponseData responseData;
    private boolean upcoming;
    private Long serverTimeStamp;

    public void setResponseData(MyExamListResponseData responseData) {
        this.responseData = responseData;
    }

    public void setUpcoming(boolean upcoming) {
        this.upcoming = upcoming;
    }

    public void setServerTimeStamp(Long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }
}
