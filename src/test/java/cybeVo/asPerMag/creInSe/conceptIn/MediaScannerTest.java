/*
 * Checks that every MediaScanner made asks the media provider to scan its file, which records
 * absolute paths in the order the scanners were made.
 */
package cybeVo.asPerMag.creInSe.conceptIn;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.MediaProvider;

@RunWith(RobolectricTestRunner.class)
public class MediaScannerTest {

	@Test
	public void scansEachFile() throws Exception {
		// The provider must be registered before scanning so the scan calls find it.
		MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, "media");
		Context context = RuntimeEnvironment.getApplication();
		File song = new File(context.getFilesDir(), "song.mp3");
		File photo = new File(context.getFilesDir(), "photo.jpg");

		new MediaScanner(context, song);
		new MediaScanner(context, photo);
		// Scans finish on another thread, so wait up to about 5 s, in 50 ms steps, for both paths.
		for (int i = 0; i < 100 && provider.scannedPaths.size() < 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(List.of(song.getAbsolutePath(), photo.getAbsolutePath()), List.copyOf(provider.scannedPaths));
	}
}
