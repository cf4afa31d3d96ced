/*
 * Test entity for table songs with key column "_id"; note is transient, so mapping skips it.
 */
package cybeVo.onliCommand.database.orm;

import cybeVo.onliCommand.database.orm.annotation.Column;
import cybeVo.onliCommand.database.orm.annotation.Table;

@Table(name = "songs")
public class Song {
	@Column(name = "_id")
	public long id;
	public String title;
	public boolean liked;
	public int plays;
	public byte[] cover;
	transient String note;
}
