/*
 * Declares an empty interface that an activity's generated component is cast to.
 */
package com.norbevex.sport.ui.main;

public interface ActivityComponent {}
