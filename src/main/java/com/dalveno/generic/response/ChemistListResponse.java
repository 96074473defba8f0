package com.dalveno.generic.response;

public class ChemistListResponse extends DataResponse<ChemistListResponseData> {
}
