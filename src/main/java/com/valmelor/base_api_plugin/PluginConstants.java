/*
 * Holds one tag string and a singleton instance, both assigned once in the static initializer when
 * the class loads; the private constructor blocks further instances.
 */
package com.valmelor.base_api_plugin;

import org.jetbrains.annotations.NotNull;

public final class PluginConstants {
    @NotNull
    public static final String pluginTag;
    @NotNull
    public static final PluginConstants instance;

    private PluginConstants() {
    }

    static {
        pluginTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        instance = new PluginConstants();
    }
}
