/* Stand-in for the GDT ad SDK: a native ad's data (only held, as a type, by the library). */
package com.qq.e.ads.nativ;

public interface NativeADDataRef {
}
