package kotlinx.coroutines.flow

/** kotlinx.coroutines' FlowCollector. */
typealias l_2<T> = FlowCollector<T>
