/*
 * Builds an entity class's column metadata: columns by name in EntityReflector's order, plus a
 * separate ColumnField for the key, left null when the class has no key field.
 */
package cybeVo.onliCommand.database.orm.meta;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class TableInfo {
	public Map<String, ColumnField> columns = new LinkedHashMap<String, ColumnField>();
	private ColumnField keyField;

	public static TableInfo of(Class<?> eClazz) {
		TableInfo tableInfo = new TableInfo();
		for (ColumnField column : EntityReflector.getColumns(eClazz)) {
			// A repeated column name replaces the earlier entry.
			tableInfo.columns.put(column.getColumnName(), column);
		}

		Field key = EntityReflector.findKeyField(eClazz);
		if (key != null) {
			tableInfo.keyField = new ColumnField();
			tableInfo.keyField.setFieldType(key.getType());
			tableInfo.keyField.setColumnName(EntityReflector.getKeyColumnName(eClazz));
			tableInfo.keyField.setField(key);
		}
		return tableInfo;
	}

	public ColumnField keyField() {
		return keyField;
	}
}
