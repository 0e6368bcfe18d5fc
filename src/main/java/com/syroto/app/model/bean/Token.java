package com.syroto.app.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to POST /login, without the ResResult envelope.
 */
public class Token implements Serializable {
    @SerializedName(value = "access_token", alternate = {"accessToken"})
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
