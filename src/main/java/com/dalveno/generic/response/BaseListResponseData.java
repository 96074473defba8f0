package com.dalveno.generic.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of a list reply: the items under "Content" and the paging figures the presenters read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonFormat(with = JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
public class BaseListResponseData<T> {
    private List<T> content;
    private Boolean last;
    private Integer totalElements;
    private Integer numberOfElements;
    private Integer pageNumber;
    private Integer totalPages;

    public List<T> getContent() {
        return content;
    }

    public Boolean getLast() {
        return last;
    }

    public Integer getTotalElements() {
        return totalElements;
    }

    public Integer getNumberOfElements() {
        return numberOfElements;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
