/*
 * Iterator wrapper that forwards hasNext and next to an inner iterator assigned after
 * construction, casting each element to String and refusing removal. Both kinds behave the same
 * except for the remove message.
 */
package app.analytics;

import java.util.Iterator;

public final class StringIterator implements Iterator {

    public final int kind;
    /**
     * Starts null and must be assigned before the first hasNext or next call, otherwise that call
     * throws NullPointerException.
     */
    public Iterator iterator;


    public StringIterator(int kind) {
        this.kind = kind;
    }


    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default:
                return this.iterator.hasNext();
            case 0:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            default:
                // An element that is not a String makes this cast throw ClassCastException.
                return (String) this.iterator.next();
            case 0:
                return (String) this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        // Removal throws for both kinds; only kind 0 carries a message.
        switch (this.kind) {
            default:
                throw new UnsupportedOperationException();
            case 0:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }
}
