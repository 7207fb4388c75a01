// Stand-in for the Crashlytics kit and its Builder, under the names the code calls: it holds the
// core kit; nothing is reported.
package com.crashlytics.android;

import com.crashlytics.android.c.l;

public class a_2 {
    public final l core;

    a_2(l core) {
        this.core = core;
    }

    public static class a_3 {
        private l core;

        public a_3 a(l core) {
            this.core = core;
            return this;
        }

        public a_2 a() {
            return new a_2(core);
        }
    }
}
