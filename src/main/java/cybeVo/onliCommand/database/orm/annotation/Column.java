/*
 * Runtime-visible field annotation naming a column; getKeyColumnName uses the field's own name
 * when this is blank.
 */
package cybeVo.onliCommand.database.orm.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
public @interface Column {
	public String name() default ""; // default column name
}
