package com.dalveno.generic.response;

public class ContactTypeListResponse extends DataResponse<ContactTypeListResponseData> {
}
