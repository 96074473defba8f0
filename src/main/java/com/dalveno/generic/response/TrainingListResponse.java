package com.dalveno.generic.response;

public class TrainingListResponse extends DataResponse<TrainingListResponseData> {
}
