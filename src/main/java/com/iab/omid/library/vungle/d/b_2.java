/*
 * Deep-compares JSON objects: b rejects null or differently sized objects, then checks each key of
 * the first against the second, and same recurses through nested objects and arrays, leaving every
 * other value to equals.
 */
package com.iab.omid.library.vungle.d;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON helpers.
 */
public class b_2 {

    private b_2() {
    }

    /**
     * True when both objects hold the same keys with the same values, nested objects and arrays
     * compared by content; false otherwise, and whenever either is null.
     */
    public static boolean b(final JSONObject first, final JSONObject second) {
        // Equal sizes plus every key of first being present in second means both key sets match,
        // so no pass over second's keys is needed.
        if (first == null || second == null || first.length() != second.length()) {
            return false;
        }
        final Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            if (!second.has(key) || !same(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(final Object first, final Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return b((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            final JSONArray firstArray = (JSONArray) first;
            final JSONArray secondArray = (JSONArray) second;
            // Arrays compare by position, so [1,2] and [2,1] differ.
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            for (int i = 0; i < firstArray.length(); i++) {
                if (!same(firstArray.opt(i), secondArray.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Any other pair, including an object against an array, goes to equals, under which a
        // boxed Integer 1 and Long 1 differ.
        return first.equals(second);
    }

}
