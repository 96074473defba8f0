package com.dalveno.generic.response;

public class ChemistReturnBalanceResponse extends DataResponse<ChemistReturnBalanceBalanceResponseData> {
}
