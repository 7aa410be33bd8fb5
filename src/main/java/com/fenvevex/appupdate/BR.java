/*
 * Declares a single public int constant, _all, equal to 0.
 */
package com.fenvevex.appupdate;

public class BR {
  public static final int _all = 0;
}
