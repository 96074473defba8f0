package com.dalveno.generic.response;

public class ValneBexListByMarketResponse extends DataResponse<ValneBexListByMarketResponseData> {
}
