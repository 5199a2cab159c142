// Stand-in for the device framework's Predicate, which Fresco 1.0.0 implements and SDK 35's android-all no longer holds.
package com.android.internal.util;

public interface Predicate<T> { boolean apply(T t); }
