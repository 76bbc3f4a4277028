package com.ixvonia.glocalmesdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request serial numbers: the time to the millisecond followed by a four-digit counter, so two
 * numbers made in the same millisecond still differ.
 */
public class StreamNoUtil {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String getStreamNo() {
        // A new formatter per call, since SimpleDateFormat is not safe across threads.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        // Clearing the sign bit keeps the counter within 0 to 9999 after it wraps; 9999 is
        // followed by 0000.
        return time + String.format(Locale.US, "%04d", (COUNTER.getAndIncrement() & Integer.MAX_VALUE) % 10000);
    }
}
