/*
 * decode is the one path by which FieldUtils and StringResolver read their literal strings.
 */
package cybeVo.onliCommand.util;

/**
 * Stand-in for the decoder of the strings that the code hides: it decodes nothing
 * and returns what it is given.
 */
public class Strings {
	public static String decode(String s) {
		return s;
	}
}
