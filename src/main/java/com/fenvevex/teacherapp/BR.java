package com.fenvevex.teacherapp;

public class BR {
  /**
   * The only binding id declared here. DataBinderMapperImpl maps id 0 back to "_all".
   */
  public static final int _all = 0;
}
