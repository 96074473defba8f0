package com.dalveno.generic.response;

public class NoticeBoardHasUpdateResponse extends DataResponse<NoticeBoardHasUpdateResponseData> {
}
