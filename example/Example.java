/*
 * Drives the library as an app would under Robolectric and prints each result: an activity stack
 * closed by exitApp, rows of an in-memory table mapped onto Track, a file scan seen through the
 * media provider, and firmware scores sorted by rank. The steps share only the application
 * context.
 */
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cybeVo.asPerMag.creInSe.conceptIn.MediaScanner;
import cybeVo.onliCommand.activity.AppActivityManager;
import cybeVo.onliCommand.database.orm.CursorMapper;
import cybeVo.onliCommand.database.orm.MappingContext;
import cybeVo.onliCommand.database.orm.annotation.Column;
import cybeVo.onliCommand.demarshalFirmware.FirmwareScore;
import media.MediaProvider;

/** The library called as an app calls it, under Robolectric: mvn -q -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	public static class Track {
		@Column(name = "_id")
		public long id;
		public String title;
		public byte[] art;
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AppActivityManager manager = AppActivityManager.getInstance();
		manager.addActivity(Robolectric.buildActivity(Activity.class).setup().get());
		manager.addActivity(Robolectric.buildActivity(Activity.class).setup().get());
		System.out.println("open activities: " + manager.getActivityCount());
		// exitApp finishes both activities before calling listeners, so AppActivityManagerTest
		// expects this line to print 0.
		manager.addExitListener(() -> System.out.println("exit listener: open activities " + manager.getActivityCount()));
		manager.exitApp(context);

		// A null path gives an in-memory database that is gone once closed.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY, title TEXT, art BLOB)");
		db.execSQL("INSERT INTO tracks VALUES (?, ?, ?)", new Object[] {1, "Intro", new byte[] {1, 2}});
		db.execSQL("INSERT INTO tracks VALUES (?, ?, ?)", new Object[] {2, "Outro", new byte[] {3}});
		Cursor c = db.rawQuery("SELECT * FROM tracks", null);
		while (c.moveToNext()) {
			// Each call reads the cursor's current row, so it must sit inside moveToNext; row 1
			// gives id 1, title Intro, art [1, 2].
			Track track = CursorMapper.toObject(c, Track.class, new MappingContext());
			System.out.println("track " + track.id + " " + track.title + " art " + Arrays.toString(track.art));
		}
		db.close();

		// Registering under authority "media" lets the scanner's calls reach this provider and
		// land in scannedPaths.
		MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, "media");
		new MediaScanner(context, new File(context.getFilesDir(), "song.mp3"));
		// The scan arrives from another thread, so poll every 50 ms for up to about 5 s.
		for (int i = 0; i < 100 && provider.scannedPaths.isEmpty(); i++) {
			Thread.sleep(50);
		}
		System.out.println("scanned: " + provider.scannedPaths);

		List<FirmwareScore> scores = new ArrayList<>();
		// Levels 0, 1 and 2 get 1, 4 and 7 hits over a total of 9; by FirmwareScoreTest's numbers
		// the scores are 1/9, 3/9 and 5/9, so sorting keeps fw0, fw1, fw2.
		for (int level = 0; level < 3; level++) {
			scores.add(new FirmwareScore("fw" + level, level));
			for (int hit = 0; hit < 3 * level + 1; hit++) scores.get(level).recordHit();
			scores.get(level).setRate(9);
			scores.get(level).setScore(9);
		}
		Collections.sort(scores);
		for (FirmwareScore score : scores) {
			System.out.println(score.getName() + " score " + score.getScore() + ": " + score);
		}
	}
}
