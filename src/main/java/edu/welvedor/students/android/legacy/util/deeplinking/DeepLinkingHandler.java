/*
 * Declares one callback, checkDeepLinking, that takes no arguments and returns nothing.
 */
package edu.welvedor.students.android.legacy.util.deeplinking;

public interface DeepLinkingHandler {
  public void checkDeepLinking();
}
