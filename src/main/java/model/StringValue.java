/*
 * Value wrapper whose equality and hash derive from getValue through toString, so subclasses with
 * equal text compare equal.
 */
package model;

public abstract class StringValue {

    public abstract String getValue();

    @Override
    public boolean equals(Object o) {
        return o instanceof StringValue && this.toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return getValue();
    }
}
