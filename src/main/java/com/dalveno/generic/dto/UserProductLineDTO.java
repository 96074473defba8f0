package com.dalveno.generic.dto;

import java.io.Serializable;

public class UserProductLineDTO implements Serializable {
    private ProductLineDTO productLine;

    public ProductLineDTO getProductLine() {
        return productLine;
    }
}
