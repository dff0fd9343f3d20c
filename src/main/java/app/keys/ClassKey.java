/*
 * Pairs a qualifier annotation class with a type to form a lookup key with value equality, so two
 * keys match only when both classes are equal. forType fills in DefaultQualifier for an
 * unqualified type. toString leaves that default out and prints just the type name, as in
 * java.lang.String.
 */
package app.keys;

public final class ClassKey {

    public final Class annotation;
    public final Class type;

    public ClassKey(Class annotation, Class type) {
        this.annotation = annotation;
        this.type = type;
    }

    public static ClassKey forType(Class type) {
        return new ClassKey(DefaultQualifier.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes instead of using instanceof keeps equals symmetric.
        if (o == null || ClassKey.class != o.getClass()) return false;

        ClassKey that = (ClassKey) o;
        return type.equals(that.type) && annotation.equals(that.annotation);
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        return 31 * result + annotation.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (annotation != DefaultQualifier.class) sb.append('@').append(annotation.getName()).append(' ');
        sb.append(type.getName());
        return sb.toString();
    }
}
