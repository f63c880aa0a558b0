/*
 * Holds no members, and its private constructor blocks creating instances.
 */
package com.valrino.core.model;

public final class ModelConstants {
    private ModelConstants() {}
}
