/*
 * An empty context that CursorMapper.toObject takes; it carries no state.
 */
package cybeVo.onliCommand.database.orm;

public class MappingContext {
}
