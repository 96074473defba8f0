package com.dalveno.generic.response;

import com.dalveno.generic.dto.TargetAchievementDTO;

public class TargetAchievementReportResponseData extends BaseListResponseData<TargetAchievementDTO> {
}
