/*
 * Contract for an object that reports an integer size through getSize.
 */
package app.purchase;

public interface Sized {
      int getSize();
}
