// Stand-in for the autoimageslider library's Orientation: the page indicator's layout axis.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
