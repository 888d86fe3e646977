/*
 * Stores the co passed to the constructor in a final field; its three nested classes are empty.
 */
package com.google.firebase.a;

import com.google.android.gms.b.co;

public final class a {

  public static class c {
  }

  public static class b {
  }

  public static class a_2 {
  }

  private final co a;

  public a(co source) {
    com.google.android.gms.common.internal.c.a(source);
    this.a = source;
  }
}
