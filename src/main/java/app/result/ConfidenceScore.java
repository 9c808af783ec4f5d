/*
 * Immutable wrapper around a double score, with equality and hashing based on the score's value.
 */
package app.result;

public final class ConfidenceScore {
    public final double score;

    public ConfidenceScore(double score) {
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfidenceScore)) {
            return false;
        }
        ConfidenceScore that = (ConfidenceScore) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.score, that.score) == 0;
    }

    @Override
    public final int hashCode() {
        long bits = Double.doubleToLongBits(this.score);
        // Folds the 64 bits into an int the way Double.hashCode does, so scores that are equal
        // here also hash equally.
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final String toString() {
        return "ConfidenceScore(score=" + this.score + ")";
    }
}
