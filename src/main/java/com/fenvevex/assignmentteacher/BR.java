/*
 * Holds the single binding id constant, _all, set to zero.
 */
package com.fenvevex.assignmentteacher;

public class BR {
  public static final int _all = 0;
}
