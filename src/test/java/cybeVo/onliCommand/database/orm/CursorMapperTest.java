/*
 * Maps one songs row, with key 7, title Intro, liked 1, plays NULL and a three-byte cover, through
 * CursorMapper both as a Row and as a Song.
 */
package cybeVo.onliCommand.database.orm;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorMapperTest {
	private SQLiteDatabase db;

	@Before
	public void createTable() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE songs (_id INTEGER PRIMARY KEY, title TEXT, liked INTEGER, plays INTEGER, cover BLOB)");
		db.execSQL("INSERT INTO songs VALUES (?, ?, ?, ?, ?)", new Object[] {7, "Intro", 1, null, new byte[] {1, 2, 3}});
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void rowKeepsColumnsInOrder() {
		Cursor c = db.rawQuery("SELECT title, _id, plays FROM songs", null);
		c.moveToFirst();
		// Entries keep the select list's order, not the table's, and NULL shows as null.
		assertEquals("{title=Intro, _id=7, plays=null}", CursorMapper.toRow(c).toString());
	}

	@Test
	public void objectGetsKeyBlobAndTypedColumns() {
		Cursor c = db.rawQuery("SELECT * FROM songs", null);
		c.moveToFirst();
		Song song = CursorMapper.toObject(c, Song.class, new MappingContext());
		assertEquals(7L, song.id);
		assertEquals("Intro", song.title);
		// A stored 1 reads as true and a NULL plays stays 0, by ColumnField's conversion.
		assertTrue(song.liked);
		assertEquals(0, song.plays);
		assertArrayEquals(new byte[] {1, 2, 3}, song.cover);
	}
}
