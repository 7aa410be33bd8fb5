package com.fenvevex.shared.pojo.api;

/**
 * Holds the message of a failed response; callers read it to report the error.
 */
public class ApiErrorResponse<T> extends ApiResponse<T> {

  String errorMessage;

  public ApiErrorResponse(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
