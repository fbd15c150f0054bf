// Stand-in for the Narayan ads library's AdsMultiDexApplication: a plain Application.
package com.ads.narayan.application;

import android.app.Application;

public class AdsMultiDexApplication extends Application {
}
