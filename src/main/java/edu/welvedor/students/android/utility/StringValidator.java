/*
 * Normalizes text by treating null as empty, removing every literal "null" substring and trimming,
 * so " null Ann " gives "Ann". A string is valid when anything remains after that. escapeCharacter
 * trims and URI-encodes its input, and returns null or empty input unchanged.
 */
package edu.welvedor.students.android.utility;

import android.net.Uri;

public class StringValidator {
  public StringValidator() {
  }

  public boolean isValidString(String text) {
    return this.getCleanString(text).length() > 0;
  }

  public String getCleanString(String text) {
    if (text == null) {
      text = "";
    } else if (text.matches(".*null.*")) {
      text = text.replaceAll("null", "");
    }

    return text.trim();
  }

  public static String escapeCharacter(String pass) {
    return pass != null && !pass.isEmpty() ? Uri.encode(pass.trim().replaceAll("\\\\", "\\\\")) : pass;
  }

}
