/*
 * Holds one field's column metadata and writes cursor values into that field by reflection,
 * converting column text to the field's Java type. TableInfo fills it in; setFieldType and
 * setField must come before setValue.
 */
package cybeVo.onliCommand.database.orm.meta;

import java.lang.reflect.Field;

public class ColumnField {
	private Class<?> fieldType;
	private String columnName;
	private String sqlType;
	private String defaultValue;
	private Field field;

	public void setFieldType(Class<?> fieldType) {
		this.fieldType = fieldType;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getSqlType() {
		return sqlType;
	}

	public void setSqlType(String sqlType) {
		this.sqlType = sqlType;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setField(Field field) {
		this.field = field;
	}

	// value is a cursor's text, or the bytes of a blob column
	public void setValue(Object instance, Object value) throws IllegalAccessException {
		// Field.set throws on null for a primitive, so a NULL column leaves the field at its
		// default: Song.plays stays 0.
		if (value == null && fieldType.isPrimitive()) {
			return;
		}
		field.setAccessible(true);
		// Byte arrays and other non-text values go in unchanged.
		field.set(instance, value instanceof String ? convert((String) value) : value);
	}

	private Object convert(String text) {
		Class<?> t = fieldType;
		// Text that is not a number makes valueOf throw NumberFormatException.
		if (t == int.class || t == Integer.class) return Integer.valueOf(text);
		if (t == long.class || t == Long.class) return Long.valueOf(text);
		if (t == short.class || t == Short.class) return Short.valueOf(text);
		if (t == byte.class || t == Byte.class) return Byte.valueOf(text);
		if (t == float.class || t == Float.class) return Float.valueOf(text);
		if (t == double.class || t == Double.class) return Double.valueOf(text);
		// "1", as a boolean is stored, or "true" in any case gives true; anything else is false.
		if (t == boolean.class || t == Boolean.class) return "1".equals(text) || Boolean.parseBoolean(text);
		return text;
	}
}
