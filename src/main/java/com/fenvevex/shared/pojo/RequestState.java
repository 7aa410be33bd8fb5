/*
 * Names three request states: started, succeeded, or failed.
 */
package com.fenvevex.shared.pojo;

public enum RequestState {
  STARTED, SUCCESS, FAILURE
}
