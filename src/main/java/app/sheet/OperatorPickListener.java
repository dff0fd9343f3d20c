package app.sheet;

import id.lanmerio.whitelabel.modelnetwork.Operator;

/**
 * Callback for the operator the user picks from a list.
 */
public interface OperatorPickListener {
    void onOperatorPicked(Operator operator);

    /** The same call under the name the option list uses. */
    default void onItemClick(Operator operator) {
        onOperatorPicked(operator);
    }
}
