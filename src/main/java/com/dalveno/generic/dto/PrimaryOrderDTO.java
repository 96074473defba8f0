package com.dalveno.generic.dto;

public class PrimaryOrderDTO extends OrderBaseDTO {
}
