/*
 * Writes each analysed frame's average luminosity, as passed to invoke, to the debug log under the
 * CameraXBasic tag, then returns Unit.
 */
package analysis;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Luminosity listener of the camera preview analyser; it only logs each frame's value.
 */
public final class AnalysisListener implements Function1 {
    public final int kind;

    public AnalysisListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object luma) {
        Log.d("CameraXBasic", "Average luminosity: " + luma);
        return Unit.INSTANCE;
    }
}
