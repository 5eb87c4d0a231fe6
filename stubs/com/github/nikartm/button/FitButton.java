// Stand-in for the FitButton library (not served): a plain Button, inflated from XML with its word.
package com.github.nikartm.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FitButton extends Button {
    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
