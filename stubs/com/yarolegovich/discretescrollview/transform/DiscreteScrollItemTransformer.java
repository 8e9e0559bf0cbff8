/*
 * Stand-in for the DiscreteScrollView library's item transformer type: changes an item view by its
 * offset from the centre (-1 left, 0 centred, 1 right).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
