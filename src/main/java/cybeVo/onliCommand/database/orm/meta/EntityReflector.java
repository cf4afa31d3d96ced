/*
 * Reads entity classes by reflection to derive the table name, the key field and its column name,
 * and the non-key persisted columns. findKeyField and getKeyColumnName search the declared fields
 * in the same order: the first field carrying Column wins, and two name-based searches follow.
 * getColumns uses the key field's name to exclude the key, then builds a ColumnField for each
 * other field that FieldUtils accepts.
 */
package cybeVo.onliCommand.database.orm.meta;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cybeVo.onliCommand.database.orm.annotation.Column;
import cybeVo.onliCommand.database.orm.annotation.Table;
import cybeVo.onliCommand.util.Strings;

public class EntityReflector {

	/**
	 * Only fields declared on the class itself are searched, not inherited ones, and null is
	 * returned when none match. The first annotated field in getDeclaredFields order becomes the
	 * key.
	 */
	public static Field findKeyField(Class<?> eClazz) {
		Field[] fields = eClazz.getDeclaredFields();
		if (fields == null) {
			throw new RuntimeException(Strings.decode("") + eClazz + Strings.decode(""));
		}
		
		for (Field f : fields) {
			if (f.getAnnotation(Column.class) != null) {
				return f;
			}
		}
		
		for (Field f : fields) {
			if (Strings.decode("").equals(f.getName())) {
				return f;
			}
		}

		for (Field f : fields) {
			if (Strings.decode("").equals(f.getName())) {
				return f;
			}
		}
		
		return null;
    }

  	public static Object getKeyValue(Object entity) {
		return FieldUtils.getKeyValue(entity, findKeyField(entity.getClass()));
	}

	/**
	 * With no Table annotation or a blank name, the fully qualified class name is used with dots
	 * turned into underscores, so a.b.User gives a_b_User.
	 */
	public static String getTableName(Class<?> eClazz) {
		String tableName = null;

		Table table = eClazz.getAnnotation(Table.class);
        if( table == null || table.name().trim().length() == 0 )
        	tableName = eClazz.getName().replace('.', '_');	
		else
			tableName = table.name();
		return tableName;
	} 

	/**
	 * Follows findKeyField's search order but returns a column name instead of the Field.
	 */
	public static String getKeyColumnName(Class<?> eClazz) {
		Field[] fields = eClazz.getDeclaredFields();
		if (fields == null) {
			throw new RuntimeException(Strings.decode("") + eClazz + Strings.decode(""));
		}
		
		for (Field f : fields) {
			Column cAnnotation = f.getAnnotation(Column.class);
			if (cAnnotation == null) {
				continue;
			}

			String name = cAnnotation.name();
			if (name == null || name.trim().length() == 0) {
				name = f.getName();
			}
			return name;
		}
		
		for (Field f : fields) {
			if (Strings.decode("").equals(f.getName())) {
				return Strings.decode("");
			}
		}

		for (Field f : fields) {
			if (Strings.decode("").equals(f.getName())) {
				return Strings.decode("");
			}
		}
		
		return null;
    }

	public static String getKeyFieldName(Class<?> eClazz) {
		Field field = findKeyField(eClazz);
		if (field == null) {
			return null;
		}

		return field.getName();
    }
	
	public static List<ColumnField> getColumns(Class<?> eClazz) {
		List<ColumnField> columns = null; 
		try {			
			String keyFieldName = getKeyFieldName(eClazz);
			columns = new ArrayList<ColumnField>();
			for (Field f : eClazz.getDeclaredFields()) {
				if (FieldUtils.isIgnored(f)) {
					continue;
				}
				
				if (!FieldUtils.isPersistable(f)) {
					continue;
				}
				
				// The key is excluded by name, so when getKeyFieldName returns null no field is
				// excluded here.
				if (f.getName().equals(keyFieldName)) {
					continue;
				}

				ColumnField column = new ColumnField();
				column.setFieldType(f.getType());
				column.setColumnName(FieldUtils.getColumnName(f));
				column.setSqlType(FieldUtils.getSqlType(f));
				column.setDefaultValue(FieldUtils.getDefaultValue(f));
				
				// These calls overwrite the SQL type and column name set just above with the
				// class-aware FieldUtils results, so only these later values remain.
				column.setSqlType(FieldUtils.getSqlType(eClazz, f));
				column.setColumnName(FieldUtils.getColumnName(eClazz, f));
				
				column.setField(f);
				
				columns.add(column);
			}
		}catch(Exception ex1) {
			throw new RuntimeException(ex1.getMessage(), ex1);
		}
		return columns;
	}
}
