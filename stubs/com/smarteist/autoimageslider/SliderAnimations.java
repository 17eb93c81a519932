/*
 * Stand-in for com.smarteist.autoimageslider.SliderAnimations (the auto image slider library, not
 * served by the registries): the slide change animation the app picks. The stand-in SliderView
 * changes slides without animation.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
