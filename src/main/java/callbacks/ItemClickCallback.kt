package callbacks

/** A remembered click callback that reports [item] to [onClick]; [kind] only tells the compiled call sites apart. */
class ItemClickCallback(
    @JvmField val kind: Int,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val item: Any?,
) : () -> Unit {
    override fun invoke() = onClick(item)
}
