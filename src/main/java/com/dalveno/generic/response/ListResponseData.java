package com.dalveno.generic.response;

import java.util.List;

/**
 * A list reply whose items come under "List" rather than "Content".
 */
public class ListResponseData<T> extends BaseListResponseData<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
