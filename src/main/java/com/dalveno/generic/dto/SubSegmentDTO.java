package com.dalveno.generic.dto;

public class SubSegmentDTO extends BaseEntityDTO {
    private String name;
    private SegmentDTO segment;

    public String getName() {
        return name;
    }

    public SegmentDTO getSegment() {
        return segment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSegment(SegmentDTO segment) {
        this.segment = segment;
    }
}
