/*
 * Stand-in for com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
 * (the auto image slider library, not served by the registries): the page indicator animation the
 * app picks. The stand-in SliderView draws no indicator.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
