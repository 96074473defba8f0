package com.dalveno.generic.response;

public class NoticeBoardListResponse extends DataResponse<NoticeBoardListResponseData> {
}
