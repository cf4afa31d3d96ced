/*
 * Static helpers that read an entity field by reflection to decide whether it is skipped, its
 * column name, SQL type and default, and the key's value.
 */
package cybeVo.onliCommand.database.orm.meta;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cybeVo.onliCommand.database.orm.annotation.Column;
import cybeVo.onliCommand.util.Strings;

public class FieldUtils {

	public static Object getKeyValue(Object entity, Field key) {
		// A class with no key field gives null rather than an error.
		if (key == null) {
			return null;
		}
		try {
			key.setAccessible(true);
			return key.get(entity);
		} catch (IllegalAccessException ex1) {
			throw new RuntimeException(ex1.getMessage(), ex1);
		}
	}

	public static boolean isIgnored(Field f) {
		int m = f.getModifiers();
		// Such fields, like Song's transient note, never become columns.
		return Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic();
	}

	public static boolean isPersistable(Field f) {
		return getSqlType(f) != null;
	}

	public static String getColumnName(Field f) {
		Column column = f.getAnnotation(Column.class);
		// A missing or blank @Column name falls back to the field name: Song.id maps to "_id",
		// Song.title to "title".
		if (column == null || column.name().trim().length() == 0) {
			return f.getName();
		}
		return column.name();
	}

	/**
	 * The class argument is ignored, as in the two-argument getSqlType.
	 */
	public static String getColumnName(Class<?> eClazz, Field f) {
		return getColumnName(f);
	}

	public static String getSqlType(Field f) {
		Class<?> t = f.getType();
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class
				|| t == short.class || t == Short.class || t == byte.class || t == Byte.class
				|| t == boolean.class || t == Boolean.class) {
			return "INTEGER";
		}
		if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
			return "REAL";
		}
		if (t == String.class) {
			return "TEXT";
		}
		if (t == byte[].class) {
			return Strings.decode("FiEFIQ==");
		}
		// Any other type, such as a list, gets no SQL type, so isPersistable rejects it.
		return null;
	}

	public static String getSqlType(Class<?> eClazz, Field f) {
		return getSqlType(f);
	}

	public static String getDefaultValue(Field f) {
		return f.getType().isPrimitive() ? "0" : null;
	}
}
