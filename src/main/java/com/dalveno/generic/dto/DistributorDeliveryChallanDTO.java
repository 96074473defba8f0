package com.dalveno.generic.dto;

public class DistributorDeliveryChallanDTO extends DeliveryChallanDTO {
}
