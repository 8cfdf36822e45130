/*
 * Fixed integer ids 0, 1 and 2 for the bindable variable names.
 */
package cn.dorlatec.uniportal.message;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int vm = 2;
}
