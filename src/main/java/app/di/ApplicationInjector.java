package app.di;

/** Marks the component that injects the application; App's base casts its component to it. */
public interface ApplicationInjector {
}
