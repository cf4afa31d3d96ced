/*
 * Passes a string through Strings.decode and returns what it gives.
 */
package cybeVo.onliCommand.text;

import cybeVo.onliCommand.util.Strings;

public class StringResolver {
    public static String resolve(String s) {
        return Strings.decode(s);
    }
}
