/*
 * Converts a Retrofit Response into one of three subtypes: ApiSuccessResponse for a non-null body,
 * ApiEmptyResponse for a null body or code 204, and ApiErrorResponse with a message otherwise.
 */
package com.fenvevex.shared.pojo.api;

import java.io.IOException;

import retrofit2.Response;

public class ApiResponse<T> {
    public static <T> ApiResponse<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            if (body == null || response.code() == 204) {
                return new ApiEmptyResponse<>();
            } else {
                return new ApiSuccessResponse<>(body);
            }
        } else {
            String msg;
            try {
                msg = response.errorBody().string();
            } catch (IOException e) {
                msg = e.getMessage();
            }
            // A null or empty message, from the error body or the IOException, becomes "unknown
            // error".
            return new ApiErrorResponse<>(msg == null || msg.isEmpty() ? "unknown error" : msg);
        }
    }

    public static <T> ApiErrorResponse<T> create(String error) {
        return new ApiErrorResponse<>(error);
    }
}
