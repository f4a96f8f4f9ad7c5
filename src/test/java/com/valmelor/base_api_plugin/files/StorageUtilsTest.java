package com.valmelor.base_api_plugin.files;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
    private static final long BLOCK = ShadowStatFs.BLOCK_SIZE;

    @Test
    public void spaceFiguresFromTheFileSystemStats() {
        String data = Environment.getDataDirectory().getAbsolutePath();
        String external = Environment.getExternalStorageDirectory().getPath();
        ShadowStatFs.registerStats(data, 1000, 500, 300);
        ShadowStatFs.registerStats(external, 8000, 4000, 2560);

        assertEquals(1000 * BLOCK, StorageUtils.getTotalSpace(data));
        assertEquals(-1L, StorageUtils.getTotalSpace(""));
        // four blocks are kept in reserve
        assertEquals((300 - 4) * BLOCK, StorageUtils.getAvailableBytes(data + "/some/file"));
        assertEquals((2560 - 4) * BLOCK, StorageUtils.getAvailableBytes(external + "/x"));
        assertEquals(2560 * BLOCK / 1024 / 1024, StorageUtils.getExternalAvailableMegabytes());
    }

    @Test
    public void cacheSpaceOfTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        String cache = context.getCacheDir().getAbsolutePath();
        ShadowStatFs.registerStats(context.getCacheDir().getParent(), 1000, 600, 500);
        ShadowStatFs.registerStats(cache, 1000, 600, 400);

        assertEquals((500 - 4) * BLOCK, StorageUtils.getInternalCacheSize(context));
        assertEquals((400 - 4) * BLOCK, FileUtils.getCacheAvailableSpace(context));
    }
}
