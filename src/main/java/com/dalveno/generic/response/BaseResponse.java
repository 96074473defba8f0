package com.dalveno.generic.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Status part that every reply of the back end carries. Gson reads the fields under the naming
 * policy of the client that made the call (UPPER_CAMEL_CASE for pharmaws and examws, field names
 * for dms). Error bodies are read again with a plain Jackson ObjectMapper, so property names are
 * matched without regard to case and unknown properties are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonFormat(with = JsonFormat.Feature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
public class BaseResponse {
    private int statusCode;
    private String statusMessage;
    private List<String> errorMessages;
    private String error;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public String getError() {
        return error;
    }
}
