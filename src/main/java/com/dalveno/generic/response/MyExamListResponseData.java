package com.dalveno.generic.response;

import com.dalveno.generic.dto.examV2.ExamInfoDTO;

public class MyExamListResponseData extends BaseListResponseData<ExamInfoDTO> {
}
