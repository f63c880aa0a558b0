package r7;

/** Stands for dagger.internal.Provider: a javax.inject.Provider that supplies an instance on each get. */
public interface c_2<T> extends javax.inject.Provider<T> {
}
