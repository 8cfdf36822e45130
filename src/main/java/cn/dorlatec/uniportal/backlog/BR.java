/*
 * Integer property ids; onChangeIncludeHeader in FragmentBacklogBindingImpl compares field ids
 * against _all.
 */
package cn.dorlatec.uniportal.backlog;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int vm = 2;
}
