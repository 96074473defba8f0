package app.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveno.generic.dto.ApprovalDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.List;

/**
 * Fills a details screen's approval section: one line per approver, "name (code), designation,
 * date and time", in the order the approvals come. The container's earlier lines are removed
 * first, so a screen can call it again when its data is emitted again. Approvals without an
 * approver give no line.
 */
public class ApprovalListBuilder {

    public static void build(Context context, ViewGroup container, List<ApprovalDTO> approvalList) {
        container.removeAllViews();
        if (CollectionUtils.isEmpty(approvalList)) return;
        for (ApprovalDTO approval : approvalList) {
            if (approval == null) continue;
            UserDTO approvedBy = approval.getApprovedBy();
            if (approvedBy == null) continue;
            String text = String.format(
                    context.getString(R.string.approval_name_code_designation_date_time_tv),
                    DialogUtils.getDisplayText(context, approvedBy.getName()),
                    DialogUtils.getDisplayText(context, approvedBy.getCode()),
                    DialogUtils.getDisplayText(context, approvedBy.getDesignation()),
                    DialogUtils.getDisplayText(context, DateUtils.formatDateTime(approval.getCreatedAt())));
            TextView view = new TextView(context);
            view.setText(text);
            container.addView(view);
        }
    }

    /**
     * For approvals kept on a stored row as JSON text (the chemist row keeps them so).
     */
    public static void build(Context context, ViewGroup container, String approvalListJson) {
        List<ApprovalDTO> approvalList = null;
        if (CollectionUtils.hasText(approvalListJson)) {
            approvalList = new Gson().fromJson(approvalListJson, new TypeToken<List<ApprovalDTO>>() {}.getType());
        }
        build(context, container, approvalList);
    }
}
