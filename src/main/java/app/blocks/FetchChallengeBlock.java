/*
 * Builds a fresh RadioSongAdapter on every invoke, whatever value kind holds; arity 0 matches
 * Function0.
 */
package app.blocks;

import app.radio.RadioSongAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer lambda group picked by kind; kind 4 builds RadioFragment's lazily created song list
 * adapter.
 */
public final class FetchChallengeBlock extends Lambda implements Function0 {
    public final int kind;

    public FetchChallengeBlock(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new RadioSongAdapter();
    }
}
