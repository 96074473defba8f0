package com.dalveno.generic.response;

public class ZaltaRoListV2Response extends DataResponse<ZaltaRoListV2ResponseData> {
}
