package com.dalveno.generic.response;

import com.dalveno.generic.dto.ProductBrandOrRxTelvoVexDTO;

public class ProductBrandTelvoVexListResponseData extends BaseListResponseData<ProductBrandOrRxTelvoVexDTO> {
}
