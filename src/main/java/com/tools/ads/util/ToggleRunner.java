/*
 * Picks tasks for runNextTask in round-robin order instead of at random, remembering the last
 * pick.
 */
package com.tools.ads.util;

/**
 * Runs its tasks in turn, skipping those of rate 0.
 */
public class ToggleRunner extends RandomizedRunner {
    private int last = -1;

    public ToggleRunner(int[] rates, Runnable[] tasks) {
        super(rates, tasks);
    }

    @Override
    protected int nextIndex() {
        for (int step = 1; step <= rates.length; step++) {
            // last starts at -1, so the first scan begins at index 0; with rates {2, 0, 5} calls
            // return 0, 2, 0, 2.
            int index = (last + step) % rates.length;
            if (rates[index] > 0) {
                return last = index;
            }
        }
        return -1;
    }
}
