package app.compat

/** Holds one value handed in by the dependency container. */
class ValueHolder<T>(@JvmField val value: T)
