/*
 * Declares a single data-binding id constant, _all, equal to zero.
 */
package mx.com.lormetro.eventtoapp;

public class BR {
  public static final int _all = 0;
}
