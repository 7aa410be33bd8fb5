package com.fenvevex.notification;

/**
 * A list of all the binding data IDs in the binding.
 */
public class BR {
  /**
   * Id 0 stands for all bindable properties. This class declares no other id.
   */
  public static final int _all = 0;
}
