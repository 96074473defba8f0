package com.dalveno.generic.dto;

public class ChemistSubSegmentDTO extends BaseEntityDTO {
    private SubSegmentDTO subSegment;

    public SubSegmentDTO getSubSegment() {
        return subSegment;
    }

    public void setSubSegment(SubSegmentDTO subSegment) {
        this.subSegment = subSegment;
    }
}
