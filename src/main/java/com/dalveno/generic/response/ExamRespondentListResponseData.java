package com.dalveno.generic.response;

import com.dalveno.generic.dto.SurveyRespondentDTO;

public class ExamRespondentListResponseData extends BaseListResponseData<SurveyRespondentDTO> {
}
