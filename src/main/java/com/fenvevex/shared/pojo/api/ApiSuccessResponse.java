/*
 * Success variant of ApiResponse carrying the response body for getBody.
 */
package com.fenvevex.shared.pojo.api;

public class ApiSuccessResponse<T> extends ApiResponse<T> {

  T body;

  public ApiSuccessResponse(T body) {
    this.body = body;
  }

  public T getBody() {
    return body;
  }
}
