/*
 * Holds a named hit tally and a level, and turns them into a ranking score: hit share of a total
 * minus a rate derived from the level. setScore reads the current rate, so setRate must run first
 * for the level to count. Natural ordering sorts by ascending score.
 */
package cybeVo.onliCommand.demarshalFirmware;

import cybeVo.onliCommand.text.StringResolver;

public class FirmwareScore implements Comparable<FirmwareScore> {
    private String label;
    private int level;
    /**
     * True while the level is a default; setLevel clears it and reset sets it again.
     */
    private boolean automatic;
    private double rate;
    private double score;
    private int hits;

    /**
     * This form marks the level automatic; the two-argument form marks it as set by hand.
     */
    public FirmwareScore(String label) {
        this(label, 0, true);
    }

    public FirmwareScore(String label, int level) {
        this(label, level, false);
    }

    public FirmwareScore(String label, int level, boolean automatic) {
        this.label = label;
        this.level = level;
        this.automatic = automatic;
        this.rate = 0;
        this.score = 0;
        this.hits = 0;
    }

    public void recordHit() {
        this.hits++;
    }

    public double getScore() {
        return this.score;
    }

    public int compareScore(FirmwareScore anotherObject) {
        if (anotherObject.getScore() > this.getScore()) {
            return -1;
        } else if (anotherObject.getScore() == this.getScore()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setScore(double total) {
        // Example: 3 hits, total 10, rate 0.2 gives 0.3 - 0.2 = 0.1. A non-positive total yields
        // just -rate.
        this.score = ((total > 0) ? this.hits / total : 0) - this.rate;
    }

    public void setLevel(int level) {
        this.level = level;
        this.automatic = false;
    }

    /**
     * Hits, rate and score are kept; only level and flag return to defaults.
     */
    public void reset() {
        this.level = 0;
        this.automatic = true;
    }

    @Override
    public int compareTo(FirmwareScore other) {
        return compareScore(other);
    }

    public int getHits() {
        return this.hits;
    }

    public void setRate(double total) {
        if (total <= 0) {
            this.rate = 0;
        } else {
            // Dividing the int level by a double total is floating: level 2, total 10 gives 0.2.
            this.rate = this.level / total;
        }
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public String getName() {
        return this.label;
    }

    @Override
    public String toString() {
        return getName() + StringResolver.resolve("") + getLevel() + StringResolver.resolve("") + getRate() + StringResolver.resolve("") + getScore() + StringResolver.resolve("") + getHits() + StringResolver.resolve("");
    }

    public int getLevel() {
        return this.level;
    }

    public double getRate() {
        return this.rate;
    }
}
