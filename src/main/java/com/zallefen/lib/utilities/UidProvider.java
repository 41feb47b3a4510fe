/*
 * Contract for any component that supplies a uid string.
 */
package com.zallefen.lib.utilities;

public interface UidProvider {
  String getUid();
}
