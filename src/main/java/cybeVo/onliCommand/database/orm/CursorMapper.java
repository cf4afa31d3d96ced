/*
 * Converts the cursor's current row into either a generic Row of column-name-to-string pairs or a
 * new instance of an entity class, matching cursor columns by name against that class's TableInfo
 * metadata.
 */
package cybeVo.onliCommand.database.orm;

import android.database.Cursor;

import cybeVo.onliCommand.database.orm.meta.ColumnField;
import cybeVo.onliCommand.database.orm.meta.TableInfo;
import cybeVo.onliCommand.util.Strings;

public class CursorMapper {	
	/**
	 * Returns null for a null cursor or one with no columns; every value is read with getString,
	 * whatever type it is stored as.
	 */
	public static Row toRow(Cursor c) {
		if (c == null) {
			return null;
		}
		int columnCount = c.getColumnCount();
		if (columnCount <= 0) {
			return null;
		}

		Row row = new Row();
		for (int i = 0; i < columnCount; i ++) {
        	row.put(c.getColumnName(i), c.getString(i));        	
        }

		return row;
	}
	
	public static <T> T toObject(Cursor c, Class<T> clazz, MappingContext mappingContext) {
		T instance = null;
        
		if (c == null) return instance;
		
		try {
			TableInfo tableInfo = TableInfo.of(clazz);
			int columnCount = c.getColumnCount();
			if (tableInfo == null || columnCount <= 0) {
				return instance;
			}

        	instance = clazz.newInstance();
        	for (int i = 0; i < columnCount; i ++) {
        		String columnName = c.getColumnName(i);
        		// When a column has no mapped field, it is still written to the key field if the
        		// key's column name matches; other unmatched columns are skipped.
        		ColumnField cField = tableInfo.columns.get(columnName);
    			if (cField != null) {
    				String fieldSqlType = cField.getSqlType();
    				// Blob columns are read as bytes, all others as strings
    				if (fieldSqlType != null && fieldSqlType.equals(Strings.decode("FiEFIQ=="))) {
    					cField.setValue(instance, c.getBlob(i));
    				}else {
    					cField.setValue(instance, c.getString(i));        				
    				}
    			}else if (tableInfo.keyField().getColumnName().equals(columnName)) {
    				tableInfo.keyField().setValue(instance, c.getString(i));        				
    			}
        	}
        }catch(Exception ex1) {
        	// Any reflection or conversion failure is rethrown unchecked, with the original
        	// exception kept as the cause.
        	throw new RuntimeException(ex1.getMessage(), ex1);
        }

		return instance;
	}
}
