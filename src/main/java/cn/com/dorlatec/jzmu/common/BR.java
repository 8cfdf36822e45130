package cn.com.dorlatec.jzmu.common;

/**
 * Ids used to name bindable properties in change callbacks. None of this module's layouts has
 * variables; the numbers are kept equal to the other modules' BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int vm = 2;
}
