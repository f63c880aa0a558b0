/*
 * Subclass whose only addition is a mutable platformContext field; it defines no behaviour of its
 * own.
 */
package app.ui.node;

import androidx.compose.ui.p_2;
import androidx.compose.ui.platform.s_2;

public final class ComposeNodeHost extends p_2 implements androidx.compose.ui.node.p_2 {

    public s_2 platformContext;
}
