/*
 * Predicate over destinations that returns true only when the destination's impl id is not a key
 * in the graph's nodes.
 */
package navigation

import navcore.Destination

    // Both variants perform the same check.
    public class NotInGraphFilter(
        private val graph: GraphState,
        private val variant: Int,
    ) : (Destination) -> Boolean {
        public override fun invoke(destination: Destination): Boolean =
            !graph.nodes.containsKey(destination.impl.id)
    }
