package com.dalveno.generic.dto;

public class GenericGroupDTO extends BaseEntityDTO {
}
