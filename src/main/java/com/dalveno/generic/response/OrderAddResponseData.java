package com.dalveno.generic.response;

import java.util.List;

public class OrderAddResponseData {
    private Long id;
    private List<Long> idList;

    public Long getId() {
        return id;
    }

    public List<Long> getIdList() {
        return idList;
    }
}
