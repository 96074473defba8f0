package com.dalveno.generic.dto;

public class DistributorReturnDTO extends ReturnDTO {
}
