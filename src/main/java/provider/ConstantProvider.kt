package provider

/**
 * A fixed dependency handed to view models and use cases; [kind] tells which one.
 */
class ConstantProvider(val kind: Int)
