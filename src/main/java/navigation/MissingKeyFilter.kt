package navigation

import navcore.KeySource

    // Both variants perform the same check.
    public class MissingKeyFilter(
        private val owner: KeySource,
        private val variant: Int,
    ) : (String) -> Boolean {
        /**
         * True when the owner's keys do not contain the given key.
         */
        public override fun invoke(key: String): Boolean =
            !owner.keys().contains(key)
    }
