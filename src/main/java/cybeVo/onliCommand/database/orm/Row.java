/*
 * Maps column names to text in the cursor's column order.
 */
package cybeVo.onliCommand.database.orm;

import java.util.LinkedHashMap;

public class Row extends LinkedHashMap<String, String> {
}
