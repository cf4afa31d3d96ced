/*
 * Checks that EntityReflector derives table, key and columns from an entity class, and what it
 * falls back to with no @Table or key.
 */
package cybeVo.onliCommand.database.orm.meta;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cybeVo.onliCommand.database.orm.Song;
import cybeVo.onliCommand.util.Strings;

public class EntityReflectorTest {
	public static class Plain {
		String name;
	}

	@Test
	public void describesAnEntity() {
		Song song = new Song();
		song.id = 7;
		assertEquals("songs", EntityReflector.getTableName(Song.class));
		assertEquals("id", EntityReflector.getKeyFieldName(Song.class));
		assertEquals("_id", EntityReflector.getKeyColumnName(Song.class));
		assertEquals(7L, EntityReflector.getKeyValue(song));

		List<String> columns = new ArrayList<String>();
		for (ColumnField column : EntityReflector.getColumns(Song.class)) {
			columns.add(column.getColumnName() + " " + column.getSqlType());
		}
		// Columns follow field order and leave out the key and the transient note; the blob type
		// is compared through Strings.decode, as FieldUtils makes it.
		assertEquals(List.of("title TEXT", "liked INTEGER", "plays INTEGER", "cover " + Strings.decode("FiEFIQ==")), columns);
	}

	@Test
	public void withoutTableOrKey() {
		// Without @Table the name is the class's full name with dots turned to underscores.
		assertEquals("cybeVo_onliCommand_database_orm_meta_EntityReflectorTest$Plain", EntityReflector.getTableName(Plain.class));
		assertNull(EntityReflector.getKeyValue(new Plain()));
	}
}
