package com.fenvevex.shared.pojo.api;

import retrofit2.Response;

public class ApiResponse<T> {
    public static <T> ApiResponse<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            // A null body and a 204 status both yield ApiEmptyResponse, so ApiSuccessResponse
            // never carries a null body.
            if (body == null || response.code() == 204) {
                return new ApiEmptyResponse<>();
            } else {
                return new ApiSuccessResponse<>(body);
            }
        } else {
            response.errorBody().toString();
            return new ApiErrorResponse<>("unknown error");
        }
    }

    public static <T> ApiErrorResponse<T> create(String error) {
        return new ApiErrorResponse<>(error);
    }
}
