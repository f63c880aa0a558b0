/*
 * Couples a MethodOperation with the features, autoResolve flag and method key held by its base
 * class. TaskWriteCall casts to this type to reach operation.
 */
package api.connection;

public final class MethodRegistration extends ChatInputBarLambda {
    public final MethodOperation operation;

    public MethodRegistration(MethodOperation operation, C5.c_2[] features, boolean autoResolve, int methodKey) {
        super(features, autoResolve, methodKey);
        this.operation = operation;
    }
}
