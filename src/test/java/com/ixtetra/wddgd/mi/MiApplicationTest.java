/*
 * Checks that the process starts with MiApplication. It also checks that the first two "Mi" log
 * lines come from the HyDJ init callback and then the Mimo init callback, in that order; the stubs
 * fire both callbacks synchronously.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiApplicationTest {
    @Test
    public void processStartInitialisesHyDJAndMimo() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        assertEquals("onInitCompleted: ", ShadowLog.getLogsForTag("Mi").get(0).msg);
        assertEquals("onSdkInitSuccess: 初始化成功", ShadowLog.getLogsForTag("Mi").get(1).msg);
    }
}
