package com.fenvevex.shared.pojo.api;

/**
 * separate class for HTTP 204 responses so that Callers can know that the response
 * is empty and they should ignore it
 */
public class ApiEmptyResponse<T> extends ApiResponse<T> {
}
