/*
 * Stores two strings whose meaning is fixed by the kind that the chosen constructor sets: builder
 * method names, a value pair, or a message labelled with a source name. Only the pair kind gets
 * value-based equality and hashing, and the message kind gets its own text form; every other case
 * falls back to Object's behaviour.
 */
package annotations.serialize;

import parsing.ParseSource;
import tuples.Tuple;

/***
 * Holder of two strings whose behaviour depends on {@link #kind}:
 * 0 holds builder names, 1 acts as a pair, 2 acts as a labelled message.
 */
public final class LabeledValue
{
    public final int kind;
    public String first;
    public String second;

    /**
     * Both fields start null and are set afterwards through the public, non-final fields.
     */
    public LabeledValue() {
        kind = 1;
    }

    public LabeledValue(ParseSource pr, String text) {
        kind = 2;
        first = pr.getName();
        second = text;
    }

    /**
     * The message is built with String.format, so the pattern "%d items" with arguments {3} stores
     * "3 items"; a pattern that does not match its arguments throws from String.format.
     */
    public LabeledValue(ParseSource pr, String formatText, Object[] formatArgs) {
        kind = 2;
        first = pr.getName();
        second = String.format(formatText, formatArgs);
    }

    /**
     * Copies the two annotation members, so with the defaults first is "build" and second is
     * "with".
     */
    public LabeledValue(BuilderNames inst) {
        kind = 0;
        first = inst.buildMethodName();
        second = inst.withPrefix();
    }

    @Override
    public boolean equals(Object o) {
        // Kind 1 compares its fields, null-safely, against a Tuple or another kind-1
        // LabeledValue; kinds 0 and 2 use identity.
        switch (kind) {
            case 1:
                if(o instanceof LabeledValue && ((LabeledValue) o).kind == 1) {
                    LabeledValue v = (LabeledValue) o;
                    return (v.first == this.first || (v.first != null && v.first.equals(this.first)))
                        && (v.second == this.second || (v.second != null && v.second.equals(this.second)));
                }
                if(o instanceof Tuple) {
                    Tuple p = (Tuple) o;
                    return (p.first == this.first || (p.first != null && p.first.equals(this.first)))
                        && (p.second == this.second || (p.second != null && p.second.equals(this.second)));
                }
                return false;
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode()
    {
        switch (kind) {
            case 1:
                // XOR of the field hashes, with null counting as 0, keeps the hash consistent with
                // the field-wise equals above.
                return (this.first == null ? 0 : this.first.hashCode())
                    ^ (this.second == null ? 0 : this.second.hashCode());
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "Pair{" + this.first + " " + this.second + "}";
            case 2:
                // For example, a source named "cfg" with the text "bad value" prints "<cfg>: bad
                // value".
                return "<" + this.first + ">: " + this.second;
            default:
                return super.toString();
        }
    }
}
