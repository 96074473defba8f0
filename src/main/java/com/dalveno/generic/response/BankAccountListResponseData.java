package com.dalveno.generic.response;

import com.dalveno.generic.dto.BankAccountDTO;

public class BankAccountListResponseData extends BaseListResponseData<BankAccountDTO> {
}
