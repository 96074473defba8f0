package com.dalveno.generic.response;

import com.dalveno.generic.dto.dms.InvoiceAndDueTotal;

public class InvoiceAndDueReportTotalResponse extends DataResponse<InvoiceAndDueTotal> {
}
