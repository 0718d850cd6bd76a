/*
 * Tests text for null or zero length, so text of only spaces counts as non-empty.
 */
package com.tools.ads.util;

public final class StringUtil {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
