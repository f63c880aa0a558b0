/*
 * Holds one count, starting at zero, that threads can update atomically.
 */
package navigation;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    public final AtomicInteger count = new AtomicInteger(0);
}
