/*
 * Supplies new JsonObjectAdapter objects to Dagger, and get() and newInstance() build one per
 * call.
 */
package edu.welvedor.students.network;

import dagger.internal.Factory;

public final class JsonObjectAdapter_Factory implements Factory<JsonObjectAdapter> {
  @Override
  public JsonObjectAdapter get() {
    return newInstance();
  }

  public static JsonObjectAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsonObjectAdapter newInstance() {
    return new JsonObjectAdapter();
  }

  /**
   * The shared factory is created on the first create() call, and the JVM initializes it once even
   * under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final JsonObjectAdapter_Factory INSTANCE = new JsonObjectAdapter_Factory();
  }
}
