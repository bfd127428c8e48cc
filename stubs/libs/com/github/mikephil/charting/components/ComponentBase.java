// Stand-in for MPAndroidChart's ComponentBase: the enabled flag shared by axes, legend and description.
package com.github.mikephil.charting.components;

public class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
