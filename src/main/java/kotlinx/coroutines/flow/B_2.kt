package kotlinx.coroutines.flow

/** Stands for kotlinx.coroutines' Flow.catch: [upstream] with [action] run on its failure. */
class B_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> by upstream.catch(action)
