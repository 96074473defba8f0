package com.dalveno.generic.response;

import com.dalveno.generic.dto.SurveyDTO;

public class ExamListResponseData extends BaseListResponseData<SurveyDTO> {
}
