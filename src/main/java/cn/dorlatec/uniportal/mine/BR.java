package cn.dorlatec.uniportal.mine;

/**
 * Ids used to name bindable properties in change callbacks; the same numbers in every module.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int vm = 2;
}
