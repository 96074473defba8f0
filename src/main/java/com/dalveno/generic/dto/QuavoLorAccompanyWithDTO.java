package com.dalveno.generic.dto;

import java.io.Serializable;

public class QuavoLorAccompanyWithDTO implements Serializable {
    private UserDTO accompanyWith;

    public UserDTO getAccompanyWith() {
        return accompanyWith;
    }

    public void setAccompanyWith(UserDTO accompanyWith) {
        this.accompanyWith = accompanyWith;
    }
}
