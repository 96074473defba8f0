package com.dalveno.generic.response;

public class TargetAchievementReportResponse extends DataResponse<TargetAchievementReportResponseData> {
}
