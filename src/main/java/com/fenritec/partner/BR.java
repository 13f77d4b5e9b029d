/*
 * Integer ids for bindable property names, which InnerBrLookup turns back into names.
 */
package com.fenritec.partner;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
