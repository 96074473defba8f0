/*
 * Retrofit declarations for veldeTro stock data. Three POSTs read lists or a usage report by
 * search criteria, and one posts an approve/disapprove body to approve an allocation. The
 * constants carry SAMPLE_STOCK names but resolve to veldeTro paths.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.VeldeTroAllocationListResponse;
import com.dalveno.generic.response.VeldeTroListResponse;
import com.dalveno.generic.response.VeldeTroUsageReportResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VeldeTroApi {

    String PATH_SAMPLE_STOCK_LIST = "veldeTro/list";
    String PATH_SAMPLE_STOCK_ALLOCATION_LIST = "veldeTro/allocationList";
    String PATH_SAMPLE_STOCK_USAGE_REPORT = "veldeTro/usageReport";
    /**
     * Approval sits under a nested allocation/ segment, unlike the flat list and report paths.
     */
    String PATH_APPROVE_SAMPLE_STOCK_ALLOCATION = "veldeTro/allocation/approve";


    @POST(PATH_SAMPLE_STOCK_LIST)
    Call<VeldeTroListResponse> listSampleStocks(@Body SearchCriteriaDTO searchCriteriaDTO);

    @POST(PATH_SAMPLE_STOCK_ALLOCATION_LIST)
    Call<VeldeTroAllocationListResponse> listVeldeTroAllocations(@Body SearchCriteriaDTO searchCriteriaDTO);

    @POST(PATH_SAMPLE_STOCK_USAGE_REPORT)
    Call<VeldeTroUsageReportResponse> fetchVeldeTroUsageReport(@Body SearchCriteriaDTO searchCriteriaDTO);

    @POST(PATH_APPROVE_SAMPLE_STOCK_ALLOCATION)
    Call<BaseApproveResponse> approveVeldeTroAllocation(@Body ApproveDisapproveDTO dto);
}
