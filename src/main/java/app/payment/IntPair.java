package app.payment;

public final class IntPair {
    public final int first;
    public final int second;

    /**
     * Parameters come in reverse order: second, then first.
     */
    public IntPair(int second, int first) {
        super();

        this.first = first;
        this.second = second;
    }
}
