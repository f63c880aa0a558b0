package generated;

/** Marks a class as a generated (hand-written) dependency component. */
public interface GeneratedComponent {
}
