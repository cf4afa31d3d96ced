/*
 * Checks how FirmwareScore ranks firmware by hits, level and a total, and that a zero total gives
 * zero.
 */
package cybeVo.onliCommand.demarshalFirmware;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FirmwareScoreTest {

    @Test
    public void ranksByHitsLessLevel() {
        FirmwareScore high = new FirmwareScore("high", 1);
        FirmwareScore low = new FirmwareScore("low");
        FirmwareScore none = new FirmwareScore("none");
        for (int i = 0; i < 3; i++) {
            high.recordHit();
        }
        low.recordHit();

        List<FirmwareScore> scores = new ArrayList<>(List.of(high, none, low));
        for (FirmwareScore score : scores) {
            // With a total of 4, high scores (3 − 1)/4 = 0.5, low 1/4 and none 0, so the ascending
            // sort gives none, low, high.
            score.setRate(4);
            score.setScore(4);
        }
        Collections.sort(scores);
        assertEquals(List.of(none, low, high), scores);
        assertEquals(0.5, high.getScore(), 1e-9);
        assertTrue(high.toString().startsWith("high") && high.toString().contains("0.5"));
    }

    @Test
    public void totalOfZeroScoresZero() {
        FirmwareScore score = new FirmwareScore("fw", 2);
        score.recordHit();
        score.setRate(0);
        // A total of 0 must give 0 for both rate and score rather than the result of dividing by
        // it.
        score.setScore(0);
        assertEquals(0.0, score.getRate(), 0);
        assertEquals(0.0, score.getScore(), 0);
    }
}
