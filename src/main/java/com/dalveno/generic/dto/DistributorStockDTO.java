package com.dalveno.generic.dto;

public class DistributorStockDTO extends ProductStockDTO {
}
