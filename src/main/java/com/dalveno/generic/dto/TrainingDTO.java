package com.dalveno.generic.dto;

import java.util.List;

public class TrainingDTO extends BaseEntityDTO {
    private List<TrainingActivityDTO> activityList;
    private Boolean seen;
    private String title;

    public List<TrainingActivityDTO> getActivityList() {
        return activityList;
    }

    public Boolean getSeen() {
        return seen;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A training that carries only the id of the given one, for requests that refer to it. A null
     * training gives null.
     */
    public static TrainingDTO getMinimal(TrainingDTO training) {
        if (training == null) return null;
        TrainingDTO minimal = new TrainingDTO();
        minimal.setId(training.getId());
        return minimal;
    }
}
