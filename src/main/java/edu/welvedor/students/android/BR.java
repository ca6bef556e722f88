package edu.welvedor.students.android;

/**
 * Ids of the data-binding variables. 0 stands for every property of an observable; the others
 * are the variables the three data-binding layouts declare, in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int headerElements = 1;

  public static final int subItemList = 2;

  public static final int viewModel = 3;
}
