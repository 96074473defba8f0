package com.dalveno.generic.dto;

public class TherapeuticGroupDTO extends BaseEntityDTO {
}
