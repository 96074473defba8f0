/*
 * Extends the claim submit task so that one call records an approve or forward decision and also
 * reports it. approveClaim stores the two flags, writes them into the DTO and submits through the
 * parent. The overridden handleResponse runs the parent's checks and then builds a status message
 * from the stored flags, so the flags must be set before the reply arrives.
 */
package app.dorvira;

import android.content.Context;

import com.dalveno.generic.dto.DailyPelreRaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

@Deprecated
public class DailyPelreRaApproveTask extends DailyPelreRaSubmitTask {

    /**
     * Kept between approveClaim and the asynchronous reply so handleResponse can pick the status
     * text.
     */
    private Boolean forwarded;
    private Boolean approved;

    public DailyPelreRaApproveTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected void handleResponse(BaseAddResponse response) {
        try {
            super.handleResponse(response);
            // Approved takes priority over forwarded, and rejected is the default. With approved
            // false and forwarded true the forwarded text is used; with both false the rejected
            // text is used.
            String status = this.context.getResources().getString(R.string.common_status_rejected);
            if (CollectionUtils.isTrue(this.approved)) {
                status = this.context.getResources().getString(R.string.common_status_approved);
            } else if (CollectionUtils.isTrue(this.forwarded)) {
                status = this.context.getResources().getString(R.string.common_status_forwarded);
            }
            String message = DialogUtils.formatString(this.context, R.string.ta_da_approve_success_tv, status);
            showErrorThenRefresh(R.string.dialog_title_success, message);
        } catch (Exception e) {
            // Catches the ResponseException the parent throws on a failed check, so nothing leaves
            // this method and the success message is skipped.
            showErrorDialog(R.string.dialog_title_error, e.getMessage());
        }
    }

    public void approveClaim(DailyPelreRaDTO dailyPelreRaDTO, Boolean forwarded, Boolean approved) {
        this.forwarded = forwarded;
        this.approved = approved;
        // A null DTO is still submitted; only copying the flags into it is skipped.
        if (dailyPelreRaDTO != null) {
            dailyPelreRaDTO.setForwarded(forwarded);
            dailyPelreRaDTO.setIsApproved(approved);
        }
        super.submitClaim(dailyPelreRaDTO);
    }
}
