/*
 * Holds this module's binding ID constants; only _all, equal to 0, is defined.
 */
package com.fenvevex.profile;

public class BR {
  public static final int _all = 0;
}
