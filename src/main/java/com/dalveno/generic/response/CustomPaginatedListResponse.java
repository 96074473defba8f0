package com.dalveno.generic.response;

import java.util.List;

/**
 * Not read from the server: the stock loaders wrap each page with allDataFetched, and with the
 * name of the step that asked for it, before passing it to their listener.
 */
public class CustomPaginatedListResponse<T> {
    private List<T> list;
    private boolean allDataFetched;
    private String requestFrom;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public boolean isAllDataFetched() {
        return allDataFetched;
    }

    public void setAllDataFetched(boolean allDataFetched) {
        this.allDataFetched = allDataFetched;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }
}
