package com.dalveno.generic.response;

public class BaseMicroServiceResponse {
}
