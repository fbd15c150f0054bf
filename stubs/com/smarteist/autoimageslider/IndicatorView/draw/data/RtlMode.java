// Stand-in for the autoimageslider library's RtlMode: whether the page indicator runs right to left.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum RtlMode {
    On, Off, Auto
}
