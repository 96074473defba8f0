package com.dalveno.generic.response;

public class LanteRixListResponse extends DataResponse<LanteRixListResponseData> {
}
