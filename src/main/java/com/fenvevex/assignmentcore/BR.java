/*
 * Holds the binding-variable identifiers for this package; only the catch-all entry.
 */
package com.fenvevex.assignmentcore;

public class BR {
  public static final int _all = 0;
}
