/*
 * Mutable iterator over the Node entries in holder.nodes, walking positions from 0 upward. remove
 * puts the w_2.c marker in the current slot instead of shifting elements, detaches the node by
 * clearing its parent, and sets the list's a flag.
 */
package navigation;

import graph.HttpClientBuilder;

import androidx.collection.i0_2;
import androidx.collection.w_2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MutableIteratorMarker;

import nodes.Node;

public final class SparseIterator implements Iterator, MutableIteratorMarker {
    public final HttpClientBuilder holder;
    public boolean canRemove;
    public int index;

    public SparseIterator(HttpClientBuilder holder) {
        this.holder = holder;
        // Starts before the first position so the first next() reads position 0.
        index = -1;
    }

    @Override
    public final boolean hasNext() {
        return index + 1 < ((i0_2) holder.nodes).h();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Allows exactly one remove per call to next().
        canRemove = true;
        return (Node) ((i0_2) holder.nodes).i(++index);
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        }
        i0_2 list = (i0_2) holder.nodes;
        ((Node) list.i(index)).parent = null;
        int index = this.index;
        Object[] array = list.c;
        Object element = array[index];
        Object removedMarker = w_2.c;
        if (element != removedMarker) {
            array[index] = removedMarker;
            list.a = true;
        }
        // Steps back one so the following next() reads the same position again.
        index--;
        this.index = index;
        canRemove = false;
    }
}
