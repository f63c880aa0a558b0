package manager;

/** Marks the application component as an entry point of the app. */
public interface AppEntryPoint {
}
