package com.zallefen.lib.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class StringUtility {

  /**
   * Pads only on the left and never truncates. For example, padLeft("7", 3, '0') gives "007", and
   * "1234" is returned unchanged.
   */
  public static String padLeft(String stringToPad, int minSize, Character padCharacter){
    if(stringToPad.length() < minSize ){
      int amountToPad = minSize - stringToPad.length();
      StringBuilder builder = new StringBuilder();
      for(int ii=0; ii<amountToPad; ii++){
        builder.append(padCharacter);
      }
      builder.append(stringToPad);
      return builder.toString();
    }
    return stringToPad;
  }

  @Deprecated
  public static <T> String commaSeparatedList(Collection<T> collection) {
    if (collection == null || collection.isEmpty()) {
      return "";
    }
    StringBuilder result = null;
    for (Iterator<T> iterator = collection.iterator(); iterator.hasNext();) {
      if (result == null) {
        result = new StringBuilder(iterator.next().toString());
      } else {
        result.append(", ");
        result.append(iterator.next().toString());
      }
    }
    return (result != null) ? result.toString() : "";
  }

  /**
   * Null elements become empty fields and nothing is quoted. For example, [a, null, b] gives
   * "a,,b", and an element containing a comma splits into two fields on reading.
   */
  public static <T> String toCSVString(Collection<T> objects) {
    if (objects != null && !objects.isEmpty()) {
      StringBuilder stringBuilder = new StringBuilder("");
      boolean first = true;
      for (T object : objects) {
        if (!first) {
          stringBuilder.append(",");
        }
        first = false;
        stringBuilder.append(object == null ? "" : object);
      }
      return stringBuilder.toString();
    }
    return "";
  }

  /**
   * String.split drops trailing empty fields, so "a,,b," gives [a, "", b]. The returned list is a
   * modifiable ArrayList.
   */
  public static List<String> fromCSVString(String csvString) {
    List<String> list = new ArrayList<String>();
    if ((csvString == null) || csvString.isEmpty()) {
      return list;
    }
    Collections.addAll(list, csvString.split(","));
    return list;
  }

  /**
   * Splits a line on the commas that are not inside double quoted sections.
   */
  public static List<String> smartSplit(String line) {
    // The spaces inside these pieces are ignored because the final pattern turns on (?x).
    String otherThanQuote = " [^\"] ";
    String quotedString = String.format(" \" %s* \" ", otherThanQuote);
    // A comma splits only if an even number of double quotes follows it to the end of the line.
    // For example, a,"b,c",d gives [a, "b,c", d] with the quotes kept.
    String regex = String.format(
        "(?x) "+ // enable comments, ignore white spaces
        ",                         "+ // match a comma
        "(?=                       "+ // start positive look ahead
        "  (                       "+ //   start group 1
        "    %s*                   "+ //     match 'otherThanQuote' zero or more times
        "    %s                    "+ //     match 'quotedString'
        "  )*                      "+ //   end group 1 and repeat it zero or more times
        "  %s*                     "+ //   match 'otherThanQuote'
        "  $                       "+ // match the end of the string
        ")                         "
        , otherThanQuote, quotedString, otherThanQuote);

    String[] tokens = line.split(regex);
    // Arrays.asList returns a fixed-size list, so add and remove throw.
    return Arrays.asList(tokens);
  }
  
  /**
   * Returns the provided string in an escaped Java string representation (quotes, backslashes and
   * control characters are escaped).
   */
  public static String toEscapedJavaString(String str) {
    // escapeJava returns null for a null input.
    return StringEscapeUtils.escapeJava(str);
  }

  /**
   * 
   * @param string
   * @return {@code true} if {@code string} is null or empty. {@code false} if it isn't.
   */
  public static boolean nullOrEmpty(String string) {
    if (string == null || string.isEmpty()) {
      return true;
    } else {
      return false;
    }
  }
  

}
